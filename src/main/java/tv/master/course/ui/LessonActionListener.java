/*
 * Per-lesson action callbacks, each receiving the LessonInfo and its list position.
 */
package tv.master.course.ui;

import tv.master.jce.YaoGuo.LessonInfo;

/**
 * 处理回看，详情，预约和提醒事件
 *
 */
public interface LessonActionListener {
    void onPlay(LessonInfo lessonInfo, int position);
    void onDetail(LessonInfo lessonInfo, int position);
    void onReserve(LessonInfo lessonInfo, int position);
    void onRemind(LessonInfo lessonInfo, int position);
}

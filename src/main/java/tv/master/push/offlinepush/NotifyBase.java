/*
 * Serializable payloads that lesson-begin and refund notifications carry in their KEY_NOTIFY_DATA
 * extra. Tap handlers read them back with getSerializableExtra and a cast, so these fields must
 * stay Serializable.
 */
package tv.master.push.offlinepush;

import java.io.Serializable;

/**
 * 通知的基类，方便其他广播、点击事件参数的解析
 */
public class NotifyBase {

    public static class BeginLessonNotify implements Serializable {

        public long pid;
        public int iSeriesId;//系列ID
        public int lessonid;//课程ID
        public boolean isPersenter;
        /**
         * Holds the notice's iType; the in-app tap handler shows no prompt when it is 3.
         */
        public int type = 0;    // 广播事件类型
        public String msg;
        /**
         * A value of 1 is read as a true flag when the prompt is shown.
         */
        public int iScreenType;

        public BeginLessonNotify(long pid, int iSeriesId, int iLessonId, boolean isPersenter, int type, String msg, int iScreenType) {
            this.pid = pid;
            this.iSeriesId = iSeriesId;
            this.lessonid = iLessonId;
            this.isPersenter = isPersenter;
            this.type = type;
            this.msg = msg;
            this.iScreenType = iScreenType;
        }
    }

    public static class LessonRefundNotify implements Serializable {
        public String msg;// notice前台显示的内容
        public int refundReason;// 退款原因
        public String lessonName;// 课程的名称

        public LessonRefundNotify(String msg, int refundReason, String lessonName) {
            this.msg = msg;
            this.refundReason = refundReason;
            this.lessonName = lessonName;
        }
    }

}

/*
 * A mutable holder for one lesson's data and the live room it streams to: ids, type, name, title,
 * times, a limit, the finished and enabled flags, and an optional LessonInfo. Its only logic is in
 * setLessonId, which keeps the held LessonInfo's id in step.
 */
package tv.master.presenter.utils.helper;

import tv.master.jce.YaoGuo.LessonInfo;

public class LessonState {
    /**
     * This is static and shared by every instance; each new instance copies its current value into
     * limit.
     */
    private static int DEFAULT_LIMIT = 10000;

    /**
     * A new state starts enabled and not finished, with type 0 and a limit of 10000.
     */
    private boolean enabled = true;
    private boolean finished = false;
    private int lessonId;
    private int lessonType = 0;
    private long lessonStartTime;
    private long lessonEndTime;
    private String lessonName;
    private String liveTitle;
    private int limit = DEFAULT_LIMIT;

    private LessonInfo lessonInfo;


    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLessonType(int lessonType) {
        this.lessonType = lessonType;
    }

    public int getLessonType() {
        return lessonType;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setLessonStartTime(long lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public long getLessonStartTime() {
        return lessonStartTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLessonEndTime(long lessonEndTime) {
        this.lessonEndTime = lessonEndTime;
    }

    public long getLessonEndTime() {
        return lessonEndTime;
    }

    public void setLessonInfo(LessonInfo lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public LessonInfo getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
        // The id is only copied into a LessonInfo that is already set. setLessonInfo does not copy
        // the id back, so calling setLessonInfo after setLessonId leaves the info with its own id.
        if (lessonInfo != null) {
            lessonInfo.setILessonId(lessonId);
        }
    }

    public int getLessonId() {
        return lessonId;
    }

    /**
     * The room and stream fields stay 0 or null until their setters are called.
     */
    private long roomId;
    private long liveId;
    private int gameId;
    private String pushUrl;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }
}

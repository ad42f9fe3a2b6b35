/*
 * Holds one unfinished lesson download as a plain mutable row object. Every getter returns its
 * field as stored and every setter overwrites it, with no validation, conversion or side effect.
 * Any rule on the values, such as which status goes with which paused state, is kept by the code
 * that fills and stores these objects, not here.
 */
package tv.master.data.entity;

import java.util.Date;

/**
 * A lesson download that is not finished yet, for one user. taskId is the FileDownloader id; status is one of DownloadManager's STATUS values; rows are listed in createDate order.
 * Rows are kept by {@link tv.master.data.dao.DownloadingInfoDao}.
 */
public class DownloadingInfo {

    /**
     * Boxed, so it can hold null, unlike every other numeric field here. A freshly constructed
     * object has a null id until something sets it.
     */
    private Long id;
    private int taskId;
    private long userId;
    private boolean single;
    /**
     * lessonId and seriesId are int while userId, pid and roomId are long, so a caller holding a
     * long id must narrow it to store it here.
     */
    private int lessonId;
    private int seriesId;
    private long pid;
    private long roomId;
    private int index;
    private String name;
    private String seriesName;
    private String playerName;
    private String lessonIntro;
    private long liveTime;
    private boolean landScape;
    private String coverUrl;
    private String remark;
    private String url;
    private String filePath;
    private String fileName;
    /**
     * length is an int and totalSize a long; the two are stored side by side and nothing in this
     * class ties one to the other.
     */
    private int length;
    private long totalSize;
    /**
     * A flag of its own, independent of status: the setters do not keep the two in step, so a
     * caller that changes one decides whether the other must change too.
     */
    private boolean paused;
    private int status;
    private Date createDate;

    /**
     * Leaves every field at its Java default: null for id, the strings and createDate, 0 for the
     * numbers, false for single, landScape and paused.
     */
    public DownloadingInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getLessonIntro() {
        return lessonIntro;
    }

    public void setLessonIntro(String lessonIntro) {
        this.lessonIntro = lessonIntro;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public boolean isLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this row's value.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the given reference without copying it; later changes to that Date show through
     * getCreateDate, and the ordering of rows depends on this value.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }


}

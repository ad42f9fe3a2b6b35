package tv.master.data.entity;

import java.util.Date;

/**
 * A finished download: one row per single lesson (finished true), or one parent row per series (finished false) whose status counts its stored children and whose completeTime sums their sizes. DownloadManager stores the lesson fields in these columns: fileSize holds the user id, startTime the lesson id, endTime the series id, pid and roomId are read back as speed and duration, paused holds the landscape flag, lastModified the live time, url the player name, filePath the lesson intro, courseCover the cover (read as userName) and savePath the local file (read as lessonName).
 * Rows are kept by {@link tv.master.data.dao.DownloadedInfoDao}.
 */
public class CompletedDownload {

    private Long id;
    private long fileSize;
    private boolean finished;
    private long startTime;
    private long endTime;
    private String fileName;
    private long pid;
    private long roomId;
    private boolean paused;
    private long lastModified;
    private String url;
    private String filePath;
    private int status;
    private long completeTime;
    private String courseCover;
    private long totalSize;
    private String videoUrl;
    private String coverUrl;
    private String savePath;
    private Date createDate;

    public CompletedDownload() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /** Reads finished. */
    public boolean isSingle() {
        return finished;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    /** Reads pid. */
    public long getSpeed() {
        return pid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /** Reads roomId. */
    public long getDuration() {
        return roomId;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Reads status. */
    public int getChildCount() {
        return status;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    /** Reads courseCover. */
    public String getUserName() {
        return courseCover;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /** Reads savePath. */
    public String getLessonName() {
        return savePath;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }


}

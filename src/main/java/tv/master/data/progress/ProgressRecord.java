package tv.master.data.progress;

/**
 * Free-watch progress of one video for one user: PlayTimer and FreeWatchHelper keep the user id in position, the lesson id in duration, the play type in quality and the watched seconds in speed.
 * Rows are kept by {@link tv.master.data.dao.VideoFreeWatchInfoDao}.
 */
public class ProgressRecord {

    private Long id;
    private long position;
    private long lastPosition;
    private long duration;
    private long fileSize;
    private int quality;
    private int speed;
    private long updatedTime;

    public ProgressRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }


}

/*
 * Models one row of the download list as a flat value object whose type decides which fields are
 * filled. The static factories map download entities into rows, and buildItems assembles them in a
 * fixed order: a task summary and a header when tasks exist, then a record summary and one row per
 * record. Equality uses a fixed subset of fields, which the adapter's HashSet selection and
 * removeAll depend on. Several fields take values from getters with other names, so read the
 * factories before assuming where a field's value comes from.
 */
package tv.master.download;

import java.util.ArrayList;
import java.util.List;

import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;

/**
 * @description: {@link tv.master.download.DownloadAdapter}中使用的数据类型
 */

public final class DownloadItem {

    /**
     * Row kinds: buildItems emits every kind except CHILD, which only fromChild creates, and the
     * adapter treats COMPLETED, DOWNLOADING and CHILD as selectable.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_COMPLETED = 2;
    public static final int TYPE_DOWNLOADING = 3;
    public static final int TYPE_CHILD = 4;
    public static final int TYPE_SUMMARY = 5;
    public static final int TYPE_RECORD_SUMMARY = 6;

    @ItemType
    private int type;

    @ItemType
    public int getType() {
        return this.type;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getFileName() {
        return fileName;
    }

    public int getCount() {
        return count;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public float getProgress() {
        return this.progress;
    }

    public long getDownloadedSize() {
        return this.downloadedSize;
    }

    public long getFinishedAt() {
        return finishedAt;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getElapsed() {
        return elapsed;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public long getSegmentSize() {
        return segmentSize;
    }

    public String getUrl() {
        return url;
    }

    public long getRowId() {
        return rowId;
    }

    public long getOffset() {
        return offset;
    }

    public String getLabel() {
        return label;
    }

    public int getStatus() {
        return status;
    }

    public long getDuration() {
        return duration;
    }

    private long taskId;
    private float progress;
    private long downloadedSize;

    private String fileName;
    private String filePath;
    private long fileSize;
    private long finishedAt;
    /**
     * For downloading rows, the key that their child rows carry as rowId; the adapter links parent
     * and children by that equality.
     */
    private long elapsed;
    /**
     * For downloading rows, the number of downloads the adapter counts when the row is selected.
     */
    private int segmentCount;
    private long segmentSize;

    private long totalSize;
    private int taskCount;

    private String url;
    private long rowId;
    private long offset;
    private String label;
    private int status;
    private long duration;

    /**
     * Set only by fromRecordSummary.
     */
    private int count;



    /**
     * Only type, taskId, finishedAt, elapsed, rowId, offset and status take part, matching equals. Items
     * differing only in other fields are equal, so the HashSet selection and removeAll treat them
     * as one.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + type;
        // Long fields are added in long arithmetic and cast to int, so only the low 32 bits of
        // each step carry forward.
        result = (int) (31 * result + taskId);
        result = (int) (31 * result + finishedAt);
        result = (int) (31 * result + elapsed);
        result = (int) (31 * result + rowId);
        result = (int) (31 * result + offset);
        result = 31 * result + status;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        DownloadItem other = (DownloadItem) o;
        if (type != other.type)
            return false;
        if (taskId != other.taskId)
            return false;
        if (finishedAt != other.finishedAt)
            return false;
        if (elapsed != other.elapsed)
            return false;
        if (rowId != other.rowId)
            return false;
        if (offset != other.offset)
            return false;
        if (status != other.status)
            return false;
        return true;
    }

    /**
     * Builds a replacement header from a live progress update, taking progress and downloaded
     * bytes as given instead of computing them as fromTasks does.
     */
    public static DownloadItem fromTask(DownloadingInfo task, int count, long downloadedBytes, float progress) {
        final DownloadItem item = new DownloadItem();
        item.type = TYPE_HEADER;
        item.taskCount = count;
        item.taskId = task.getTaskId();
        item.totalSize = task.getTotalSize();
        item.progress = progress;
        item.downloadedSize = downloadedBytes;
        item.fileName = task.getCoverUrl();
        return item;
    }

    /**
     * Shows the first task with STATUS_DOWNLOADING, or the first task if none is downloading, so
     * tasks must be non-empty, which buildItems ensures. Progress is downloaded over total bytes
     * in float: 25 of 100 gives 0.25, and a zero totalSize gives NaN or Infinity.
     */
    private static DownloadItem fromTasks(List<DownloadingInfo> tasks) {
        final DownloadItem item = new DownloadItem();
        item.type = TYPE_HEADER;
        item.taskCount = tasks.size();
        boolean found = false;
        for (int i = 0; i < tasks.size(); i++) {
                final DownloadingInfo task = tasks.get(i);
                if (task.getStatus() == DownloadManager.STATUS_DOWNLOADING) {
                    item.taskId = task.getTaskId();
                    item.totalSize = task.getTotalSize();
                    item.fileName = task.getCoverUrl();
                    item.downloadedSize = DownloadManager.getInstance().getDownloadedBytes(task.getTaskId());
                    item.progress = (float) item.downloadedSize / item.totalSize;
                found = true;
                break;
            }
        }
        if (!found) {
            final DownloadingInfo task = tasks.get(0);
            item.taskId = task.getTaskId();
            item.totalSize = task.getTotalSize();
            item.fileName = task.getCoverUrl();
            item.downloadedSize = DownloadManager.getInstance().getDownloadedBytes(task.getTaskId());
            item.progress = (float) item.downloadedSize / item.totalSize;
        }
        return item;
    }

    /**
     * Finished records become COMPLETED rows and the rest DOWNLOADING rows; for an unfinished
     * record, getStatus becomes segmentCount and getEndTime becomes elapsed, the key its children
     * match on.
     */
    private static DownloadItem fromRecord(CompletedDownload record) {
        final DownloadItem item = new DownloadItem();
        item.totalSize = record.getCompleteTime();
        item.fileName = record.getUserName();
        if (record.isFinished()) {
            item.type = TYPE_COMPLETED;
            item.finishedAt = record.getStartTime();
            item.filePath = record.getFileName();
            item.fileSize = record.getTotalSize();
        } else {
            item.type = TYPE_DOWNLOADING;
            item.elapsed = record.getEndTime();
            item.url = record.getFileName();
            item.segmentCount = record.getStatus();
            item.segmentSize = record.getCompleteTime();
        }
        return item;
    }

    /**
     * The summary row carries only its type.
     */
    private static DownloadItem fromTaskSummary(List<DownloadingInfo> tasks) {
        final DownloadItem item = new DownloadItem();
        item.type = TYPE_SUMMARY;
        return item;
    }

    /**
     * Totals downloads the way DownloadAdapter.getSelectedCount does: a finished record counts 1,
     * and an unfinished one adds getStatus, its segmentCount. Two finished records and one
     * unfinished record with status 3 give 5.
     */
    private static DownloadItem fromRecordSummary(List<CompletedDownload> records) {
        final DownloadItem item = new DownloadItem();
        item.type = TYPE_RECORD_SUMMARY;
        int i, count;
        count = 0;
        for (i = 0; i < records.size(); i++) {
            final CompletedDownload record = records.get(i);
            if (record.isFinished()) {
                ++count;
            } else {
                count += record.getStatus();
            }
        }
        item.count = count;
        return item;
    }

    /**
     * Children leave taskId, finishedAt and elapsed at 0. Two children are therefore equal only
     * when rowId, offset and status all match.
     */
    static DownloadItem fromChild(DownloadTask subTask) {
        final DownloadItem item = new DownloadItem();
        item.type = TYPE_CHILD;
        item.offset = subTask.getLessonId();
        item.rowId = subTask.getDownloadedBytes();
        item.status = subTask.getStatus();
        item.duration = subTask.getSeriesId();
        item.label = subTask.getFileName();
        return item;
    }

    /**
     * A null or empty input simply leaves out its section, so two nulls give an empty list; when
     * tasks exist, the header always lands at index 1, where DownloadAdapter.updateProgress looks
     * for it.
     */
    static List<DownloadItem> buildItems(List<DownloadingInfo> tasks, List<CompletedDownload> records) {
        final List<DownloadItem> items = new ArrayList<>();
        if (tasks != null && tasks.size() > 0) {
            items.add(fromTaskSummary(tasks));
            items.add(fromTasks(tasks));
        }
        if (records != null && records.size() > 0) {
            items.add(fromRecordSummary(records));
            for (int i = 0; i < records.size(); i++) {
                final DownloadItem item = fromRecord(records.get(i));
                items.add(item);
            }
        }
        return items;
    }

    @interface ItemType {
    }
}

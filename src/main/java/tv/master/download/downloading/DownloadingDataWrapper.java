/*
 * Pairs a DownloadingInfo with the live state of its download (status, downloaded size and speed)
 * for one list row; the presenter creates these wrappers and the adapter reads them when binding.
 */
package tv.master.download.downloading;

import tv.master.data.entity.DownloadingInfo;

/**
 * Wrapper for downloading data
 */
final class DownloadingDataWrapper {

    private DownloadingInfo info;
    /**
     * Read by the adapter's status switch to pick the labels and progress shown.
     */
    @DownloadingAdapter.DownloadStatus
    private int status;
    private long downloadedSize;
    private long downloadSpeed;

    public void setInfo(DownloadingInfo info) {
        this.info = info;
    }

    public DownloadingInfo getInfo() {
        return info;
    }

    public void setStatus(@DownloadingAdapter.DownloadStatus int status) {
        this.status = status;
    }

    public @DownloadingAdapter.DownloadStatus
    int getStatus() {
        return status;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    /**
     * equals and hashCode keep Object identity, so two wrappers for the same download are
     * different entries in a HashSet; the adapter matches by download key where that matters.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "DownloadingDataWrapper{" +
                "mInfo=" + info +
                ", mStatus=" + status +
                ", mDownloadedSize=" + downloadedSize +
                ", mDownloadSpeed=" + downloadSpeed +
                '}';
    }

}

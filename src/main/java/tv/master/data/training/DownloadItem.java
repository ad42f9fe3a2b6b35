package tv.master.data.training;

/**
 * A file that trainings download, keyed by the last path segment of its URL.
 * Rows are kept by {@link tv.master.data.dao.DownloadItemEntityDao}.
 */
public class DownloadItem {

    private Long id;
    public String url;

    public DownloadItem() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}

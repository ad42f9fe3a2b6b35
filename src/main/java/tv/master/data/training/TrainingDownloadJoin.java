package tv.master.data.training;

/**
 * Links a training to one of its download items.
 * Rows are kept by {@link tv.master.data.dao.JoinTraining2DownloadItemDao}.
 */
public class TrainingDownloadJoin {

    private Long id;
    public long trainingId;
    public long downloadItemId;

    public TrainingDownloadJoin() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(long trainingId) {
        this.trainingId = trainingId;
    }

    public long getDownloadItemId() {
        return downloadItemId;
    }

    public void setDownloadItemId(long downloadItemId) {
        this.downloadItemId = downloadItemId;
    }


}

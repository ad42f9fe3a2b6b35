package tv.master.data.training;

/**
 * A training whose files are kept on this device.
 * Rows are kept by {@link tv.master.data.dao.TrainingEntityDao}.
 */
public class TrainingEntity {

    private Long id;

    public TrainingEntity() {
    }

    public TrainingEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The download items linked to this training through {@link TrainingDownloadJoin} rows.
     */
    public java.util.List<DownloadItem> getDownloadItems() {
        tv.master.data.dao.DaoSession session = tv.master.data.AppDatabase.getDao();
        java.util.List<DownloadItem> items = new java.util.ArrayList<>();
        if (id == null) {
            return items;
        }
        for (TrainingDownloadJoin join : session.getJoinTraining2DownloadItemDao().queryBuilder()
                .where(tv.master.data.dao.JoinTraining2DownloadItemDao.Properties.TrainingId.eq(id)).build().list()) {
            DownloadItem item = session.getDownloadItemEntityDao().load(join.getDownloadItemId());
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

}

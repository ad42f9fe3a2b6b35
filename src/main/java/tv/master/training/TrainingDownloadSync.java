/*
 * Keeps the local database and downloaded media files in step with a training's detail response.
 * updateTraining makes sure a training row exists and clears its join rows. It then rebuilds them
 * through saveDownloadItem from the start and end videos and from each action's video, thumbnail
 * and name audio. Last, it deletes the files of previously linked items that no join references
 * any more. deleteTraining removes a training's joins and, for each item left unreferenced, its
 * file and its item row. Download items are keyed by the last path segment of their URL, so
 * several trainings can share one item.
 */
package tv.master.training;

import android.net.Uri;
import android.text.TextUtils;

import com.logging.core.Logger;

import java.io.File;
import java.util.List;

import tv.master.data.AppDatabase;
import tv.master.data.dao.DaoSession;
import tv.master.data.dao.DownloadItemEntityDao;
import tv.master.data.dao.JoinTraining2DownloadItemDao;
import tv.master.data.dao.TrainingEntityDao;
import tv.master.data.training.DownloadItem;
import tv.master.data.training.TrainingDownloadJoin;
import tv.master.data.training.TrainingEntity;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.utils.TrainingFiles;

public class TrainingDownloadSync {

    public static void updateTraining(GetTrainingDetailRsp rsp) {
        Logger.debug("start update training");
        DaoSession dao = AppDatabase.getDao();
        TrainingEntityDao trainingDao = dao.getTrainingEntityDao();
        JoinTraining2DownloadItemDao joinDao = dao.getJoinTraining2DownloadItemDao();
        DownloadItemEntityDao itemdDao = dao.getDownloadItemEntityDao();
        // 更新本地的训练信息
        long i = rsp.getTrainingId();
        List<TrainingEntity> trainingEntities = trainingDao.queryBuilder().where(TrainingEntityDao.Properties.Id.eq(i)).build().list();
        List<TrainingDownloadJoin> joinList = joinDao.queryBuilder().where(JoinTraining2DownloadItemDao.Properties.TrainingId.eq(i)).build().list();
        // Clears every join for this training so the saves below rebuild them from scratch; the
        // join objects already read stay usable for the cleanup loop.
        joinDao.queryBuilder().where(JoinTraining2DownloadItemDao.Properties.TrainingId.eq(i)).buildDelete().executeDeleteWithoutDetachingEntities();
        if (trainingEntities.isEmpty()) {
            trainingDao.insert(new TrainingEntity(i));
        }

        // 储存本次传入的下载信息
        saveDownloadItem(itemdDao, joinDao, i, rsp.getStartVideoUrl());
        saveDownloadItem(itemdDao, joinDao, i, rsp.getEndVideoUrl());
        List<TrainingAction> trainingActions = rsp.getTrainingActions();
        for (TrainingAction action : trainingActions) {
            saveDownloadItem(itemdDao, joinDao, i, action.getVideoUrl());
            saveDownloadItem(itemdDao, joinDao, i, action.getThumbnailUrl());
            saveDownloadItem(itemdDao, joinDao, i, action.getNameAudioUrl());
        }
        // 同步删除DB中，此次中没有的下载
        for (TrainingDownloadJoin join : joinList) {
            // The count is taken after the rebuild, so an item still linked by this training's new
            // joins or by any other training counts above zero and keeps its file.
            long count = joinDao.queryBuilder().where(JoinTraining2DownloadItemDao.Properties.DownloadItemId.eq(join.downloadItemId)).buildCount().count();
            if (count == 0) {
                List<DownloadItem> downloadItems = itemdDao.queryBuilder().where(DownloadItemEntityDao.Properties.Id.eq(join.downloadItemId)).build().list();
                if (!downloadItems.isEmpty()) {
                    File file = TrainingFiles.getTrainingFile(downloadItems.get(0).getUrl());
                    if (file != null) {
                        Logger.debug("delete file");
                        if (!file.delete()) {
                            file.deleteOnExit();
                        }
                    }
                }
            }
        }
        Logger.debug("end update training");
    }

    public static void deleteTraining(int trainingId) {
        Logger.info("start delete training");
        DaoSession dao = AppDatabase.getDao();
        TrainingEntityDao trainingDao = dao.getTrainingEntityDao();
        JoinTraining2DownloadItemDao joinDao = dao.getJoinTraining2DownloadItemDao();
        DownloadItemEntityDao itemdDao = dao.getDownloadItemEntityDao();
        List<TrainingEntity> trainingEntities = trainingDao.queryBuilder().where(TrainingEntityDao.Properties.Id.eq(trainingId)).build().list();
        if (!trainingEntities.isEmpty()) {
            TrainingEntity trainingEntity = trainingEntities.get(0);
            // The linked items are read before the joins are deleted, because afterwards the join
            // table no longer ties them to this training.
            List<DownloadItem> items = trainingEntity.getDownloadItems();
            if (!items.isEmpty()) {
                joinDao.queryBuilder().where(JoinTraining2DownloadItemDao.Properties.TrainingId.eq(trainingId)).buildDelete().executeDeleteWithoutDetachingEntities();
                for (DownloadItem item : items) {
                    // 只删除不再被其他训练引用的下载
                    long count = joinDao.queryBuilder().where(JoinTraining2DownloadItemDao.Properties.DownloadItemId.eq(item.getId())).buildCount().count();
                    // A zero count means the delete above removed the last reference, so the file
                    // goes first (or is scheduled for deletion at JVM exit) and then the item row.
                    if (count == 0) {
                        File file = TrainingFiles.getTrainingFile(item.url);
                        if (file != null && !file.delete()) {
                            file.deleteOnExit();
                        }
                        itemdDao.delete(item);
                    }
                }
                Logger.debug("end delete training");
            }
        }
    }

    /**
     * Links one URL to a training, keyed by the URL's last path segment; for example, .../a/v1.mp4
     * and .../b/v1.mp4 both map to the item v1.mp4. Empty URLs and URLs with no path segment are
     * ignored. A join is inserted on every call, so the same URL given twice adds two joins to one
     * item.
     */
    private static void saveDownloadItem(DownloadItemEntityDao dao, JoinTraining2DownloadItemDao joinDao, long trainingId, String downloadUrl) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            String lastSegment = Uri.parse(downloadUrl).getLastPathSegment();
            if (!TextUtils.isEmpty(lastSegment)) {
                List<DownloadItem> downloadItems = dao.queryBuilder().where(DownloadItemEntityDao.Properties.Url.eq(lastSegment)).build().list();
                long itemId;
                if (downloadItems.isEmpty()) {
                    DownloadItem item = new DownloadItem();
                    item.url = lastSegment;
                    itemId = dao.insert(item);
                } else {
                    itemId = downloadItems.get(0).getId();
                }

                TrainingDownloadJoin join = new TrainingDownloadJoin();
                join.trainingId = trainingId;
                join.downloadItemId = itemId;
                joinDao.insert(join);
            }
        }
    }
}

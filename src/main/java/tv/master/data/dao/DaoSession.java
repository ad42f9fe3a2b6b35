/*
 * Builds one greenDAO session over a database: it takes the shared per-DAO configs, gives each of
 * the eight DAOs its own copy with an identity scope of the requested type, then creates the DAOs
 * and registers each under an entity class. The DAOs and configs are fixed for the session's life;
 * the getters hand out the same instances every time. The clear methods empty the identity scopes,
 * so later reads build fresh objects from the stored rows instead of returning cached ones.
 */
package tv.master.data.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;
import tv.master.data.keyvalue.KeyValueEntry;
import tv.master.data.progress.ProgressRecord;
import tv.master.data.training.DownloadItem;
import tv.master.data.training.TrainingDownloadJoin;
import tv.master.data.training.TrainingEntity;

public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of each DAO's config; each copy holds that DAO's identity scope, which
     * the clear methods empty.
     */
    private final DaoConfig downloadedInfoDaoConfig;
    private final DaoConfig downloadedChildInfoDaoConfig;
    private final DaoConfig trainingEntityDaoConfig;
    private final DaoConfig downloadItemEntityDaoConfig;
    private final DaoConfig joinTraining2DownloadItemDaoConfig;
    private final DaoConfig downloadingInfoDaoConfig;
    private final DaoConfig ttsEntityDaoConfig;
    private final DaoConfig videoFreeWatchInfoDaoConfig;

    /**
     * Each DAO is built over the matching config above and this session, and is the object the
     * getters return.
     */
    private final DownloadedInfoDao downloadedInfoDao;
    private final DownloadedChildInfoDao downloadedChildInfoDao;
    private final TrainingEntityDao trainingEntityDao;
    private final DownloadItemEntityDao downloadItemEntityDao;
    private final JoinTraining2DownloadItemDao joinTraining2DownloadItemDao;
    private final DownloadingInfoDao downloadingInfoDao;
    private final TtsEntityDao ttsEntityDao;
    private final VideoFreeWatchInfoDao videoFreeWatchInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for every one of the eight DAO classes; a missing key makes
        // get return null and clone throw. Scopes are set up on the clone, so sessions built from
        // the same map keep separate entity caches.
        downloadedInfoDaoConfig = daoConfigMap.get(DownloadedInfoDao.class).clone();
        downloadedInfoDaoConfig.initIdentityScope(type);

        downloadedChildInfoDaoConfig = daoConfigMap.get(DownloadedChildInfoDao.class).clone();
        downloadedChildInfoDaoConfig.initIdentityScope(type);

        trainingEntityDaoConfig = daoConfigMap.get(TrainingEntityDao.class).clone();
        trainingEntityDaoConfig.initIdentityScope(type);

        downloadItemEntityDaoConfig = daoConfigMap.get(DownloadItemEntityDao.class).clone();
        downloadItemEntityDaoConfig.initIdentityScope(type);

        joinTraining2DownloadItemDaoConfig = daoConfigMap.get(JoinTraining2DownloadItemDao.class).clone();
        joinTraining2DownloadItemDaoConfig.initIdentityScope(type);

        downloadingInfoDaoConfig = daoConfigMap.get(DownloadingInfoDao.class).clone();
        downloadingInfoDaoConfig.initIdentityScope(type);

        ttsEntityDaoConfig = daoConfigMap.get(TtsEntityDao.class).clone();
        ttsEntityDaoConfig.initIdentityScope(type);

        videoFreeWatchInfoDaoConfig = daoConfigMap.get(VideoFreeWatchInfoDao.class).clone();
        videoFreeWatchInfoDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every scope is initialized, because a greenDAO DAO picks
        // up its config's identity scope when it is constructed.
        downloadedInfoDao = new DownloadedInfoDao(downloadedInfoDaoConfig, this);
        downloadedChildInfoDao = new DownloadedChildInfoDao(downloadedChildInfoDaoConfig, this);
        trainingEntityDao = new TrainingEntityDao(trainingEntityDaoConfig, this);
        downloadItemEntityDao = new DownloadItemEntityDao(downloadItemEntityDaoConfig, this);
        joinTraining2DownloadItemDao = new JoinTraining2DownloadItemDao(joinTraining2DownloadItemDaoConfig, this);
        downloadingInfoDao = new DownloadingInfoDao(downloadingInfoDaoConfig, this);
        ttsEntityDao = new TtsEntityDao(ttsEntityDaoConfig, this);
        videoFreeWatchInfoDao = new VideoFreeWatchInfoDao(videoFreeWatchInfoDaoConfig, this);

        // Registration lets the session's generic calls, such as insert(entity) or load(Class,
        // key), find a DAO by entity class; the pairing follows this list, so for example a
        // KeyValueEntry goes through ttsEntityDao and a ProgressRecord through
        // videoFreeWatchInfoDao.
        registerDao(CompletedDownload.class, downloadedInfoDao);
        registerDao(DownloadTask.class, downloadedChildInfoDao);
        registerDao(TrainingEntity.class, trainingEntityDao);
        registerDao(DownloadItem.class, downloadItemEntityDao);
        registerDao(TrainingDownloadJoin.class, joinTraining2DownloadItemDao);
        registerDao(DownloadingInfo.class, downloadingInfoDao);
        registerDao(KeyValueEntry.class, ttsEntityDao);
        registerDao(ProgressRecord.class, videoFreeWatchInfoDao);
    }
    
    /**
     * Clears the cache held in each config's identity scope; a config with no scope, as with
     * IdentityScopeType.None, has nothing to clear.
     */
    public void clearDaoCaches() {
        downloadedInfoDaoConfig.clearIdentityScope();
        downloadedChildInfoDaoConfig.clearIdentityScope();
        trainingEntityDaoConfig.clearIdentityScope();
        downloadItemEntityDaoConfig.clearIdentityScope();
        joinTraining2DownloadItemDaoConfig.clearIdentityScope();
        downloadingInfoDaoConfig.clearIdentityScope();
        ttsEntityDaoConfig.clearIdentityScope();
        videoFreeWatchInfoDaoConfig.clearIdentityScope();
    }

    /** Drops the cached entities, so that the next reads see the rows as stored. */
    public void clearSession() {
        clearDaoCaches();
    }

    /** Called before counting rows: the same as {@link #clearSession()}. */
    public void prepare() {
        clearDaoCaches();
    }

    /**
     * These getters return the DAO fields as set in the constructor.
     */
    public DownloadedInfoDao getDownloadedInfoDao() {
        return downloadedInfoDao;
    }

    public DownloadedChildInfoDao getDownloadedChildInfoDao() {
        return downloadedChildInfoDao;
    }

    public TrainingEntityDao getTrainingEntityDao() {
        return trainingEntityDao;
    }

    public DownloadItemEntityDao getDownloadItemEntityDao() {
        return downloadItemEntityDao;
    }

    public JoinTraining2DownloadItemDao getJoinTraining2DownloadItemDao() {
        return joinTraining2DownloadItemDao;
    }

    public DownloadingInfoDao getDownloadingInfoDao() {
        return downloadingInfoDao;
    }

    public TtsEntityDao getTtsEntityDao() {
        return ttsEntityDao;
    }

    public VideoFreeWatchInfoDao getVideoFreeWatchInfoDao() {
        return videoFreeWatchInfoDao;
    }
}

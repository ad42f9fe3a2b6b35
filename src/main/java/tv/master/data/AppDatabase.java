/*
 * Opens one SQLite database through a SQLiteOpenHelper and wraps it in a greenDAO DaoSession that
 * the app reaches through getDao, which stays null until init has run. Later init calls return at
 * once, and synchronized keeps two threads from both opening it. A fresh database gets all eight
 * tables; a version change drops and recreates them, discarding stored rows. createAllTables,
 * dropAllTables and the configs in init list the same eight DAOs, so adding a table means adding
 * it in all three.
 */
package tv.master.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

import tv.master.data.dao.DaoSession;
import tv.master.data.dao.DownloadItemEntityDao;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.dao.DownloadingInfoDao;
import tv.master.data.dao.JoinTraining2DownloadItemDao;
import tv.master.data.dao.TrainingEntityDao;
import tv.master.data.dao.TtsEntityDao;
import tv.master.data.dao.VideoFreeWatchInfoDao;

/**
 * The app's greenDAO database: {@link #init} opens it once at start (creating the tables of every
 * DAO that DaoSession holds), {@link #getDao} hands out the one session.
 */
public final class AppDatabase {

    private static final String DB_NAME = "master.db";
    /**
     * Raising this runs onUpgrade on existing databases, which wipes every table.
     */
    private static final int SCHEMA_VERSION = 1;

    private static DaoSession session;

    private AppDatabase() {
    }

    public static synchronized void init(Context context) {
        if (session != null) {
            return;
        }
        // The application context keeps the helper from holding whatever Activity or Service was
        // passed in.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, SCHEMA_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // A new file has no tables, so no IF NOT EXISTS is needed.
                createAllTables(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                Database database = new StandardDatabase(db);
                // IF EXISTS lets the drop succeed even if the old schema lacked a table.
                dropAllTables(database, true);
                createAllTables(database, false);
            }
        };
        // Opening the database here is when onCreate or onUpgrade runs, so init does disk work on
        // the calling thread.
        Database db = new StandardDatabase(helper.getWritableDatabase());
        // Each DAO gets a DaoConfig bound to the same Database, keyed by its class.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(DownloadedInfoDao.class, new DaoConfig(db, DownloadedInfoDao.class));
        configs.put(DownloadedChildInfoDao.class, new DaoConfig(db, DownloadedChildInfoDao.class));
        configs.put(TrainingEntityDao.class, new DaoConfig(db, TrainingEntityDao.class));
        configs.put(DownloadItemEntityDao.class, new DaoConfig(db, DownloadItemEntityDao.class));
        configs.put(JoinTraining2DownloadItemDao.class, new DaoConfig(db, JoinTraining2DownloadItemDao.class));
        configs.put(DownloadingInfoDao.class, new DaoConfig(db, DownloadingInfoDao.class));
        configs.put(TtsEntityDao.class, new DaoConfig(db, TtsEntityDao.class));
        configs.put(VideoFreeWatchInfoDao.class, new DaoConfig(db, VideoFreeWatchInfoDao.class));
        // With the Session identity scope, entities loaded through this session are cached by key,
        // so reading a row twice yields the same object.
        session = new DaoSession(db, IdentityScopeType.Session, configs);
    }

    /**
     * The session opened by {@link #init}; null before it.
     */
    public static DaoSession getDao() {
        return session;
    }

    static void createAllTables(Database db, boolean ifNotExists) {
        DownloadedInfoDao.createTable(db, ifNotExists);
        DownloadedChildInfoDao.createTable(db, ifNotExists);
        TrainingEntityDao.createTable(db, ifNotExists);
        DownloadItemEntityDao.createTable(db, ifNotExists);
        JoinTraining2DownloadItemDao.createTable(db, ifNotExists);
        DownloadingInfoDao.createTable(db, ifNotExists);
        TtsEntityDao.createTable(db, ifNotExists);
        VideoFreeWatchInfoDao.createTable(db, ifNotExists);
    }

    static void dropAllTables(Database db, boolean ifExists) {
        DownloadedInfoDao.dropTable(db, ifExists);
        DownloadedChildInfoDao.dropTable(db, ifExists);
        TrainingEntityDao.dropTable(db, ifExists);
        DownloadItemEntityDao.dropTable(db, ifExists);
        JoinTraining2DownloadItemDao.dropTable(db, ifExists);
        DownloadingInfoDao.dropTable(db, ifExists);
        TtsEntityDao.dropTable(db, ifExists);
        VideoFreeWatchInfoDao.dropTable(db, ifExists);
    }
}

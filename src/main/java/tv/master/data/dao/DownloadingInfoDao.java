/*
 * Maps DownloadingInfo objects to rows of the DOWNLOADING_INFO SQLite table and back for
 * greenDAO's AbstractDao, which calls the overrides here to write rows and to turn cursor rows
 * into objects. Three places share one column order and must change together: the Properties
 * ordinals, the CREATE TABLE statement, and the positions used when binding and reading. Each bind
 * index is the ordinal plus one, and each cursor index is offset plus the ordinal. Booleans are
 * kept as 0 or 1 integers and the creation date as epoch milliseconds. SQLite assigns the _id key
 * when an entity is inserted without one.
 */
package tv.master.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.entity.DownloadingInfo;

/**
 * DAO for table "DOWNLOADING_INFO", written the way the greenDAO 3 generator writes it for DownloadingInfo.
 */
public class DownloadingInfoDao extends AbstractDao<DownloadingInfo, Long> {

    /**
     * The table name as a constant; createTable and dropTable spell the same name out in their
     * SQL, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "DOWNLOADING_INFO";

    /**
     * Properties of entity DownloadingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column's position, equal to its place in CREATE
         * TABLE and to its cursor offset in readEntity; the boolean flag marks _id as the primary
         * key, and the last argument is the column name used when building queries.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, Integer.class, "taskId", false, "TASK_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property IsSingle = new Property(3, Boolean.class, "single", false, "IS_SINGLE");
        public final static Property LessonId = new Property(4, Integer.class, "lessonId", false, "LESSON_ID");
        public final static Property SeriesId = new Property(5, Integer.class, "seriesId", false, "SERIES_ID");
        public final static Property Pid = new Property(6, Long.class, "pid", false, "PID");
        public final static Property RoomId = new Property(7, Long.class, "roomId", false, "ROOM_ID");
        /**
         * Query code refers to this column through the entity property named index, while the
         * table column is SUB_LESSON_INDEX.
         */
        public final static Property SubLessonIndex = new Property(8, Integer.class, "index", false, "SUB_LESSON_INDEX");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property SeriesName = new Property(10, String.class, "seriesName", false, "SERIES_NAME");
        public final static Property PlayerName = new Property(11, String.class, "playerName", false, "PLAYER_NAME");
        public final static Property LessonIntro = new Property(12, String.class, "lessonIntro", false, "LESSON_INTRO");
        public final static Property LiveTime = new Property(13, Long.class, "liveTime", false, "LIVE_TIME");
        public final static Property LandScape = new Property(14, Boolean.class, "landScape", false, "LAND_SCAPE");
        public final static Property CoverUrl = new Property(15, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Remark = new Property(16, String.class, "remark", false, "REMARK");
        public final static Property Url = new Property(17, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(18, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(19, String.class, "fileName", false, "FILE_NAME");
        public final static Property Length = new Property(20, Integer.class, "length", false, "LENGTH");
        public final static Property TotalSize = new Property(21, Long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property Paused = new Property(22, Boolean.class, "paused", false, "PAUSED");
        public final static Property Status = new Property(23, Integer.class, "status", false, "STATUS");
        /**
         * Declared as java.util.Date, but stored as a nullable INTEGER of milliseconds since the
         * epoch; see bindValues and readEntity.
         */
        public final static Property CreateDate = new Property(24, java.util.Date.class, "createDate", false, "CREATE_DATE");
    }

    public DownloadingInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "DOWNLOADING_INFO" (...), so calling it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id, CREATE_DATE and the TEXT columns is NOT NULL, and bindValues
        // binds those unconditionally; the nullable ones are left unbound when the entity's value
        // is null. AUTOINCREMENT keeps SQLite from reusing the _id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOADING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "\"TASK_ID\" INTEGER NOT NULL," + // 1
                "\"USER_ID\" INTEGER NOT NULL," + // 2
                "\"IS_SINGLE\" INTEGER NOT NULL," + // 3
                "\"LESSON_ID\" INTEGER NOT NULL," + // 4
                "\"SERIES_ID\" INTEGER NOT NULL," + // 5
                "\"PID\" INTEGER NOT NULL," + // 6
                "\"ROOM_ID\" INTEGER NOT NULL," + // 7
                "\"SUB_LESSON_INDEX\" INTEGER NOT NULL," + // 8
                "\"NAME\" TEXT," + // 9
                "\"SERIES_NAME\" TEXT," + // 10
                "\"PLAYER_NAME\" TEXT," + // 11
                "\"LESSON_INTRO\" TEXT," + // 12
                "\"LIVE_TIME\" INTEGER NOT NULL," + // 13
                "\"LAND_SCAPE\" INTEGER NOT NULL," + // 14
                "\"COVER_URL\" TEXT," + // 15
                "\"REMARK\" TEXT," + // 16
                "\"URL\" TEXT," + // 17
                "\"FILE_PATH\" TEXT," + // 18
                "\"FILE_NAME\" TEXT," + // 19
                "\"LENGTH\" INTEGER NOT NULL," + // 20
                "\"TOTAL_SIZE\" INTEGER NOT NULL," + // 21
                "\"PAUSED\" INTEGER NOT NULL," + // 22
                "\"STATUS\" INTEGER NOT NULL," + // 23
                "\"CREATE_DATE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table is missing; with it, the drop is
        // skipped silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOADING_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper; parameter n holds the column with ordinal n - 1, so Name at
     * ordinal 9 goes to parameter 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadingInfo entity) {
        // Clears values left from any earlier use of the statement, so each parameter skipped
        // below for a null value is sent as NULL instead of an older entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then assigns a fresh rowid that
        // updateKeyAfterInsert copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getUserId());
        // Booleans are written as 1 for true and 0 for false; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(4, entity.isSingle() ? 1L : 0L);
        stmt.bindLong(5, entity.getLessonId());
        stmt.bindLong(6, entity.getSeriesId());
        stmt.bindLong(7, entity.getPid());
        stmt.bindLong(8, entity.getRoomId());
        stmt.bindLong(9, entity.getIndex());
        String name = entity.getName();
        // Strings are bound only when present; a null name stays NULL in the row and reads back as
        // null.
        if (name != null) {
            stmt.bindString(10, name);
        }
        String seriesName = entity.getSeriesName();
        if (seriesName != null) {
            stmt.bindString(11, seriesName);
        }
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(12, playerName);
        }
        String lessonIntro = entity.getLessonIntro();
        if (lessonIntro != null) {
            stmt.bindString(13, lessonIntro);
        }
        stmt.bindLong(14, entity.getLiveTime());
        stmt.bindLong(15, entity.isLandScape() ? 1L : 0L);
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(16, coverUrl);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(19, filePath);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(20, fileName);
        }
        stmt.bindLong(21, entity.getLength());
        stmt.bindLong(22, entity.getTotalSize());
        stmt.bindLong(23, entity.isPaused() ? 1L : 0L);
        stmt.bindLong(24, entity.getStatus());
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // Stored as Date.getTime(), milliseconds since the epoch, so a date one second after
            // the epoch is stored as 1000; a null date stays NULL.
            stmt.bindLong(25, createDate.getTime());
        }
    }

    /**
     * The same binding for a plain Android SQLiteStatement; its parameter order and null handling
     * must match the DatabaseStatement version exactly, or rows written through the two paths
     * would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadingInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.isSingle() ? 1L : 0L);
        stmt.bindLong(5, entity.getLessonId());
        stmt.bindLong(6, entity.getSeriesId());
        stmt.bindLong(7, entity.getPid());
        stmt.bindLong(8, entity.getRoomId());
        stmt.bindLong(9, entity.getIndex());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
        String seriesName = entity.getSeriesName();
        if (seriesName != null) {
            stmt.bindString(11, seriesName);
        }
        String playerName = entity.getPlayerName();
        if (playerName != null) {
            stmt.bindString(12, playerName);
        }
        String lessonIntro = entity.getLessonIntro();
        if (lessonIntro != null) {
            stmt.bindString(13, lessonIntro);
        }
        stmt.bindLong(14, entity.getLiveTime());
        stmt.bindLong(15, entity.isLandScape() ? 1L : 0L);
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(16, coverUrl);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(19, filePath);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(20, fileName);
        }
        stmt.bindLong(21, entity.getLength());
        stmt.bindLong(22, entity.getTotalSize());
        stmt.bindLong(23, entity.isPaused() ? 1L : 0L);
        stmt.bindLong(24, entity.getStatus());
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(25, createDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block; a NULL there yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity and fills it through the three-argument readEntity, so the column
     * mapping lives in one place.
     */
    @Override
    public DownloadingInfo readEntity(Cursor cursor, int offset) {
        DownloadingInfo entity = new DownloadingInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing entity from a cursor row; offset is the index of _id within the row, so
     * with offset 3 the name is read from column 12, which lets these columns sit after others in
     * a wider row.
     */
    @Override
    public void readEntity(Cursor cursor, DownloadingInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        // Booleans are read as short and compared with zero, matching the 1 or 0 written by
        // bindValues.
        entity.setSingle(cursor.getShort(offset + 3) != 0);
        entity.setLessonId(cursor.getInt(offset + 4));
        entity.setSeriesId(cursor.getInt(offset + 5));
        entity.setPid(cursor.getLong(offset + 6));
        entity.setRoomId(cursor.getLong(offset + 7));
        entity.setIndex(cursor.getInt(offset + 8));
        // Nullable columns are checked with isNull first, so a NULL column becomes a null field.
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSeriesName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPlayerName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLessonIntro(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLiveTime(cursor.getLong(offset + 13));
        entity.setLandScape(cursor.getShort(offset + 14) != 0);
        entity.setCoverUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFilePath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFileName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLength(cursor.getInt(offset + 20));
        entity.setTotalSize(cursor.getLong(offset + 21));
        entity.setPaused(cursor.getShort(offset + 22) != 0);
        entity.setStatus(cursor.getInt(offset + 23));
        // A NULL date becomes null; otherwise the stored milliseconds are turned back into a Date.
        entity.setCreateDate(cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)));
    }

    /**
     * After an insert, writes the rowid SQLite assigned into the entity and returns it as the key,
     * so a freshly inserted object can be updated or deleted by id afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(DownloadingInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadingInfo entity) {
        // A null entity has no key, so null is returned instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownloadingInfo entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument; it
        // reports whether the entity already carries an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that the entity has setters it may call to change an
        // existing instance, as readEntity with an entity argument does.
        return true;
    }
}

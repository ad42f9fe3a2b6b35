/*
 * Maps DownloadTask objects to the 20 columns of DOWNLOADED_CHILD_INFO. The column names do not
 * match the fields they hold: USER_ID stores progress, PID stores endTime, URL stores lessonName
 * and so on, as the Properties entries pair them, so the third argument of each entry tells what a
 * column really holds. AppDatabase creates and drops the table. greenDAO calls the bind methods on
 * writes, readEntity and readKey on reads, and updateKeyAfterInsert after an insert. Bind and read
 * share positions, so a column change must be made in createTable, Properties, both bindValues
 * overloads and readEntity together.
 */
package tv.master.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.entity.DownloadTask;

/**
 * DAO for table "DOWNLOADED_CHILD_INFO", written the way the greenDAO 3 generator writes it for DownloadTask.
 */
public class DownloadedChildInfoDao extends AbstractDao<DownloadTask, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOADED_CHILD_INFO";

    /**
     * Properties of entity DownloadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives the column position, the Java type, the DownloadTask field stored there
         * and the column name; only Id is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "progress", false, "USER_ID");
        public final static Property SeriesId = new Property(2, Long.class, "downloadedBytes", false, "SERIES_ID");
        public final static Property LessonId = new Property(3, Long.class, "totalBytes", false, "LESSON_ID");
        /**
         * An INTEGER column holding the int status.
         */
        public final static Property SubLessonIndex = new Property(4, Integer.class, "status", false, "SUB_LESSON_INDEX");
        public final static Property Pid = new Property(5, Long.class, "endTime", false, "PID");
        public final static Property RoomId = new Property(6, Long.class, "startTime", false, "ROOM_ID");
        /**
         * A Boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property LandScape = new Property(7, Boolean.class, "paused", false, "LAND_SCAPE");
        public final static Property LiveTime = new Property(8, Long.class, "speed", false, "LIVE_TIME");
        public final static Property PlayerName = new Property(9, String.class, "url", false, "PLAYER_NAME");
        public final static Property LessonIntro = new Property(10, String.class, "filePath", false, "LESSON_INTRO");
        public final static Property SeriesName = new Property(11, String.class, "coverUrl", false, "SERIES_NAME");
        public final static Property Name = new Property(12, String.class, "fileName", false, "NAME");
        public final static Property Url = new Property(13, String.class, "lessonName", false, "URL");
        public final static Property TotalSize = new Property(14, Long.class, "lessonId", false, "TOTAL_SIZE");
        public final static Property Length = new Property(15, Long.class, "seriesId", false, "LENGTH");
        public final static Property CoverUrl = new Property(16, String.class, "lessonCover", false, "COVER_URL");
        public final static Property FileName = new Property(17, String.class, "title", false, "FILE_NAME");
        public final static Property FilePath = new Property(18, String.class, "userName", false, "FILE_PATH");
        /**
         * A Date kept as epoch milliseconds in an INTEGER column.
         */
        public final static Property CreateDate = new Property(19, java.util.Date.class, "createDate", false, "CREATE_DATE");
    }

    public DownloadedChildInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadedChildInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The trailing numbers are cursor positions; bind slots are one higher. The INTEGER NOT
        // NULL columns are the ones bindValues fills on every call; the TEXT columns and
        // CREATE_DATE may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOADED_CHILD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "\"USER_ID\" INTEGER NOT NULL," + // 1
                "\"SERIES_ID\" INTEGER NOT NULL," + // 2
                "\"LESSON_ID\" INTEGER NOT NULL," + // 3
                "\"SUB_LESSON_INDEX\" INTEGER NOT NULL," + // 4
                "\"PID\" INTEGER NOT NULL," + // 5
                "\"ROOM_ID\" INTEGER NOT NULL," + // 6
                "\"LAND_SCAPE\" INTEGER NOT NULL," + // 7
                "\"LIVE_TIME\" INTEGER NOT NULL," + // 8
                "\"PLAYER_NAME\" TEXT," + // 9
                "\"LESSON_INTRO\" TEXT," + // 10
                "\"SERIES_NAME\" TEXT," + // 11
                "\"NAME\" TEXT," + // 12
                "\"URL\" TEXT," + // 13
                "\"TOTAL_SIZE\" INTEGER NOT NULL," + // 14
                "\"LENGTH\" INTEGER NOT NULL," + // 15
                "\"COVER_URL\" TEXT," + // 16
                "\"FILE_NAME\" TEXT," + // 17
                "\"FILE_PATH\" TEXT," + // 18
                "\"CREATE_DATE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOADED_CHILD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // The compiled statement is reused across entities; clearing first means a null field,
        // which skips its bind, writes NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving the id unbound lets SQLite assign it on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots 2 to 9 are bound unconditionally, as the NOT NULL columns USER_ID through
        // LIVE_TIME require.
        stmt.bindLong(2, entity.getProgress());
        stmt.bindLong(3, entity.getDownloadedBytes());
        stmt.bindLong(4, entity.getTotalBytes());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getStartTime());
        // paused becomes 1 or 0.
        stmt.bindLong(8, entity.isPaused() ? 1L : 0L);
        stmt.bindLong(9, entity.getSpeed());
        String url = entity.getUrl();
        // url goes into PLAYER_NAME; a null string leaves its slot NULL.
        if (url != null) {
            stmt.bindString(10, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(11, filePath);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(12, coverUrl);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(13, fileName);
        }
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(14, lessonName);
        }
        // lessonId and seriesId land in TOTAL_SIZE and LENGTH, both NOT NULL.
        stmt.bindLong(15, entity.getLessonId());
        stmt.bindLong(16, entity.getSeriesId());
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(17, lessonCover);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // Milliseconds since the epoch; readEntity turns them back into a Date.
            stmt.bindLong(20, createDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProgress());
        stmt.bindLong(3, entity.getDownloadedBytes());
        stmt.bindLong(4, entity.getTotalBytes());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.isPaused() ? 1L : 0L);
        stmt.bindLong(9, entity.getSpeed());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(11, filePath);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(12, coverUrl);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(13, fileName);
        }
        String lessonName = entity.getLessonName();
        if (lessonName != null) {
            stmt.bindString(14, lessonName);
        }
        stmt.bindLong(15, entity.getLessonId());
        stmt.bindLong(16, entity.getSeriesId());
        String lessonCover = entity.getLessonCover();
        if (lessonCover != null) {
            stmt.bindString(17, lessonCover);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(18, title);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
        }
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(20, createDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        // Creates an empty DownloadTask and fills it through the overload below.
        DownloadTask entity = new DownloadTask();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        // Positions follow createTable: with offset 0, position 9 (PLAYER_NAME) fills url and
        // position 14 (TOTAL_SIZE) fills lessonId.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL columns are read without an isNull check.
        entity.setProgress(cursor.getLong(offset + 1));
        entity.setDownloadedBytes(cursor.getLong(offset + 2));
        entity.setTotalBytes(cursor.getLong(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setStartTime(cursor.getLong(offset + 6));
        // Any non-zero stored value reads back as paused.
        entity.setPaused(cursor.getShort(offset + 7) != 0);
        entity.setSpeed(cursor.getLong(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFilePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCoverUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLessonName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLessonId(cursor.getLong(offset + 14));
        entity.setSeriesId(cursor.getLong(offset + 15));
        entity.setLessonCover(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // A NULL CREATE_DATE reads back as null, matching the skipped bind.
        entity.setCreateDate(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // Copies the row id SQLite assigned into the object so later updates and deletes find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadTask entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownloadTask entity) {
        // An entity without an id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

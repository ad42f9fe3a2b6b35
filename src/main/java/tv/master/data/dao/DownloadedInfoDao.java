/*
 * Maps CompletedDownload objects to the 20 columns of DOWNLOADED_INFO. Several column names differ
 * from the fields they hold, as the Properties entries show: USER_ID stores fileSize, IS_SINGLE
 * stores finished, LESSON_ID and SERIES_ID store startTime and endTime, LAND_SCAPE stores paused,
 * LIVE_TIME stores lastModified, and PLAYER_NAME and LESSON_INTRO store url and filePath.
 * AppDatabase creates and drops the table. greenDAO binds entities on writes, reads them back
 * through readEntity and readKey, and stores the new row id with updateKeyAfterInsert. Positions
 * are shared by createTable, Properties, both bindValues overloads and readEntity, so a column
 * change must touch all five.
 */
package tv.master.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.entity.CompletedDownload;

/**
 * DAO for table "DOWNLOADED_INFO", written the way the greenDAO 3 generator writes it for CompletedDownload.
 */
public class DownloadedInfoDao extends AbstractDao<CompletedDownload, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOADED_INFO";

    /**
     * Properties of entity CompletedDownload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Entries run column position, Java type, CompletedDownload field, column name; Id alone
         * is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "fileSize", false, "USER_ID");
        /**
         * finished is a Boolean kept as 1 or 0.
         */
        public final static Property IsSingle = new Property(2, Boolean.class, "finished", false, "IS_SINGLE");
        public final static Property LessonId = new Property(3, Long.class, "startTime", false, "LESSON_ID");
        public final static Property SeriesId = new Property(4, Long.class, "endTime", false, "SERIES_ID");
        public final static Property FileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        public final static Property Pid = new Property(6, Long.class, "pid", false, "PID");
        public final static Property RoomId = new Property(7, Long.class, "roomId", false, "ROOM_ID");
        public final static Property LandScape = new Property(8, Boolean.class, "paused", false, "LAND_SCAPE");
        public final static Property LiveTime = new Property(9, Long.class, "lastModified", false, "LIVE_TIME");
        public final static Property PlayerName = new Property(10, String.class, "url", false, "PLAYER_NAME");
        public final static Property LessonIntro = new Property(11, String.class, "filePath", false, "LESSON_INTRO");
        public final static Property Status = new Property(12, Integer.class, "status", false, "STATUS");
        public final static Property CompleteTime = new Property(13, Long.class, "completeTime", false, "COMPLETE_TIME");
        public final static Property CourseCover = new Property(14, String.class, "courseCover", false, "COURSE_COVER");
        public final static Property TotalSize = new Property(15, Long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property VideoUrl = new Property(16, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property CoverUrl = new Property(17, String.class, "coverUrl", false, "COVER_URL");
        public final static Property SavePath = new Property(18, String.class, "savePath", false, "SAVE_PATH");
        /**
         * A Date kept as epoch milliseconds.
         */
        public final static Property CreateDate = new Property(19, java.util.Date.class, "createDate", false, "CREATE_DATE");
    }

    public DownloadedInfoDao(DaoConfig config) {
        super(config);
    }

    public DownloadedInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The INTEGER NOT NULL columns are those bound on every call; the TEXT columns and
        // CREATE_DATE take NULL when the field is null. The trailing numbers are cursor positions,
        // one below the bind slots.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOADED_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "\"USER_ID\" INTEGER NOT NULL," + // 1
                "\"IS_SINGLE\" INTEGER NOT NULL," + // 2
                "\"LESSON_ID\" INTEGER NOT NULL," + // 3
                "\"SERIES_ID\" INTEGER NOT NULL," + // 4
                "\"FILE_NAME\" TEXT," + // 5
                "\"PID\" INTEGER NOT NULL," + // 6
                "\"ROOM_ID\" INTEGER NOT NULL," + // 7
                "\"LAND_SCAPE\" INTEGER NOT NULL," + // 8
                "\"LIVE_TIME\" INTEGER NOT NULL," + // 9
                "\"PLAYER_NAME\" TEXT," + // 10
                "\"LESSON_INTRO\" TEXT," + // 11
                "\"STATUS\" INTEGER NOT NULL," + // 12
                "\"COMPLETE_TIME\" INTEGER NOT NULL," + // 13
                "\"COURSE_COVER\" TEXT," + // 14
                "\"TOTAL_SIZE\" INTEGER NOT NULL," + // 15
                "\"VIDEO_URL\" TEXT," + // 16
                "\"COVER_URL\" TEXT," + // 17
                "\"SAVE_PATH\" TEXT," + // 18
                "\"CREATE_DATE\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing on a database without this table, as in the
        // upgrade path of AppDatabase.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOADED_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompletedDownload entity) {
        // Clearing resets every slot to NULL, so a skipped bind below does not keep the value from
        // the entity bound before.
        stmt.clearBindings();
        Long id = entity.getId();
        // With no id bound, SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // fileSize goes into USER_ID, and finished goes into IS_SINGLE as 1 or 0.
        stmt.bindLong(2, entity.getFileSize());
        stmt.bindLong(3, entity.isFinished() ? 1L : 0L);
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
        stmt.bindLong(7, entity.getPid());
        stmt.bindLong(8, entity.getRoomId());
        // The second boolean, paused, is stored the same way in LAND_SCAPE.
        stmt.bindLong(9, entity.isPaused() ? 1L : 0L);
        stmt.bindLong(10, entity.getLastModified());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
        // status and completeTime are bound unconditionally for their NOT NULL columns.
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getCompleteTime());
        String courseCover = entity.getCourseCover();
        if (courseCover != null) {
            stmt.bindString(15, courseCover);
        }
        stmt.bindLong(16, entity.getTotalSize());
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(18, coverUrl);
        }
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(19, savePath);
        }
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // createDate is written as milliseconds since the epoch; a null date leaves
            // CREATE_DATE NULL.
            stmt.bindLong(20, createDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompletedDownload entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFileSize());
        stmt.bindLong(3, entity.isFinished() ? 1L : 0L);
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
        stmt.bindLong(7, entity.getPid());
        stmt.bindLong(8, entity.getRoomId());
        stmt.bindLong(9, entity.isPaused() ? 1L : 0L);
        stmt.bindLong(10, entity.getLastModified());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(12, filePath);
        }
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getCompleteTime());
        String courseCover = entity.getCourseCover();
        if (courseCover != null) {
            stmt.bindString(15, courseCover);
        }
        stmt.bindLong(16, entity.getTotalSize());
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(18, coverUrl);
        }
        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(19, savePath);
        }
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(20, createDate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, offset being where this entity's columns start in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CompletedDownload readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the overload below.
        CompletedDownload entity = new CompletedDownload();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompletedDownload entity, int offset) {
        // Reads positions in createTable order: with offset 0, position 1 (USER_ID) fills fileSize
        // and position 13 (COMPLETE_TIME) fills completeTime.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileSize(cursor.getLong(offset + 1));
        // Any non-zero value reads back as true.
        entity.setFinished(cursor.getShort(offset + 2) != 0);
        entity.setStartTime(cursor.getLong(offset + 3));
        entity.setEndTime(cursor.getLong(offset + 4));
        // TEXT columns are checked with isNull first; NOT NULL columns are read directly.
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPid(cursor.getLong(offset + 6));
        entity.setRoomId(cursor.getLong(offset + 7));
        entity.setPaused(cursor.getShort(offset + 8) != 0);
        entity.setLastModified(cursor.getLong(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setCompleteTime(cursor.getLong(offset + 13));
        entity.setCourseCover(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotalSize(cursor.getLong(offset + 15));
        entity.setVideoUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCoverUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSavePath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // A NULL CREATE_DATE yields a null Date, matching the skipped bind.
        entity.setCreateDate(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
    }

    @Override
    protected final Long updateKeyAfterInsert(CompletedDownload entity, long rowId) {
        // Stores the id SQLite assigned so later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CompletedDownload entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CompletedDownload entity) {
        // No id means the entity has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

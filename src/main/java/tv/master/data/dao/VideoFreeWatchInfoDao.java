/*
 * Persists ProgressRecord objects in the VIDEO_FREE_WATCH_INFO table: seven numeric values per row
 * plus an autoincrement _id. Every non-key column is NOT NULL and every value is bound with
 * bindLong, so only the key has a null branch. Bind parameter n carries the property with ordinal
 * n - 1, and readEntity reads ordinal k from offset + k. The Properties order, the CREATE TABLE
 * order and both methods must therefore change together.
 */
package tv.master.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.progress.ProgressRecord;

/**
 * DAO for table "VIDEO_FREE_WATCH_INFO", written the way the greenDAO 3 generator writes it for ProgressRecord.
 */
public class VideoFreeWatchInfoDao extends AbstractDao<ProgressRecord, Long> {

    /**
     * Repeated literally in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_FREE_WATCH_INFO";

    /**
     * Properties of entity ProgressRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Position = new Property(1, Long.class, "position", false, "POSITION");
        public final static Property LastPosition = new Property(2, Long.class, "lastPosition", false, "LAST_POSITION");
        public final static Property Duration = new Property(3, Long.class, "duration", false, "DURATION");
        public final static Property FileSize = new Property(4, Long.class, "fileSize", false, "FILE_SIZE");
        /**
         * Quality and speed are Integer properties, stored in the same SQLite INTEGER column type
         * as the long values and read back with getInt.
         */
        public final static Property Quality = new Property(5, Integer.class, "quality", false, "QUALITY");
        public final static Property Speed = new Property(6, Integer.class, "speed", false, "SPEED");
        public final static Property UpdatedTime = new Property(7, Long.class, "updatedTime", false, "UPDATED_TIME");
    }

    public VideoFreeWatchInfoDao(DaoConfig config) {
        super(config);
    }

    public VideoFreeWatchInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All seven value columns are NOT NULL, so an insert must supply each of them; bindValues
        // binds all of them for each entity.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_FREE_WATCH_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "\"POSITION\" INTEGER NOT NULL," + // 1
                "\"LAST_POSITION\" INTEGER NOT NULL," + // 2
                "\"DURATION\" INTEGER NOT NULL," + // 3
                "\"FILE_SIZE\" INTEGER NOT NULL," + // 4
                "\"QUALITY\" INTEGER NOT NULL," + // 5
                "\"SPEED\" INTEGER NOT NULL," + // 6
                "\"UPDATED_TIME\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_FREE_WATCH_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes an entity into a DatabaseStatement: the id at 1 when set, then position at 2 through
     * updated time at 8, in ordinal order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgressRecord entity) {
        // Only the id can be skipped, and clearing first makes a skipped id bind as NULL, so
        // SQLite assigns a new one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getLastPosition());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFileSize());
        // Integer values widen to long when bound, so a quality of 2 is stored as the integer 2.
        stmt.bindLong(6, entity.getQuality());
        stmt.bindLong(7, entity.getSpeed());
        stmt.bindLong(8, entity.getUpdatedTime());
    }

    /**
     * The same bindings for Android's SQLiteStatement; keep the order equal to the
     * DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgressRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getLastPosition());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getFileSize());
        stmt.bindLong(6, entity.getQuality());
        stmt.bindLong(7, entity.getSpeed());
        stmt.bindLong(8, entity.getUpdatedTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProgressRecord readEntity(Cursor cursor, int offset) {
        ProgressRecord entity = new ProgressRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProgressRecord entity, int offset) {
        // With offset 0 the id is column 0, position column 1 and updated time column 7; a larger
        // offset shifts all of them by the same amount.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPosition(cursor.getLong(offset + 1));
        entity.setLastPosition(cursor.getLong(offset + 2));
        entity.setDuration(cursor.getLong(offset + 3));
        entity.setFileSize(cursor.getLong(offset + 4));
        // getInt matches the Integer type of quality and speed; the long properties use getLong.
        entity.setQuality(cursor.getInt(offset + 5));
        entity.setSpeed(cursor.getInt(offset + 6));
        entity.setUpdatedTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProgressRecord entity, long rowId) {
        // Records the assigned rowid in the entity so it can be found by id later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProgressRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProgressRecord entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

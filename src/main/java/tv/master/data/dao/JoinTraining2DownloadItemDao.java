/*
 * Stores TrainingDownloadJoin objects as rows of JOIN_TRAINING2_DOWNLOAD_ITEM; each row holds a
 * training id and a download item id next to its own autoincrement _id. greenDAO's AbstractDao
 * calls bindValues to write rows and readEntity to read them. The bind index equals the ordinal
 * plus one, and the cursor index equals offset plus the ordinal. An insert without an id gets one
 * from SQLite through updateKeyAfterInsert.
 */
package tv.master.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.training.TrainingDownloadJoin;

/**
 * DAO for table "JOIN_TRAINING2_DOWNLOAD_ITEM", written the way the greenDAO 3 generator writes it for TrainingDownloadJoin.
 */
public class JoinTraining2DownloadItemDao extends AbstractDao<TrainingDownloadJoin, Long> {

    /**
     * Matches the name spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "JOIN_TRAINING2_DOWNLOAD_ITEM";

    /**
     * Properties of entity TrainingDownloadJoin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TrainingId = new Property(1, Long.class, "trainingId", false, "TRAINING_ID");
        public final static Property DownloadItemId = new Property(2, Long.class, "downloadItemId", false, "DOWNLOAD_ITEM_ID");
    }

    public JoinTraining2DownloadItemDao(DaoConfig config) {
        super(config);
    }

    public JoinTraining2DownloadItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both id columns are NOT NULL but carry no foreign key or UNIQUE constraint, so the
        // schema neither checks that the ids exist in other tables nor stops the same pair from
        // being stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"JOIN_TRAINING2_DOWNLOAD_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "\"TRAINING_ID\" INTEGER NOT NULL," + // 1
                "\"DOWNLOAD_ITEM_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOIN_TRAINING2_DOWNLOAD_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Only the key can be absent; with a null id, parameter 1 stays NULL after clearBindings and
     * SQLite assigns the rowid.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainingDownloadJoin entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTrainingId());
        stmt.bindLong(3, entity.getDownloadItemId());
    }

    /**
     * Must bind the same three parameters in the same order as the DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainingDownloadJoin entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTrainingId());
        stmt.bindLong(3, entity.getDownloadItemId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrainingDownloadJoin readEntity(Cursor cursor, int offset) {
        TrainingDownloadJoin entity = new TrainingDownloadJoin();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrainingDownloadJoin entity, int offset) {
        // offset is the position of _id in the cursor row, so the two ids are read from offset + 1
        // and offset + 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTrainingId(cursor.getLong(offset + 1));
        entity.setDownloadItemId(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrainingDownloadJoin entity, long rowId) {
        // Copies the rowid SQLite chose into the entity, so later updates and deletes find this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrainingDownloadJoin entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TrainingDownloadJoin entity) {
        // Dereferences the entity, so a null argument is not allowed here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

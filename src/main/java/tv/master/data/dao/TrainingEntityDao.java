/*
 * Persists TrainingEntity objects in the TRAINING_ENTITY table, whose only column is the
 * autoincrement _id, so each row is just a key. Inserting an entity with a null id makes SQLite
 * allocate the next id, which updateKeyAfterInsert then stores in the entity. Reading a row
 * restores only that id.
 */
package tv.master.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.training.TrainingEntity;

/**
 * DAO for table "TRAINING_ENTITY", written the way the greenDAO 3 generator writes it for TrainingEntity.
 */
public class TrainingEntityDao extends AbstractDao<TrainingEntity, Long> {

    /**
     * The same name used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "TRAINING_ENTITY";

    /**
     * Properties of entity TrainingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public TrainingEntityDao(DaoConfig config) {
        super(config);
    }

    public TrainingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, an id freed by a delete is not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAINING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAINING_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * The id is the only value to bind; when it is null nothing is bound, and the insert creates a
     * new row with a fresh id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrainingEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrainingEntity entity) {
        // Clearing first matters because a statement used before would otherwise keep the id bound
        // for an earlier entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrainingEntity readEntity(Cursor cursor, int offset) {
        TrainingEntity entity = new TrainingEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TrainingEntity entity, int offset) {
        // A NULL key becomes a null id rather than 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrainingEntity entity, long rowId) {
        // Returns the new rowid as the key after also storing it in the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TrainingEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TrainingEntity entity) {
        // Requires a non-null entity; true once an id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

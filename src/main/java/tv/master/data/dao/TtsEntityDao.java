/*
 * Saves KeyValueEntry objects as rows of the TTS_ENTITY table, a list of text key and text value
 * pairs with an autoincrement _id. bindValues writes the pair into statement parameters 2 and 3.
 * readEntity reads it back from cursor columns offset + 1 and offset + 2, treating SQL NULL and
 * Java null as the same in both directions.
 */
package tv.master.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tv.master.data.keyvalue.KeyValueEntry;

/**
 * DAO for table "TTS_ENTITY", written the way the greenDAO 3 generator writes it for KeyValueEntry.
 */
public class TtsEntityDao extends AbstractDao<KeyValueEntry, Long> {

    /**
     * Hard-coded again in the SQL of createTable and dropTable; keep them equal.
     */
    public static final String TABLENAME = "TTS_ENTITY";

    /**
     * Properties of entity KeyValueEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }

    public TtsEntityDao(DaoConfig config) {
        super(config);
    }

    public TtsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // KEY has no UNIQUE or NOT NULL constraint, so several rows may share one key and either
        // text may be NULL; the table itself enforces no one-value-per-key rule.
        db.execSQL("CREATE TABLE " + constraint + "\"TTS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0
                "\"KEY\" TEXT," + // 1
                "\"VALUE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TTS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyValueEntry entity) {
        // Clearing the bindings makes a null key or value reach the row as NULL instead of
        // whatever the statement last held.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        // With a null key, parameter 2 stays unbound, so the row stores NULL and reads back as a
        // null key.
        if (key != null) {
            stmt.bindString(2, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    /**
     * Mirrors the DatabaseStatement version for Android's SQLiteStatement; parameter numbers and
     * null checks must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyValueEntry entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KeyValueEntry readEntity(Cursor cursor, int offset) {
        KeyValueEntry entity = new KeyValueEntry();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyValueEntry entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // isNull is checked before getString, so a NULL column gives a null field.
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(KeyValueEntry entity, long rowId) {
        // Stores the rowid SQLite assigned and returns it as the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KeyValueEntry entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KeyValueEntry entity) {
        // Unlike getKey, this reads from the entity without a null check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

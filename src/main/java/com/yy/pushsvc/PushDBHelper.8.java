package com.yy.pushsvc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.StringUtil;

public class PushDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "PushDBHelper";

    private static String DB_NAME = "com.yy.pushsvc.db";

    /**
     * Recreates the five state-collection tables empty. push_cmd_time_table and str_2_str_table
     * are left untouched.
     */
    private void rebuildTables() {
        SQLiteDatabase db = null;

        // There is no try/catch here, so an SQLException from a drop or create goes to the caller
        // of checkAndRebuild.
        db = getWritableDatabase();
        if (db == null) {
            Logger.getInstance().log(TAG + ".rebuildStateCollectionData, open db failed");
            return;
        }

        // Each table is dropped first because the create statements below have no "if not exists"
        // and would throw on a table that is still there. Existing rows are lost.
        if (tableExists(db, "push_svc_alive_time_table"))
            db.execSQL("drop table push_svc_alive_time_table;");
        if (tableExists(db, "push_svc_net_time_table"))
            db.execSQL("drop table push_svc_net_time_table;");
        if (tableExists(db, "push_svc_tcp_time_table"))
            db.execSQL("drop table push_svc_tcp_time_table;");
        if (tableExists(db, "app_running_status_table"))
            db.execSQL("drop table app_running_status_table;");
        if (tableExists(db, "app_net_access_table"))
            db.execSQL("drop table app_net_access_table;");

        String sql;
        sql = "create table push_svc_alive_time_table(id integer primary key autoincrement"
                + ", start long"
                + ", end long"
                + ");";
        db.execSQL(sql);
        sql = "create table push_svc_net_time_table(id integer primary key autoincrement"
                + ", type integer"
                + ", start long"
                + ", end long"
                + ");";
        db.execSQL(sql);
        sql = "create table push_svc_tcp_time_table(id integer primary key autoincrement"
                + ", tcp_connected integer"
                + ", start long"
                + ", end long"
                + ");";
        db.execSQL(sql);
        sql = "create table app_running_status_table(id integer primary key autoincrement"
                + ", status integer"
                + ", start long"
                + ", end long"
                + ");";
        db.execSQL(sql);
        sql = "create table app_net_access_table(id integer primary key autoincrement"
                + ", status integer"
                + ", time long"
                + ");";
        db.execSQL(sql);
    }

    // Stops at the first table found dirty and then recreates all state collection tables
    public void checkAndRebuild() {
        // Every helper after the first dirty one is skipped.
        if (hasDirtyAppNetAccess() || hasDirtyAppRunningStatus() ||
                hasDirtyNetStatusData() || hasDirtyRunningTime() || hasDirtyTcpStatusData())
            rebuildTables();
    }

    private static final String PUSH_CMD_TIME_TABLE_NAME = "push_cmd_time_table";
    private static final String PUSH_CMD_TIME_CMD = "cmd";
    private static final String PUSH_CMD_TIME_CMD_KEY = "cmd_key";
    private static final String PUSH_CMD_TIME_TIME = "time";

    /**
     * Upserts the single row for cmd by updating it if present and inserting it otherwise.
     */
    public void updateCmdTime(String cmd, long cmdKey, long time) {
        Logger.getInstance().log(TAG + ".updateCmdTimeTable cmd=" + cmd + ", cmdKey=" + cmdKey + ", time=" + time);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null)
                return;

            // Only the first matching row is inspected. The update below rewrites every row whose
            // cmd matches.
            cursor = db.rawQuery("SELECT * FROM " + PUSH_CMD_TIME_TABLE_NAME + " where " + PUSH_CMD_TIME_CMD + "=?", new String[]{String.valueOf(cmd)});
            if (cursor != null && cursor.moveToNext()) {
                int i = cursor.getColumnIndex(PUSH_CMD_TIME_CMD);
                // getColumnIndex gives -1 when the column is not in the result. In that case
                // nothing is written, even though a row exists.
                if (i != -1) {
                    Logger.getInstance().log(TAG + ".updateCmdTimeTable update");
                    String sql = "update " + PUSH_CMD_TIME_TABLE_NAME + " set " + PUSH_CMD_TIME_CMD_KEY + "=?, " + PUSH_CMD_TIME_TIME + "=? where " + PUSH_CMD_TIME_CMD + "=?;";
                    db.execSQL(sql, new Object[]{cmdKey, time, String.valueOf(cmd)});
                } else {
                    Logger.getInstance().log(TAG + ".updateCmdTimeTable invalid index=" + i);
                }
            } else {
                Logger.getInstance().log(TAG + ".updateCmdTimeTable add new line");
                ContentValues values = new ContentValues();
                values.put(PUSH_CMD_TIME_CMD, cmd);
                values.put(PUSH_CMD_TIME_CMD_KEY, cmdKey);
                values.put(PUSH_CMD_TIME_TIME, time);
                // insert returns -1 on failure instead of throwing, hence the explicit check.
                long recId = db.insert(PUSH_CMD_TIME_TABLE_NAME, null, values);
                if (recId < 0) {
                    Logger.getInstance().log(TAG + ".updateCmdTimeTable failed on saving to db");
                    return;
                }
            }
        } catch (SQLException sqlex) {
            Logger.getInstance().log(TAG + ".updateCmdTimeTable can not open db for writeable: " + sqlex.toString());
            // Errors are reported to PushInfoCollector and not rethrown, so callers see a silent
            // no-op.
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public void printCmdTimeTable() {
        String line = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null)
                return;

            cursor = db.query(PUSH_CMD_TIME_TABLE_NAME, null, null, null, null, null, null);
            // db.query never returns null here, so moveToNext is called without a null check.
            while (cursor.moveToNext()) {
                String cmd = cursor.getString(cursor.getColumnIndex(PUSH_CMD_TIME_CMD));
                long cmdKey = cursor.getLong(cursor.getColumnIndex(PUSH_CMD_TIME_CMD_KEY));
                long time = cursor.getLong(cursor.getColumnIndex(PUSH_CMD_TIME_TIME));
                // Builds one log line from every row, for example "c1 - 5 - 1700; c2 - 6 - 1800;
                // ".
                line += cmd + " - " + cmdKey + " - " + time + "; ";
            }
            Logger.getInstance().log(TAG + ".printCmdTimeTable tuple cmd - cmd_key - time: " + line);
        } catch (SQLException sqlex) {
            Logger.getInstance().log(TAG + ".printCmdTimeTable can not open db for writeable: " + sqlex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public static class CmdTimeRecord {
        public String cmd;
        public long cmdKey;
        public long time;

        public CmdTimeRecord() {
        }

        public CmdTimeRecord(String cmd, long cmdKey, long time) {
            this.cmd = cmd;
            this.cmdKey = cmdKey;
            this.time = time;
        }
    }

    /**
     * Reads only the first row for cmd. Both cmd_key and time must be present for a record to be
     * returned.
     */
    public CmdTimeRecord getCmdTime(String cmd) {
        // Returns early because a null bind argument in rawQuery's selection args throws
        // IllegalArgumentException.
        if (cmd == null)
            return null;

        SQLiteDatabase db = null;
        Cursor cursor = null;
        CmdTimeRecord timeRecord = null;

        try {
            db = getWritableDatabase();
            if (db == null)
                return null;

            // Unlike updateCmdTime, cmd is passed as is, which is only valid because null was
            // rejected above.
            cursor = db.rawQuery("SELECT * FROM " + PUSH_CMD_TIME_TABLE_NAME + " where " + PUSH_CMD_TIME_CMD + "=?", new String[]{cmd});
            if (cursor != null && cursor.moveToNext()) {
                int indexCmdKey = cursor.getColumnIndex(PUSH_CMD_TIME_CMD_KEY);
                int indexTime = cursor.getColumnIndex(PUSH_CMD_TIME_TIME);
                Logger.getInstance().log(TAG + ".getCmdTime indexCmdKey=" + indexCmdKey + ", indexTime=" + indexTime);
                if (indexCmdKey != -1 && indexTime != -1) {
                    timeRecord = new CmdTimeRecord();
                    timeRecord.cmd = cmd;
                    timeRecord.cmdKey = cursor.getLong(indexCmdKey);
                    timeRecord.time = cursor.getLong(indexTime);
                    Logger.getInstance().log(TAG + ".getCmdTime got cmd_key=" + timeRecord.cmdKey + ", time=" + timeRecord.time);
                } else {
                    Logger.getInstance().log(TAG + ".getCmdTime invalid indexCmdKey=" + indexCmdKey + ", indexTime=" + indexTime);
                }
            } else {
                Logger.getInstance().log(TAG + ".getCmdTime failed");
            }
        } catch (SQLException sqlex) {
            Logger.getInstance().log(TAG + ".getCmdTime can not open db for writeable: " + sqlex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // This is null when there is no matching row, a column is missing, or the database failed.
        // Callers cannot tell these cases apart.
        return timeRecord;
    }



    private static final String DB_STR_2_STR_TABLE_NAME = "str_2_str_table";
    private static final String DB_STR_2_STR_KEY = "key_str";
    private static final String DB_STR_2_STR_VAL = "val_str";

    /**
     * Uses the readable database, because only a lookup is needed.
     */
    public boolean hasStrKey(String key) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();
            if (db == null)
                return false;

            cursor = db.query(DB_STR_2_STR_TABLE_NAME, null, DB_STR_2_STR_KEY + "=?", new String[]{String.valueOf(key)}, null, null, null);
            // This is true when at least one row matches. The finally block still closes the
            // cursor after this return.
            return cursor.moveToFirst();
        } catch (SQLiteException ex) {
            Logger.getInstance().log(TAG + ".hasStrKey " + ex.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after a SQLiteException, so a read error is indistinguishable from an
        // absent key.
        return false;
    }

    public void addStrKey(String key, String val) {
        // Null key or value is refused before any database access.
        if (key == null || val == null) {
            Logger.getInstance().log(TAG + ".addStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

        // An existing key is only logged. The insert below still runs, so whether a second row
        // appears for the same key depends on the table's constraints.
        if (hasStrKey(key)) {
            Logger.getInstance().log(TAG + ".addStrKey2StrVal already have key=" + key);
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getWritableDatabase();
            if (db == null)
                return;

            Logger.getInstance().log(TAG + ".addStrKey2StrVal key=" + key + ", value=" + val);
            ContentValues values = new ContentValues();
            values.put(DB_STR_2_STR_KEY, key);
            values.put(DB_STR_2_STR_VAL, val);
            // insert returns -1 on failure instead of throwing.
            long recId = db.insert(DB_STR_2_STR_TABLE_NAME, null, values);
            if (recId < 0) {
                Logger.getInstance().log(TAG + ".addStrKey2StrVal failed on saving to db");
                return;
            }
        } catch (SQLException sqlex) {
            Logger.getInstance().log(TAG + ".addStrKey2StrVal can not open db for writeable: " + sqlex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public void updateStrKey(String key, String val) {
        if (key == null || val == null) {
            Logger.getInstance().log(TAG + ".updateStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

        // A missing key is only logged. The query below then finds no row, so nothing is written.
        // setStrVal is the path that inserts.
        if (!hasStrKey(key)) {
            Logger.getInstance().log(TAG + ".updateStrKey2StrVal don't have key=" + key);
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getWritableDatabase();
            if (db == null)
                return;

            cursor = db.query(DB_STR_2_STR_TABLE_NAME, null, DB_STR_2_STR_KEY + "=?", new String[]{key}, null, null, null);
            // The update runs only if a row already matches, so the missing-key case above falls
            // through with no effect.
            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put(DB_STR_2_STR_KEY, key);
                values.put(DB_STR_2_STR_VAL, val);
                Logger.getInstance().log(TAG + ".updateStrKey2StrVal, key=" + key + ", value=" + val);
                // This rewrites every row with this key, not just the one the cursor found.
                db.update(DB_STR_2_STR_TABLE_NAME, values, DB_STR_2_STR_KEY + "=?", new String[]{key});
            }
        } catch (SQLException sqlex) {
            Logger.getInstance().log(TAG + ".updateStrKey2StrVal can not open db for writeable: " + sqlex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public void printStrKey2StrVal() {
        String line = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null)
                return;

            cursor = db.query(DB_STR_2_STR_TABLE_NAME, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                // This assumes str_2_str_table has an "id" column. If it does not, getColumnIndex
                // gives -1 and getInt fails for that index.
                int index = cursor.getInt(cursor.getColumnIndex("id"));
                String key = cursor.getString(cursor.getColumnIndex(DB_STR_2_STR_KEY));
                String val = cursor.getString(cursor.getColumnIndex(DB_STR_2_STR_VAL));
                // Key and value are each printed twice, plain and in parentheses. An empty table
                // logs an empty line.
                line += index + " - " + key + "(" + key + ") - " + val + "(" + val + "); ";
            }
            Logger.getInstance().log(TAG + ".printStrKey2StrVal tuple id - start - end: " + line);
        } catch (SQLException sqlex) {
            Logger.getInstance().log(TAG + ".printStrKey2StrVal can not open db for writeable: " + sqlex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public String getStrVal(String key) {
        String value = null;
        if (key == null)
            return value;

        SQLiteDatabase sdb = null;
        Cursor accountCursor = null;
        try {
            sdb = getReadableDatabase();
            if (sdb == null)
                return value;

            String sql = "select * from " + DB_STR_2_STR_TABLE_NAME + " where " + DB_STR_2_STR_KEY + "=?;";
            accountCursor = sdb.rawQuery(sql, new String[]{key});
            // Only the first row for the key is used if duplicates exist.
            if (accountCursor.moveToNext())
                value = accountCursor.getString(accountCursor.getColumnIndex(DB_STR_2_STR_VAL));
        } catch (SQLiteException e) {
            Logger.getInstance().log(TAG + ".getStrVal " + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (accountCursor != null)
                accountCursor.close();
        }
        return value;
    }

    public void setStrVal(String key, String val) {
        // Null arguments are ignored, which matches the checks inside addStrKey and updateStrKey.
        if (key == null || val == null)
            return;

        // This check and the write are separate database calls with no transaction around them. A
        // read error in hasStrKey returns false, so the value then goes through addStrKey.
        if (hasStrKey(key)) {
            updateStrKey(key, val);
        } else {
            addStrKey(key, val);
        }
    }

    class BinaryRecord {
        int id;
        String name;
        byte[] data;
    }

    public static class StatusTimeRecord {
        public int status;
        public long time;

        public StatusTimeRecord() {
        }

        public StatusTimeRecord(int status, long time) {
            this.status = status;
            this.time = time;
        }
    }

    public static class ConnectedPeriod {
        public boolean connected;
        public long start;
        public long end;

        public ConnectedPeriod() {
        }

        public ConnectedPeriod(boolean connected, long start, long end) {
            this.connected = connected;
            this.start = start;
            this.end = end;
        }
    }

    public static class TypedPeriod {
        public int type;
        public long start;
        public long end;

        public TypedPeriod() {
        }

        public TypedPeriod(int type, long start, long end) {
            this.type = type;
            this.start = start;
            this.end = end;
        }
    }

    public static class StatusPeriod {
        public int status;
        public long start;
        public long end;

        public StatusPeriod() {
        }

        public StatusPeriod(int status, long start, long end) {
            this.status = status;
            this.start = start;
            this.end = end;
        }
    }

    public static class AlivePeriod {
        public long start;
        public long end;

        public AlivePeriod() {
        }

        public AlivePeriod(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }

    public static class StateFlags {
        public boolean primaryFlag = false;
        public boolean secondaryFlag = false;
        public boolean tertiaryFlag = false;
        public int state;

        public StateFlags() {
        }

        public StateFlags(int state, boolean primaryFlag, boolean secondaryFlag, boolean tertiaryFlag) {
            this.state = state;
            this.primaryFlag = primaryFlag;
            this.secondaryFlag = secondaryFlag;
            this.tertiaryFlag = tertiaryFlag;
        }
    }

    public static class DataEntry {
        public String name = null;
        public byte[] key = null;
        public byte[] value = null;

        public DataEntry() {
        }

        public DataEntry(String name, byte[] key, byte[] value) {
            this.name = name;
            this.key = key;
            this.value = value;
        }

        public boolean isValid() {
            // Empty key or value arrays still count as valid. Only null is rejected for them,
            // while name must be non-empty.
            return !StringUtil.isEmpty(name) && key != null && value != null;
        }
    }
}

package com.yy.pushsvc;

import android.content.ComponentName;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every accessor catches database errors itself, logs them and reports them through
 * PushInfoCollector.onDbError, then returns a fallback value (null, -1 or false) instead of
 * throwing.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "PushDBHelper";

    class AccountInfo {
        int type;
        String name;
        byte data[];
    }

    /**
     * One service alive interval. The start and end values are the ones kept in
     * push_svc_alive_time_table.
     */
    public static class AliveTime {
        public AliveTime() {
        }

        public AliveTime(int s, long st, long et) {
            status = s;
            start = st;
            end = et;
        }

        public int status;
        public long start;
        public long end;
    }

    /**
     * The state field is persisted in the version column. The no-arg constructor leaves state at 0
     * and all flags false.
     */
    public static class ControlInfo {
        public ControlInfo() {
        }

        /**
         * The ver argument is stored into state.
         */
        public ControlInfo(int ver, boolean isStop, boolean notRestart, boolean noCrashReport) {
            state = ver;
            stop = isStop;
            this.notRestart = notRestart;
            this.noCrashReport = noCrashReport;
        }

        public int state;
        public boolean stop = false;
        public boolean notRestart = false;
        public boolean noCrashReport = false;
    }

    /**
     * Maps msg_id to the value of the state column for every row whose state is not 0. Returns
     * null only when no database is obtained. On a query error it returns whatever was collected
     * before the failure, possibly an empty map.
     */
    public Map<Long, Long> getUnreportedMsgs() {
        Map<Long, Long> msgs = new HashMap<Long, Long>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = null;
            try {
                db = this.getWritableDatabase();
                if (null == db) {
                    return null;
                }
                cursor = db.query("push_msg", null, "state<>0", null, null, null, null);
                while (cursor.moveToNext()) {
                    long msgid = cursor.getLong(cursor.getColumnIndex("msg_id"));
                    long sequence = cursor.getLong(cursor.getColumnIndex("state"));
                    msgs.put(msgid, sequence);
                }
            } catch (SQLException ex) {
                Logger.getInstance().log(TAG + ".getUnreportedMsgs can not open db for writeable: " + ex.toString());
                PushInfoCollector.getInstance().onDbError();
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return msgs;
    }

    /**
     * Deletes before inserting so push_start_info holds at most one row, which is the row
     * getLastStartTime and getStartTime read. If the insert fails the table is left empty and both
     * getters return -1.
     */
    public boolean setStartTimeInfo(long startTime, int times) {
        boolean ok = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (null != db) {
                Logger.getInstance().log("PushService setStartTimeInfo startTime=" + startTime + ", times=" + times);
                db.delete("push_start_info", null, null);

                ContentValues values = new ContentValues();
                values.put("start_time", startTime);
                values.put("times", times);
                long id = db.insert("push_start_info", null, values);
                if (id < 0) {
                    Logger.getInstance().log(TAG + ".setStartTimeInfo failed on saving to db");
                    ok = false;
                } else {
                    Logger.getInstance().log(TAG + ".setStartTimeInfo" + " successfully save to db");
                    ok = true;
                }
            }
        } catch (SQLiteException ex) {
            Logger.getInstance().log(TAG + ".setStartTimeInfo can not open db for writeable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        }

        return ok;
    }

    /**
     * Returns the times column of the first row. Returns -1 when there is no row, no database or a
     * query error, so -1 cannot be told apart from a stored -1.
     */
    public int getLastStartTime() {
        int times = -1;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            if (null != db) {
                cursor = db.query("push_start_info", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int col;
                    col = cursor.getColumnIndex("times");
                    times = cursor.getInt(col);
                }
            }
        } catch (SQLException ex) {
            times = -1;
            Logger.getInstance().log(TAG + ".getLastStartTime can not open db for readable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return times;
    }

    /**
     * Same fallback as getLastStartTime: -1 for no row, no database or error.
     */
    public long getStartTime() {
        long t = -1;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            if (null != db) {
                cursor = db.query("push_start_info", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int col;
                    col = cursor.getColumnIndex("start_time");
                    t = cursor.getLong(col);
                }
            }
        } catch (SQLException ex) {
            t = -1;
            Logger.getInstance().log(TAG + ".getStartTimes can not open db for readable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return t;
    }

    /**
     * Leaves push_start_info empty, so both start-time getters return -1 until the next
     * setStartTimeInfo.
     */
    public void clearStartTimeInfo() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (null != db) {
                Logger.getInstance().log("PushService.clearStartTimeInfo");
                db.delete("push_start_info", null, null);
            }
        } catch (SQLiteException ex) {
            Logger.getInstance().log(TAG + ".setStartTimeInfo can not open db for writeable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Looks the pair up first so a receiver already stored is not inserted a second time. The null
     * arguments become the text "null" in the lookup.
     */
    public void addReceiver(String pkgName, String className) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = null;
            try {
                db = this.getWritableDatabase();
                if (null == db) {
                    return;
                }

                String where = "pkg_name=? and class_name=?";
                String[] whereArgs = new String[] { String.valueOf(pkgName), String.valueOf(className) };
                cursor = db.query("push_receivers", null, where, whereArgs, null, null, null);
                if (!cursor.moveToNext()) {
                    Logger.getInstance().log(TAG + ".addReceiver not found receiver named " + pkgName + "/" + className);

                    ContentValues values = new ContentValues();
                    values.put("pkg_name", pkgName);
                    values.put("class_name", className);
                    long id = db.insert("push_receivers", null, values);
                    if (id < 0) {
                        Logger.getInstance().log(TAG + ".addReceiver failed on saving receiver to db");
                    }
                } else {
                    Logger.getInstance().log(TAG + ".addReceiver found receiver named " + pkgName + "/" + className);
                }

            } catch (SQLException ex) {
                Logger.getInstance().log(TAG + ".addReceiver can not open db for writeable: " + ex.toString());
                PushInfoCollector.getInstance().onDbError();
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    public void clearAllReceivers() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (null != db) {
                Logger.getInstance().log("PushService.clearAllReceivers");
                db.delete("push_receivers", null, null);
            }
        } catch (SQLiteException ex) {
            Logger.getInstance().log(TAG + ".clearAllReceivers can not open db for writeable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Returns null, never an empty list, when there is no database, no rows or a query error.
     * Callers must treat null as "no receivers".
     */
    public ArrayList<ComponentName> getAppReceivers() {
        ArrayList<ComponentName> receivers = new ArrayList<ComponentName>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = null;
            try {
                db = this.getWritableDatabase();
                if (null == db) {
                    return null;
                }

                cursor = db.query("push_receivers", null, null, null, null, null, null);

                while (cursor.moveToNext()) {
                    ComponentName name = new ComponentName(cursor.getString(cursor.getColumnIndex("pkg_name")), cursor.getString(cursor.getColumnIndex("class_name")));
                    Logger.getInstance().log(TAG + ".getAppReceivers receiver: " + name.toString());
                    receivers.add(name);
                }
            } catch (SQLException ex) {
                Logger.getInstance().log(TAG + ".getAppReceivers can not open db for writeable: " + ex.toString());
                PushInfoCollector.getInstance().onDbError();
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        if (null == receivers || receivers.size() <= 0) {
            return null;
        }

        return receivers;
    }

    /**
     * Reads only the first row. Returns null when the db is unavailable, the table is empty or a
     * query error occurs. A missing column falls back to state -1 or false rather than failing the
     * whole read.
     */
    public ControlInfo getPushCtlInfoFromServer() {
        Cursor cursor = null;
        try {
            ControlInfo ctlInfo = new ControlInfo();

            SQLiteDatabase db = null;
            try {
                db = this.getReadableDatabase();
                if (null == db) {
                    return null;
                }

                cursor = db.query("push_ctl_info_from_server", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int col;

                    col = cursor.getColumnIndex("version");
                    if (col != -1) {
                        ctlInfo.state = cursor.getInt(col);
                    } else {
                        ctlInfo.state = -1;
                        Logger.getInstance().log(TAG + ".getPushCtlInfoFromServer invalid deviceid col=" + col);
                    }

                    col = cursor.getColumnIndex("stop");
                    if (col != -1) {
                        ctlInfo.stop = (cursor.getInt(col) == 1);
                    } else {
                        ctlInfo.stop = false;
                        Logger.getInstance().log(TAG + ".getPushCtlInfoFromServer invalid stop col=" + col);
                    }

                    col = cursor.getColumnIndex("not_restart");
                    if (col != -1) {
                        ctlInfo.notRestart = (cursor.getInt(col) == 1);
                    } else {
                        ctlInfo.notRestart = false;
                        Logger.getInstance().log(TAG + ".getPushCtlInfoFromServer invalid not-restart col=" + col);
                    }

                    col = cursor.getColumnIndex("no_crash_report");
                    if (col != -1) {
                        ctlInfo.noCrashReport = (cursor.getInt(col) == 1);
                    } else {
                        ctlInfo.noCrashReport = false;
                        Logger.getInstance().log(TAG + ".getPushCtlInfoFromServer invalid no-crashreport col=" + col);
                    }
                } else {
                    ctlInfo = null;
                }
            } catch (SQLException ex) {
                ctlInfo = null;
                Logger.getInstance().log(TAG + ".getPushCtlInfoFromServer can not open db for readable: " + ex.toString());
                PushInfoCollector.getInstance().onDbError();
            }

            // The return sits inside the outer try so the finally still closes the cursor after
            // the value is chosen.
            return ctlInfo;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * After this, getPushCtlInfoFromServer returns null until new control info is saved.
     */
    public void removePushCtlInfoFromServer() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (null != db) {
                db.delete("push_ctl_info_from_server", null, null);
            }

        } catch (SQLiteException ex) {
            Logger.getInstance().log(TAG + ".removePushCtlInfoFromServer can not open db for writeable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Keeps at most one row by deleting before inserting. A null ctrlInfo just clears the table
     * and still returns true, so it doubles as a remove. If the insert fails, the old row is
     * already gone.
     */
    public boolean savePushCtlInfoFromServer(ControlInfo ctrlInfo) {
        boolean ok = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (null == db) {
                Logger.getInstance().log(TAG + ".savePushCtlInfoFromServer db=null");
                ok = false;
            } else {
                db.delete("push_ctl_info_from_server", null, null);

                if (null == ctrlInfo) {
                    ok = true;
                    Logger.getInstance().log(TAG + ".savePushCtlInfoFromServer successfully save to db");
                } else {
                    Logger.getInstance().log(TAG + ".savePushCtlInfoFromServer ver=" + ctrlInfo.state + ", stop=" + ctrlInfo.stop + ", notRestart=" + ctrlInfo.notRestart + ", no crashreport=" + ctrlInfo.noCrashReport);

                    ContentValues values = new ContentValues();
                    values.put("version", ctrlInfo.state);
                    // Booleans are stored as 1/0 because the reader treats only the exact value 1
                    // as true.
                    values.put("stop", ctrlInfo.stop ? 1 : 0);
                    values.put("not_restart", ctrlInfo.notRestart ? 1 : 0);
                    values.put("no_crash_report", ctrlInfo.noCrashReport ? 1 : 0);

                    long id = db.insert("push_ctl_info_from_server", null, values);
                    if (id < 0) {
                        ok = false;
                        Logger.getInstance().log(TAG + ".savePushCtlInfoFromServer failed on saving to db");
                    } else {
                        ok = true;
                        Logger.getInstance().log(TAG + ".savePushCtlInfoFromServer successfully save to db");
                    }
                }
            }
        } catch (SQLiteException ex) {
            ok = false;
            Logger.getInstance().log(TAG + ".savePushCtlInfoFromServer can not open db for writeable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        }

        return ok;
    }

    public void addPushSvcRunningTime(long start, long end) {
        // Both bounds must fit a non-negative 32-bit int: 0 and 2147483647 pass, while -1 or
        // 2147483648 are dropped with only a log line and nothing is written.
        if (start > 0x7FFFFFFF || end > 0x7FFFFFFF || start < 0 || end < 0) {
            Logger.getInstance().log(TAG + ".addPushSvcRunningTime invalid args, start=" + start + ", end=" + end);
            return;
        }

        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            if (null == db) {
                return;
            }

            Logger.getInstance().log(TAG + ".addPushSvcRunningTime start=" + start + ", end=" + end);
            ContentValues values = new ContentValues();
            values.put("start", start);
            values.put("end", end);
            long id = db.insert("push_svc_alive_time_table", null, values);
            if (id < 0) {
                Logger.getInstance().log(TAG + ".addPushSvcRunningTime failed on saving to db");
            }
        } catch (SQLException ex) {
            Logger.getInstance().log(TAG + ".addPushSvcRunningTime can not open db for writeable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    public int getAliveTimeCount() {
        return isTableEmpty("push_svc_alive_time_table");
    }

    /**
     * Rewrites only the newest row (highest id), closing the interval opened by the last
     * addPushSvcRunningTime call. The range check matters here because end is concatenated into
     * the SQL text, so it must stay a plain non-negative integer literal.
     */
    public void updatePushSvcRunningTime(long end) {
        if (end > 0x7FFFFFFF || end < 0) {
            Logger.getInstance().log(TAG + ".updatePushSvcRunningTime invalid args, end=" + end);
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getWritableDatabase();
            if (null == db) {
                return;
            }

            cursor = db.rawQuery("SELECT * FROM push_svc_alive_time_table order by id desc limit 1", null);
            if (null != cursor && cursor.moveToNext()) {
                int col;
                col = cursor.getColumnIndex("id");
                if (col != -1) {
                    int id = cursor.getInt(col);
                    // Skips the update when the stored id is not positive.
                    if (id > 0) {
                        db.execSQL("update push_svc_alive_time_table set end=" + end + " where id=" + id + ";");
                    }
                } else {
                    Logger.getInstance().log(TAG + ".updatePushSvcRunningTime invalid index=" + col);
                }
            } else {
                Logger.getInstance().log(TAG + ".updatePushSvcRunningTime failed to get max id");
            }
        } catch (SQLException ex) {
            Logger.getInstance().log(TAG + ".updatePushSvcRunningTime can not open db for writeable: " + ex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

}

package com.yy.pushsvc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Push 服务使用的 SQLite 数据库辅助类。
 */
public class PushDBHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "com.yy.pushsvc.db";


    static public class AliveTime {
        public int status;
        public long start;
        public long end;

        public AliveTime() {

        }
        public AliveTime(int status_, long start_, long end_) {
            status = status_;
            start = start_;
            end = end_;
        }
    }

    static public class AccessRecord {
        public int status;
        public long time;

        public AccessRecord() {

        }
        public AccessRecord(int status_, long time_) {
            status = status_;
            time = time_;
        }
    }

    static public class BoolLongsPair {
        public boolean connected;
        public long start;
        public long end;

        public BoolLongsPair() {

        }
        public BoolLongsPair(boolean connected_, long start_, long end_) {
            connected = connected_;
            start = start_;
            end = end_;
        }
    }

    static public class ControlInfo {
        public int state;
        public boolean flagB = false, flagC = false, flagD = false;

        /**
         * All three flags stay false until set.
         */
        public ControlInfo() {

        }

        public ControlInfo(int state_, boolean flagB_, boolean flagC_, boolean flagD_) {
            state = state_;
            flagB = flagB_;
            flagC = flagC_;
            flagD = flagD_;
        }
    }

    static public class AccountInfo2 {
        public String key = null;
        // 数据内容
        public byte[] data = null;
        // 数据签名
        public byte[] signature = null;

        public AccountInfo2() {

        }
        public AccountInfo2(String key_, byte[] data_, byte[] signature_) {
            key = key_;
            data = data_;
            signature = signature_;
        }

        /**
         * Valid only when key is non-empty by ExceptionUtil.isEmpty and both data and signature
         * are non-null.
         */
        public boolean isValid() {
            return !(ExceptionUtil.isEmpty(key) || (data == null) || (signature == null));
        }
    }


    /**
     * 检查 tcp_status_time_table 表是否存在脏数据:
     * 起始或者截止时间不是一个合理的时间戳。
     */
    private boolean hasDirtyTcpStatusData() {
        boolean toReset = false;

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return toReset;
            }

            cursor = db.rawQuery("select * from push_svc_tcp_time_table;", null);

            long start, end;
            while (cursor.moveToNext()) {
                start = cursor.getLong(cursor.getColumnIndex("start"));
                end = cursor.getLong(cursor.getColumnIndex("end"));

                // A row is dirty when start or end falls outside 0..Integer.MAX_VALUE
                // (2,147,483,647). For example, 1,500,000,000,000 fails this check. The scan stops
                // at the first dirty row.
                if (!((start <= Integer.MAX_VALUE) && (end <= Integer.MAX_VALUE) && (start >= 0) && (end >= 0))) {
                    Logger.getInstance().log("PushDBHelper.dirtyDataInTcpStatusTimeTable, find dirty data, start="+start + ", end="+end);
                    toReset = true;
                    break;
                }

            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.dirtyDataInTcpStatusTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return toReset;
    }


    /**
     * 清除数据库中 tcp_status_time_table 表中起始时间早于 start 的记录。
     */
    public void clearTcpStatusBefore(long start) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        Logger.getInstance().debug("PushDBHelper.clearTcpStatusTimeTableBeforeStart start="+start);

        try {
            db = getWritableDatabase();
            if (null == db) {
                return;
            }

            long lastStart = 0;
            int index;

            // 防呆处理，检查一下清除指定时刻之前的记录后，至少还剩一条记录。
            cursor = db.rawQuery("SELECT start FROM push_svc_tcp_time_table order by id desc limit 1", null);
            if ((cursor != null) && cursor.moveToNext()) {
                index = cursor.getColumnIndex("start");
                if (-1 != index) {
                    lastStart = cursor.getLong(index);
                } else {
                    Logger.getInstance().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart invalid index="+index);
                }
            } else {
                Logger.getInstance().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart failed");
            }

            // The cutoff is the smaller of the argument and the newest row's start. The delete
            // uses a strict "<", so the newest row always survives. For example, if the newest
            // start is 500 and start is 800, the cutoff is 500 and only rows with start below 500
            // go. With an empty table lastStart stays 0, so only negative starts would be removed.
            if (start < lastStart) {
                lastStart = start;
            }
            String sql = "delete from push_svc_tcp_time_table where start<"+lastStart;
            db.execSQL(sql);
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /** 校准 PushService 的 start 对应的 TCP状态表 的记录时间。
     */
    public void reviseTcpStatusTime(long svcStart, long diff) {
        // svcStart must fit a non-negative int. Only the upper bound of diff is checked, so
        // negative corrections pass this guard.
        if (!((svcStart <= Integer.MAX_VALUE) && (diff <= Integer.MAX_VALUE) && (svcStart >= 0))) {
            return;
        }

        Logger.getInstance().debug("PushDBHelper.reviseTcpStatusTimeTable svcStart="+svcStart+", timeDifference="+diff);

        // A zero start or zero diff would change nothing, so the database is not opened.
        if ((svcStart <= 0) || (0 == diff)) {
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cursor2 = null;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return;
            }

            int id;
            long start, end;

            cursor = db.rawQuery("select * from push_svc_tcp_time_table where start="+svcStart+";", null);
            final int rowCount = cursor.getCount();
            Logger.getInstance().debug("PushDBHelper.reviseTcpStatusTimeTable rowCount="+rowCount);

            List<Integer> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(cursor.getColumnIndex("id")));
            }

            // No row has this start, so there is nothing to correct.
            if ((null == ids) || (ids.size() <= 0)) {
                Logger.getInstance().debug("PushDBHelper.reviseTcpStatusTimeTable no ids");
                return;
            }

            // The cutoff id is the lowest id in the trailing run of consecutive matching ids. For
            // example, ids [3, 7, 8, 9] give 7, and [4, 6] give 6. Only that last run, and every
            // later row, is shifted.
            Collections.sort(ids);
            id = ids.get(ids.size()-1);
            for (int i = ids.size()-1; i > 0; --i) {
                if (ids.get(i-1) != ids.get(i)-1) {
                    break;
                }
                id = ids.get(i-1);
            }
            Logger.getInstance().debug("PushDBHelper.reviseTcpStatusTimeTable has "+ids.size()+" ids: "+ ids.toString());
            Logger.getInstance().debug("PushDBHelper.reviseTcpStatusTimeTable use id="+id);

            // 修正这个起始时间之后的，甚至包括这个起始时间的记录。
            if (-1 != id) {
                // Every row from the cutoff id upward gets the same diff added to both start and
                // end. The diff may be negative.
                cursor2 = db.rawQuery("select * from push_svc_tcp_time_table where id>="+id+";", null);
                while (cursor2.moveToNext()) {
                    // Column indexes come from the first cursor. This relies on both queries
                    // selecting the same columns.
                    start = cursor2.getLong(cursor.getColumnIndex("start"));
                    end = cursor2.getLong(cursor.getColumnIndex("end"));
                    long revisedStart = start + diff;
                    long revisedEnd = end + diff;
                    id = cursor2.getInt(cursor.getColumnIndex("id"));

                    Logger.getInstance().log("PushDBHelper.reviseTcpStatusTimeTable id="+id+", start from (" + TimeUtil.formatTime(start) + ") to ("+TimeUtil.formatTime(revisedStart) + "), end from (" + TimeUtil.formatTime(end) + ") to ("+TimeUtil.formatTime(revisedEnd)+")");

                    String sql = "update push_svc_tcp_time_table set start="+revisedStart+",end="+revisedEnd+
                                    " where id="+id+";";
                    db.execSQL(sql);
                }
            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.reviseTcpStatusTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (null != cursor2) {
                cursor2.close();
            }
        }

    }


    /**
     * Returns tcp_connected from the row with the highest id. Returns -1 when the database is
     * unavailable, the table is empty, the column is missing or an SQLException occurs.
     */
    public int getLastTcpConnected() {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        int lastTcpStatus = -1;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return lastTcpStatus;
            }

            int index;

            cursor = db.rawQuery("SELECT tcp_connected FROM push_svc_tcp_time_table order by id desc limit 1", null);
            if ((cursor != null) && cursor.moveToNext()) {
                index = cursor.getColumnIndex("tcp_connected");
                if (-1 != index) {
                    lastTcpStatus = cursor.getInt(index);
                    Logger.getInstance().debug("PushDBHelper.updatePushSvcRunningTime got tcpConnected="+lastTcpStatus);
                } else {
                    Logger.getInstance().log("PushDBHelper.updatePushSvcRunningTime invalid index="+index);
                }
            } else {
                Logger.getInstance().log("PushDBHelper.getLastTcpStatus failed");
            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.getLastTcpStatus can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return lastTcpStatus;
    }


    public void addAppRunningStatus(int status, long start, long end) {
        // Both times must fit a non-negative int, the same range the dirty-data checks accept.
        // Out-of-range rows are logged and never written.
        if (!((start <= Integer.MAX_VALUE) && (end <= Integer.MAX_VALUE) && (start >= 0) && (end >= 0))) {
            Logger.getInstance().log("PushDBHelper.addAppRunningStatusToTimeTable invalid args, status="+status+", start="+start+", end=" + end);
            return;
        }

        SQLiteDatabase db = null;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return;
            }

            Logger.getInstance().log("PushDBHelper.addAppRunningStatusToTimeTable status="+status+", start="+start+", end=" + end);
            ContentValues cv = new ContentValues();
            cv.put("status", status);
            cv.put("start", start);
            cv.put("end", end);
            // insert returns -1 on failure, so a negative result means nothing was saved.
            if (db.insert("app_running_status_table", null, cv) < 0) {
                Logger.getInstance().log("PushDBHelper.addAppRunningStatusToTimeTable failed on saving to db");
                return;
            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.addAppRunningStatusToTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        }
    }

    public int getAppRunningStatusCount() {
        return isTableEmpty("app_running_status_table");
    }

    /**
     * Sets only the end of the row with the highest id. An empty table, or an id that is not
     * positive, leaves every row unchanged.
     */
    public void updateAppRunningStatusEnd(long end) {
        if ( !((end <= Integer.MAX_VALUE) && (end >= 0)) ) {
            Logger.getInstance().log("PushDBHelper.updateAppRunningStatusToTimeTable invalid args, end="+end);
            return;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return;
            }

            int index;
            int id;

            cursor = db.rawQuery("SELECT * FROM app_running_status_table order by id desc limit 1", null);
            if ((cursor != null) && cursor.moveToNext()) {
                index = cursor.getColumnIndex("id");
                if (-1 != index) {
                    id = cursor.getInt(index);
                    if (id > 0) {
                        String sql = "update app_running_status_table set end="+end+
                                " where id="+id+";";
                        db.execSQL(sql);
                    }
                } else {
                    Logger.getInstance().log("PushDBHelper.updateAppRunningStatusToTimeTable invalid index="+index);
                }
            } else {
                Logger.getInstance().log("PushDBHelper.updateAppRunningStatusToTimeTable failed to get max id");
            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.updateAppRunningStatusToTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Logs every row in one line as "id - status - start - end". An empty table logs an empty
     * report.
     */
    public void printAppRunningStatus() {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return;
            }

            cursor = db.query("app_running_status_table", null, null, null, null, null, null);

            long start, end;
            String report = "";
            while (cursor.moveToNext()) {
                start = cursor.getLong(cursor.getColumnIndex("start"));
                end = cursor.getLong(cursor.getColumnIndex("end"));
                report += cursor.getInt(cursor.getColumnIndex("id"))
                        + " - " +cursor.getInt(cursor.getColumnIndex("status"))
                        + " - " + start + "(" + TimeUtil.formatTime(start) + ")"
                        + " - " + end + "(" + TimeUtil.formatTime(end) + "); ";
            }
            Logger.getInstance().log("PushDBHelper.printAppRunningStatus tuple id - status - start - end: " + report);
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.printAppRunningStatus can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null when the database is unavailable or a query fails. Returns an empty list when
     * the table simply has no rows. Callers must handle both.
     */
    public ArrayList<AliveTime> getAppRunningStatusList() {
        SQLiteDatabase db = null;
        ArrayList<AliveTime> ret = null;
        Cursor cursor = null;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return ret;
            }
            ret = new ArrayList<AliveTime>();

            cursor = db.rawQuery("select * from app_running_status_table;", null);

            AliveTime aliveTime;
            while (cursor.moveToNext()) {
                aliveTime = new AliveTime();
                aliveTime.status = cursor.getInt(cursor.getColumnIndex("status"));
                aliveTime.start = cursor.getLong(cursor.getColumnIndex("start"));
                aliveTime.end = cursor.getLong(cursor.getColumnIndex("end"));
                ret.add(aliveTime);
            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.getAppRunningStatusTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
            // Discards any rows already collected, so a partial list is never returned.
            ret = null;
        } finally {
            if (null != cursor) {
                cursor.close();
            }

        }

        return ret;
    }


    /**
     * 检查 app running status 表是否存在脏数据:
     * 起始或者截止时间不是一个合理的时间戳。
     */
    private boolean hasDirtyAppRunningStatus() {
        boolean toReset = false;

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getWritableDatabase();
            if (null == db) {
                return toReset;
            }

            cursor = db.rawQuery("select * from app_running_status_table;", null);

            long start, end;
            while (cursor.moveToNext()) {
                start = cursor.getLong(cursor.getColumnIndex("start"));
                end = cursor.getLong(cursor.getColumnIndex("end"));

                if (!((start <= Integer.MAX_VALUE) && (end <= Integer.MAX_VALUE) && (start >= 0) && (end >= 0))) {
                    Logger.getInstance().log("PushDBHelper.dirtyDataInAppRunningStatusTimeTable, find dirty data, start="+start + ", end="+end);
                    toReset = true;
                    break;
                }

            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.getAppRunningStatusTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbOpenFailed();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return toReset;
    }

}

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
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps two time-range tables: service alive periods and network-type periods. Every method
 * catches SQLException, logs it and reports PushInfoCollector.onDbError() instead of rethrowing,
 * so callers only see a null, false or no-op result.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "PushDBHelper";

    /**
     * Both tables share this id column, and the row with the highest id is treated as the most
     * recent one.
     */
    private static final String COLUMN_ID = "id";

    private static final String PUSH_SVC_NET_TIME_TABLE = "push_svc_net_time_table";
    private static final String COLUMN_NET_TYPE = "type";  // 网络类型 int

    private static final String PUSH_SVC_ALIVE_TIME_TABLE = "push_svc_alive_time_table";
    private static final String COLUMN_START_TIME = "start"; // 起始时间 long
    private static final String COLUMN_END_TIME = "end"; // 结束时间 long

    /**
     * Package-visible inner class, not static, so each instance is tied to a PushDBHelper.
     */
    class AccountInfo {
        int type;
        String name;
        byte[] data;
    }
    
    /**
     * Plain holder for a command name, its numeric key and a time.
     */
    public static class CmdTimeRecord {
        public String cmd;
        public long cmdKey;
        public long time;

        public CmdTimeRecord() {
        }
        
        public CmdTimeRecord(String _cmd, long _cmdKey, long _time) {
            cmd = _cmd;
            cmdKey = _cmdKey;
            time = _time;
        }
    }
    
    /**
     * Plain holder for a state value and three flags, all false by default.
     */
    public static class ControlInfo {
        public int state;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;

        public ControlInfo() {
        }

        public ControlInfo(int _state, boolean _b, boolean _c, boolean _d) {
            state = _state;
            flagB = _b;
            flagC = _c;
            flagD = _d;
        }
    }
    
    public static class AccountInfo2 {
        public String key = null;
        public byte[] data = null;
        public byte[] signature = null;
        public AccountInfo2() {
        }
        public AccountInfo2(String _key, byte[] _data, byte[] _signature) {
            key = _key;
            data = _data;
            signature = _signature;
        }
        /**
         * Valid only when the key is not empty according to ExceptionUtil.isEmpty and both data
         * and signature are non-null. Empty arrays still count as valid.
         */
        public boolean isValid() {
            return (!ExceptionUtil.isEmpty(key) && null != data && null != signature);
        }
    }

    // 打印推送服务运行时长
    public void printPushSvcRunningTime() {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database)
                return;
            cursor = database.query(PUSH_SVC_ALIVE_TIME_TABLE, null,
                    null, null, null, null, null);
            String str = "";
            while (cursor.moveToNext()) {
                long start = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_START_TIME));
                long end = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_END_TIME));
                int id = cursor.getInt(cursor
                        .getColumnIndex(COLUMN_ID));
                str += "" + id + " - " + start + "(" + TimeUtil.formatTime(start) + ") - " + end + "(" + TimeUtil.formatTime(end) + "); ";
            }
            
            Logger.getInstance().info(TAG + ".printPushSvcRunningTime tuple id - start - end: " + str);
        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".printPushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
    }
    
    // 返回所有运行时段
    public Map<Long, Long> getPushSvcRunningTime() {
        // -1 disables the start filter, so all periods are returned.
        return getPushSvcRunningTimeBefore(-1);
    }

    // 获取推送服务运行时长
    // 返回所有start<before(before>0)的运行时段，出错时返回null
    public Map<Long, Long> getPushSvcRunningTimeBefore(long before) {
        Map<Long, Long> result = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database)
                return result;
            result = new TreeMap<Long, Long>();
            if (before>0) {
                cursor = database.rawQuery("select * from " + PUSH_SVC_ALIVE_TIME_TABLE + " where " + COLUMN_START_TIME + "<" + before + ";", null);
            } else {
                cursor = database.rawQuery("select * from " + PUSH_SVC_ALIVE_TIME_TABLE + ";", null);
            }
            while (cursor.moveToNext()) {
                long start = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_START_TIME));
                long end = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_END_TIME));
                result.put(start, end);
            }
        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".getPushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
            result = null;
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
        return result;
    }

    // 是否存在脏的运行时段数据
    private boolean hasDirtyRunningTime() {
        boolean ret = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database) {
                return ret;
            }
            
            cursor = database.rawQuery("select * from " + PUSH_SVC_ALIVE_TIME_TABLE + ";", null);
            while (cursor.moveToNext()) {
                long start = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_START_TIME));
                long end = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_END_TIME));
                // Values above Integer.MAX_VALUE are flagged here too, so this check must change
                // together with the guards in the write methods.
                if (start>Integer.MAX_VALUE || end>Integer.MAX_VALUE || start<0 || end<0) {
                    Logger.getInstance().info(TAG + ".dirtyDataInPushSvcRunningTime, find dirty data, start=" + start + ", end=" + end);
                    ret = true;
                    break;
                }
            }
        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".dirtyDataInPushSvcRunningTime can not open db for writeable: " +e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
        return ret;
    }

    // 清除指定时间前的运行时长纪录
    public void clearPushSvcRunningTimeBeforeStart(long start) {
        Logger.getInstance().debug(TAG + ".clearPushSvcRunningTimeBeforeStart start=" + start);
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database)
                return;
            final String SQL_QUERY_MAX_ID_TIME = "SELECT " + COLUMN_START_TIME + " FROM " + PUSH_SVC_ALIVE_TIME_TABLE + " order by " + COLUMN_ID + " desc limit 1";
            cursor = database.rawQuery(SQL_QUERY_MAX_ID_TIME, null);
            // cursor为空或没有数据时MaxTime保持为0，避免下面的database.execSQL删除整张表上的数据
            long MaxTime = 0;
            if (null!=cursor && cursor.moveToNext()) {
                int time_index = cursor.getColumnIndex(COLUMN_START_TIME);
                if (time_index != -1) {
                    MaxTime = cursor.getLong(time_index);
                } else {
                    Logger.getInstance().info(TAG + ".clearPushSvcRunningTimeBeforeStart invalid index=" + time_index);
                }
            } else {
                Logger.getInstance().info(TAG + ".clearPushSvcRunningTimeBeforeStart failed");
            }
            // 取得start和有效时间中的较小的那个
            start = start < MaxTime ? start : MaxTime;
            // Strict "<" keeps the row whose start equals the clamped value, so the row with the
            // highest id always survives. Example: start=1000 and the latest row's start=800 gives
            // "start<800", so the latest row stays even though 800 < 1000.
            final String SQL_DELETE_SERVERTIME = "delete from "
                    + PUSH_SVC_ALIVE_TIME_TABLE + " where "
                    + COLUMN_START_TIME + "<" + start;
            database.execSQL(SQL_DELETE_SERVERTIME);
        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".clearPushSvcRunningTimeBeforeStart can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
    }

    public void revisePushSvcRunningTime(long svcStart, long timeDifference) {
        // Rejects values outside the int range that the write paths accept. timeDifference is only
        // bounded above, so a negative shift can pass.
        if (svcStart>Integer.MAX_VALUE || timeDifference>Integer.MAX_VALUE || svcStart<0)
            return;
        Logger.getInstance().debug(TAG + ".revisePushSvcRunningTime svcStart=" + svcStart + ", timeDifference=" + timeDifference);
        // Zero svcStart or a zero shift means nothing to revise, so the database is never opened.
        if (svcStart<=0 || timeDifference==0)
            return;
        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database) {
                return;
            }
            cursor = database.rawQuery("select * from " + PUSH_SVC_ALIVE_TIME_TABLE + " where " + COLUMN_START_TIME + "=" + svcStart + ";", null);
            int c = cursor.getCount();
            int ret = -1;
            List<Integer> ids = new ArrayList<Integer>();
            Logger.getInstance().debug(TAG + ".revisePushSvcRunningTime rowCount=" + c);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                ids.add(id);
            }
            // Only the trailing run of consecutive ids is used. Example: matching ids [3,7,8,9]
            // give ret=7, so row 3 is left alone.
            if (null!=ids && ids.size()>0) {
                Collections.sort(ids);
                int count = ids.size();
                // 从最大的id开始向前找连续的id段
                ret = ids.get(count-1);
                for(int i=(count-1); i>0; --i) {
                    if ((ids.get(i-1)) == (ids.get(i)-1)) {
                        ret = ids.get(i-1);
                    } else {
                        break;
                    }
                }
                Logger.getInstance().debug(TAG + ".revisePushSvcRunningTime has " + count + " ids: " + ids.toString());
                Logger.getInstance().debug(TAG + ".revisePushSvcRunningTime use id=" + ret);
                if (ret!=-1) {
                    // 找到id>=ret的记录，并更新时间
                    cursor2 = database.rawQuery("select * from " + PUSH_SVC_ALIVE_TIME_TABLE + " where " + COLUMN_ID + ">=" + ret + ";", null);
                    while (cursor2.moveToNext()) {
                        long start = cursor2.getLong(cursor.getColumnIndex(COLUMN_START_TIME));
                        long end = cursor2.getLong(cursor.getColumnIndex(COLUMN_END_TIME));
                        long rStart = start+timeDifference;
                        long rEnd = end+timeDifference;
                        int id = cursor2.getInt(cursor.getColumnIndex(COLUMN_ID));
                        Logger.getInstance().debug(TAG + ".revisePushSvcRunningTime id="+ id + ", start from (" + TimeUtil.formatTime(start) + ") to (" + TimeUtil.formatTime(rStart) + "), end from (" + TimeUtil.formatTime(end) + ") to (" + TimeUtil.formatTime(rEnd) + ")");
                        final String SQL_UPDATE = "update " + PUSH_SVC_ALIVE_TIME_TABLE + 
                                " set " + COLUMN_START_TIME + "=" + rStart + "," + COLUMN_END_TIME + "=" + rEnd + 
                                " where " + COLUMN_ID + "=" + id + ";";
                        database.execSQL(SQL_UPDATE);
                    }
                }
            } else {
                Logger.getInstance().debug(TAG + ".revisePushSvcRunningTime no ids");
            }
        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".revisePushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
            if (null != cursor2) {
                cursor2.close();
                cursor2 = null;
            }
        }
    }
    
    /**
     * Appends one network period. Values outside 0..Integer.MAX_VALUE are logged and dropped.
     */
    public void addNetworkStatusToTimeTable(int type, long start, long end) {
        // 参数检查
        if (start>Integer.MAX_VALUE || end>Integer.MAX_VALUE || start<0 || end<0) {
            Logger.getInstance().info(TAG + ".addNetworkStatusToTimeTable invalid args" + ", type=" + type + ", start=" + start + ", end=" + end);
            return;
        }
        
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database) {
                return;
            }
            Logger.getInstance().info(TAG + ".addNetworkStatusToTimeTable type=" + type + ", start=" + start + ", end=" + end);
            // 写入数据
            ContentValues values = new ContentValues();
            values.put(COLUMN_NET_TYPE, type);
            values.put(COLUMN_START_TIME, start);
            values.put(COLUMN_END_TIME, end);
            // insert returns -1 on failure instead of throwing, which is why rowId is checked
            // here.
            long rowId = database.insert(PUSH_SVC_NET_TIME_TABLE, null, values);
            if (rowId < 0) { 
                Logger.getInstance().info(TAG + ".addNetworkStatusToTimeTable failed on saving to db");
            }
        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".addNetworkStatusToTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
    }
    
    public int getNetworkStatusCount() {
        return isTableEmpty(PUSH_SVC_NET_TIME_TABLE);
    }

    /**
     * Only the end of the newest network row (highest id) is moved, so the currently open period
     * is extended. Nothing happens when the table is empty.
     */
    public void updateNetworkStatusToTimeTable(long end) {
        // 参数检查
        if (end>Integer.MAX_VALUE || end<0) {
            Logger.getInstance().info(TAG + ".updateNetworkStatusToTimeTable invalid args" + ", end=" + end);
            return;
        }
        
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database) {
                return;
            }
            final String SQL_QUERY_MAX_ID = "SELECT * FROM " + PUSH_SVC_NET_TIME_TABLE + " order by " + COLUMN_ID + " desc limit 1";
            cursor = database.rawQuery(SQL_QUERY_MAX_ID, null);
            // cursor为空或没有数据时不更新最后一条的时间
            if (null!=cursor && cursor.moveToNext()) {
                int id_index = cursor.getColumnIndex(COLUMN_ID);
                if (id_index != -1) {
                    int id = cursor.getInt(id_index);
                    // Ids that are not positive are skipped, so no update runs for them.
                    if (id>0) {
                        final String SQL_UPDATE = "update " + PUSH_SVC_NET_TIME_TABLE +
                                " set " + COLUMN_END_TIME + "=" + end + 
                                " where " + COLUMN_ID + "=" + id + ";";
                        database.execSQL(SQL_UPDATE);
                    }
                } else {
                    Logger.getInstance().info(TAG + ".updateNetworkStatusToTimeTable invalid index=" + id_index);
                }
            } else {
                Logger.getInstance().info(TAG + ".updateNetworkStatusToTimeTable failed to get max id");
            }

        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".updateNetworkStatusToTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
    }
    
    /**
     * Logs every network row as id - type - start - end in one line.
     */
    public void printNetworkStatus() {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getWritableDatabase();
            if (null==database) {
                return;
            }
            cursor = database.query(PUSH_SVC_NET_TIME_TABLE, null,
                    null, null, null, null, null);
            String str = "";
            while (cursor.moveToNext()) {
                long start = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_START_TIME));
                long end = cursor.getLong(cursor
                        .getColumnIndex(COLUMN_END_TIME));
                int id = cursor.getInt(cursor
                        .getColumnIndex(COLUMN_ID));
                int type = cursor.getInt(cursor
                        .getColumnIndex(COLUMN_NET_TYPE));
                str += "" + id + " - " + type + " - " + start + "(" + TimeUtil.formatTime(start) + ") - " + end + "(" + TimeUtil.formatTime(end) + "); ";
            }
            
            Logger.getInstance().info(TAG + ".printNetworkStatus tuple id - type - start - end: " + str);
        } catch (SQLException e) {
            Logger.getInstance().info(TAG + ".printNetworkStatus can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }
    }

}

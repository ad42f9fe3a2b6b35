package com.yy.pushsvc;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.yy.pushsvc.message.PushMessage;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.StringUtil;
import com.yy.pushsvc.util.TimeUtil;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PushDBHelper extends SQLiteOpenHelper {
	
	private static final String TAG = "PushDBHelper";
	/**
	 * File name handed to SQLiteOpenHelper; every table in this class lives in this one database
	 * file.
	 */
	private static String DB_NAME = "com.yy.pushsvc.db";
	/**
	 * Version 8 matches upgrade7to8, the last step. Raising it needs a public
	 * upgrade8to9(SQLiteDatabase) returning boolean, because onUpgrade finds steps by that name
	 * and calls rebuildDB, dropping every table, when one is missing. The new schema must also go
	 * into onCreate and rebuildDB so that new, upgraded and rebuilt databases agree.
	 */
	private static int DB_VERSION = 8;
		
	/**
	 * One push_account_info row as read by getPushAccountInfo: type comes from appid, name from
	 * account and data from the ticket column as a blob. Because it is a non-static inner class,
	 * instances exist only through a PushDBHelper.
	 */
	class AccountInfo {
		String name;
		int type;
		byte[] data;
	}
	
	/**
	 * One app_net_access_table row, filled by getAppNetworkAccess from the status and time
	 * columns; each row is a single event time, not a period.
	 */
	public static class AccessRecord
	{
		public int status;
		public long time;
		
		public AccessRecord() { }
		public AccessRecord(int status, long time)
		{
			this.status = status;
			this.time = time;
		}
	}
	
	/**
	 * One push_cmd_time_table row as getCmdTime returns it; cmd is the table's primary key, and
	 * cmdKey and time are the two values updateCmdTime last wrote for it.
	 */
	public static class CmdTimeRecord
	{
		public String cmd;
		public long cmdKey;
		public long time;
		
		public CmdTimeRecord() { }
		public CmdTimeRecord(String cmd, long cmdKey, long time)
		{
			this.cmd = cmd;
			this.cmdKey = cmdKey;
			this.time = time;
		}
	}
	
	/**
	 * One app_running_status_table row for getAppRunningStatusList: the status and the start and
	 * end of its period.
	 */
	public static class AliveTime
	{
		public int status;
		public long start;
		public long end;
		
		public AliveTime() { }
		public AliveTime(int status, long start, long end)
		{
			this.status = status;
			this.start = start;
			this.end = end;
		}
	}
	
	/**
	 * One push_svc_net_time_table row for getNetStatusTimeTable: the network type from the type
	 * column and the period's start and end.
	 */
	public static class IntLongsRecord
	{
		public int type;
		public long start;
		public long end;
		
		public IntLongsRecord() { }
		public IntLongsRecord(int type, long start, long end)
		{
			this.type = type;
			this.start = start;
			this.end = end;
		}
	}
	
    public static class TimeRange
    {
    	public long start;
    	public long end;
    	
    	public TimeRange() { }
    	public TimeRange(long start, long end)
    	{
    		this.start = start;
    		this.end = end;
    	}
    }

	/**
	 * Server control flags kept in push_ctl_info_from_server. savePushCtlInfoFromServer writes
	 * each boolean as 1 or 0, and getPushCtlInfoFromServer turns only a stored 1 back into true,
	 * so these defaults of false are also what a missing column reads as.
	 */
	public static class ControlInfo
	{
		public boolean stop = false;
	   	public boolean notRestart = false;
	   	public boolean noCrashReport = false;
	   	
	   	public int version;
	   	
	   	public ControlInfo() { }
	   	public ControlInfo(int version, boolean stop, boolean notRestart, boolean noCrashReport)
	   	{
	   		this.version = version;
	   		this.stop = stop;
	   		this.notRestart = notRestart;
	   		this.noCrashReport = noCrashReport;
	   	}
	}
	
	/**
	 * Device record kept in push_info: key maps to the token column, data to deviceid and
	 * signature to mac, see getPushDeviceInfo and savePushDeviceInfo.
	 */
	public static class AccountInfo2 {
		public String key = null;
		public byte[] data = null;
		public byte[] signature = null;
		
		public AccountInfo2() { }
		public AccountInfo2(String key, byte[] data, byte[] signature) {
			this.key = key;
			this.data = data;
			this.signature = signature;
		}
		
		/**
		 * True only when ExceptionUtil.isEmpty(key) is false and both byte arrays are set;
		 * savePushDeviceInfo tests its three fields for null itself instead of calling this.
		 */
		public boolean isValid() {
			if(!ExceptionUtil.isEmpty(key) && data != null && signature != null)
				return true;
			
			return false;
		}
	}
    
	/**
	 * Opens nothing yet: SQLiteOpenHelper creates or upgrades the file on the first
	 * getReadableDatabase or getWritableDatabase call, and that is when onCreate, onUpgrade or
	 * onDowngrade runs.
	 */
	public PushDBHelper(Context context) { super(context, DB_NAME, null, DB_VERSION); }
	
	// 检查column是否存在
    private boolean columnExists(SQLiteDatabase db, String tableName, String materialKey) {
        // Reads the column names from an empty result: LIMIT 0 returns no rows, but the cursor
        // still knows every column, so getColumnIndex is -1 only for a missing column. Any
        // failure, a missing table included, is logged and reported and gives false, which
        // upgrade2to3 takes to mean that the column must be added.
        Cursor cursor = null;
        boolean exists = false;
        try {
            // Select All Query
            String selectQuery = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor != null && cursor.getColumnIndex(materialKey) != -1) {
                exists = true;
            }
        } catch (Exception e) {
        	Logger.getInstance().SetLog("PushDBHelper.checkColumnExists... error" + e.getMessage());
        	PushInfoCollector.getInstance().onDbError();
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return exists;
    }
    
    // 检查table是否存在
    public boolean tableExists(SQLiteDatabase db, String tableName) {
        // Counts sqlite_master rows of type 'table' with the trimmed name, passed as a bound
        // argument rather than spliced into the SQL. A count above zero means the table exists; a
        // null name, a failed query or no row all give false, so rebuildDB and rebuildTables then
        // skip the drop for that table.
        boolean ret = false;
        Cursor cursor = null;
        try {
            if (null != tableName) {
                tableName = tableName.trim();
                // 检查SQL
                String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";

                cursor = db.rawQuery(sql, new String[] { tableName });

                // 如果表存在,返回值为1,否则为0
                if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                    ret = true;
                }
            }
        } catch (Exception e) {
        	Logger.getInstance().SetLog("PushDBHelper.isTableExist... error" + e.getMessage());
        	PushInfoCollector.getInstance().onDbError();
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ret;
    }
    
    /*
     * 参数：表名
     * 返回值：
     * 1       表为空
     * 0       表非空
     * -1      状态错误
     */
    private int isTableEmpty(String tableName) {
        // Returns 1 for an empty table, 0 for a table with rows and -1 when the name is null, the
        // database is null, the count column can't be found or the query fails. The get...Count
        // methods pass this code straight through, so callers receive these three values, never an
        // actual row count.
        int result = -1;
        int tableCount = -1;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        if (tableName == null) {
            return result;
        }
        try {
            try {
                db = getWritableDatabase();
                if (db == null) {
                    return result;
                }

                String sql = "SELECT count(*) FROM " + tableName;
                cursor = db.rawQuery(sql, null);
                if (cursor != null && cursor.moveToNext()) {
                    // SQLite names the result column of SELECT count(*) literally count(*), so
                    // this finds column 0; tableCount holds that index first and is then
                    // overwritten with the count itself.
                    tableCount = cursor.getColumnIndex("count(*)");
                    if (tableCount != -1) {
                        tableCount = cursor.getInt(tableCount);
                        if (tableCount == 0) {
                            result = 1;
                        } else if (tableCount > 0) {
                            result = 0;
                        }
                    } else {
                    	Logger.getInstance().SetLog("PushDBHelper.isTableEmpty invalid index=" + tableCount);
                    }
                } else {
                	// A cursor with no row is treated the same as a count of zero and reported as
                	// an empty table.
                	Logger.getInstance().SetLog("PushDBHelper.isTableEmpty is empty");
                    result = 1;
                }
            } catch (SQLException e) {
            	Logger.getInstance().SetLog("PushDBHelper.isTableEmpty can not open db for writeable: " + e.toString());
            	PushInfoCollector.getInstance().onDbError();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
    
  //重建db
    private void rebuildDB(SQLiteDatabase db) {
        // Drops each of the fifteen known tables that exists and recreates them all with the
        // current schema, so every stored value is lost. onUpgrade calls this when a step fails.
        // There is no catch here, so a failing statement leaves onUpgrade and reaches whatever
        // call was opening the database.
        Logger.getInstance().SetLog("PushDBHelper.rebuildDB");
        // Checking for the table first avoids an error from dropping a table that an older schema
        // never had.
        if (tableExists(db, "push_info")) {
            db.execSQL("drop table push_info;");
        }
        if (tableExists(db, "push_ctl_info")) {
            db.execSQL("drop table push_ctl_info;");
        }
        if (tableExists(db, "push_jni_watcher")) {
            db.execSQL("drop table push_jni_watcher;");
        }
        if (tableExists(db, "push_account_info")) {
        	db.execSQL("drop table push_account_info;");
        }
        if (tableExists(db, "push_msg")) {
        	db.execSQL("drop table push_msg;");
        }
        if (tableExists(db, "push_start_info")) {
        	db.execSQL("drop table push_start_info;");
        }
        if (tableExists(db, "push_receivers")) {
        	db.execSQL("drop table push_receivers;");
        }
        if (tableExists(db, "push_ctl_info_from_server")) {
        	db.execSQL("drop table push_ctl_info_from_server;");
        }
        if (tableExists(db, "push_svc_alive_time_table")) {
        	db.execSQL("drop table push_svc_alive_time_table;");
        }
        if (tableExists(db, "push_svc_net_time_table")) {
        	db.execSQL("drop table push_svc_net_time_table;");
        }
        if (tableExists(db, "push_svc_tcp_time_table")) {
        	db.execSQL("drop table push_svc_tcp_time_table;");
        }
        if (tableExists(db, "app_running_status_table")) {
        	db.execSQL("drop table app_running_status_table;");
        }
        if (tableExists(db, "app_net_access_table")) {
        	db.execSQL("drop table app_net_access_table;");
        }
        if (tableExists(db, "push_cmd_time_table")) {
        	db.execSQL("drop table push_cmd_time_table;");
        }
        if (tableExists(db, "str_2_str_table")) {
        	db.execSQL("drop table str_2_str_table;");
        }

        // Types such as long and varchar(64) are accepted through SQLite's type affinity and do
        // not limit value length; these statements must stay identical to those in onCreate.
        db.execSQL("create table push_info(" +
                "token varchar(64), " +
                "deviceid varchar(64), " +
                "mac varchar(64)" +
                ");");
        db.execSQL("create table push_ctl_info(" +
                "test integer" +
                ");");
        db.execSQL("create table push_jni_watcher(" +
                "pid integer" +
                ");");
        db.execSQL("create table push_account_info(" +
                "appid integer primary key, " +
        		"account varchar(64), " +
                "ticket varchar(64)" +
                ");");
        // id is autoincrement, so a larger id always means a later insert; recordMsg's trimming
        // keeps the largest ids on that basis.
        db.execSQL("create table push_msg(" +
                "id integer primary key autoincrement, " +
        		"msg_id long, " +
                "msg_body varchar(4096), " +
                "state long" +
                ");");
        db.execSQL("create table push_start_info(" +
        		"start_time long, " +
        		"times integer" +
        		");");
        // The autoincrement id is only a row key; addReceiver matches rows on both name columns.
        db.execSQL("create table push_receivers(" +
                "id integer primary key autoincrement, " +
        		"pkg_name varchar(128), " +
                "class_name varchar(128)" +
                ");");
        db.execSQL("create table push_ctl_info_from_server(" +
        		"version integer, " +
                "stop integer, " + 
                "not_restart integer, " +
                "no_crash_report integer" +
                ");");
        // In this table and the next four, the autoincrement id defines the newest row: the
        // update, clear and revise methods order by id, not by time.
        db.execSQL("create table push_svc_alive_time_table(" +
        		"id integer primary key autoincrement, " +
        		"start long, " +
        		"end long" +
        		");");
        db.execSQL("create table push_svc_net_time_table(" + 
        		"id integer primary key autoincrement, " +
        		"type integer, " +
        		"start long, " +
        		"end long" + 
        		");");
        db.execSQL("create table push_svc_tcp_time_table(" +
        		"id integer primary key autoincrement, " +
        		"tcp_connected integer, " +
        		"start long, " +
        		"end long" +
        		");");
        db.execSQL("create table app_running_status_table(" +
        		"id integer primary key autoincrement, " +
        		"status integer, " +
        		"start long, " +
        		"end long" + 
        		");");
        db.execSQL("create table app_net_access_table(" +
        		"id integer primary key autoincrement, " +
        		"status integer, " +
        		"time long" +
        		");");
        // cmd is the primary key, so updateCmdTime must update an existing row rather than insert
        // a second one, which would fail the constraint.
        db.execSQL("create table push_cmd_time_table(" +
        		"cmd varchar(64) primary key, " +
        		"cmd_key long, " + 
        		"time long" +
        		");");
        // Keys are not declared unique; keeping one row per key_str is left to setStrVal.
        db.execSQL("create table str_2_str_table(" +
        		"id integer primary key autoincrement, " +
        		"key_str varchar(128), " +
        		"val_str varchar(128)" +
        		");");
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs when the database file has no version yet and creates the full version-8 schema in
		// one pass. An SQLException stops at the failing statement, leaving the later tables
		// uncreated, and is only logged and reported, so SQLiteOpenHelper still records the new
		// version.
		Logger.getInstance().SetLog("PushDBHelper.onCreate ver=" + DB_VERSION);
		try {
			db.execSQL("create table push_info(" +
						"token varchar(64), " +
						"deviceid varchar(64), " +
			            "mac varchar(64)" +
						");");
			db.execSQL("create table push_ctl_info(" +
						"test integer" +
						");");
			db.execSQL("create table push_jni_watcher(" +
						"pid integer" +
						");");
			db.execSQL("create table push_account_info(" +
                        "appid integer primary key, " +
		 				"account varchar(64), " +
                        "ticket varchar(64)" +
					    ");");
			db.execSQL("create table push_msg(" +
		                "id integer primary key autoincrement, " +
				        "msg_id long, " +
		                "msg_body varchar(4096), " +
		                "state long" +
		                ");");
			db.execSQL("create table push_start_info(" +
	        		"start_time long, " +
	        		"times integer" +
	        		");");
			db.execSQL("create table push_receivers(" +
	                "id integer primary key autoincrement, " +
	        		"pkg_name varchar(128), " +
	                "class_name varchar(128)" +
	                ");");
			db.execSQL("create table push_ctl_info_from_server(" +
	        		"version integer, " +
                    "stop integer, " + 
                    "not_restart integer, " +
                    "no_crash_report integer" +
	                ");");
			db.execSQL("create table push_svc_alive_time_table(" +
	        		"id integer primary key autoincrement, " +
	        		"start long, " +
	        		"end long" +
	        		");");
			db.execSQL("create table push_svc_net_time_table(" + 
	        		"id integer primary key autoincrement, " +
	        		"type integer, " +
	        		"start long, " +
	        		"end long" + 
	        		");");
			db.execSQL("create table push_svc_tcp_time_table(" +
	        		"id integer primary key autoincrement, " +
	        		"tcp_connected integer, " +
	        		"start long, " +
	        		"end long" +
	        		");");
			db.execSQL("create table app_running_status_table(" +
	        		"id integer primary key autoincrement, " +
	        		"status integer, " +
	        		"start long, " +
	        		"end long" + 
	        		");");
			db.execSQL("create table app_net_access_table(" +
	        		"id integer primary key autoincrement, " +
	        		"status integer, " +
	        		"time long" +
	        		");");
			db.execSQL("create table push_cmd_time_table(" +
	        		"cmd varchar(64) primary key, " +
	        		"cmd_key long, " + 
	        		"time long" +
	        		");");
			db.execSQL("create table str_2_str_table(" +
	        		"id integer primary key autoincrement, " +
	        		"key_str varchar(128), " +
	        		"val_str varchar(128)" +
	        		");");
		} catch (SQLException e) {
        	Logger.getInstance().SetLog("PushDBHelper.onCreate can not create db error: " + e.toString());
        	PushInfoCollector.getInstance().onDbError();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the steps from oldVersion to newVersion in order: from 5 to 8 it calls upgrade5to6,
        // upgrade6to7 and upgrade7to8 on the same db. The first step that returns false or throws
        // leads to rebuildDB and ends the loop, since the rebuilt schema is already current.
        Logger.getInstance().SetLog("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        for (int i = oldVersion; i < newVersion; i++) {
            try {
                // The step method is looked up by reflection under the name "upgrade" + i + "to"
                // + (i + 1). It must be public, since getMethod sees only public members, and it
                // must take one SQLiteDatabase and return boolean. Any exception in the lookup,
                // the invoke or the cast sends the loop to rebuildDB. A null return also counts,
                // because unboxing it throws.
                Method method = this.getClass().getMethod("upgrade" + i + "to" + (i + 1), SQLiteDatabase.class);
                // Each step catches its own SQLException and returns false, so a failed ALTER or
                // CREATE usually arrives here as false rather than as an exception.
                boolean successed = (Boolean) (method.invoke(this, db));
                if (!successed) {
                    rebuildDB(db);
                    break;
                }
            } catch (Exception e) {
            	Logger.getInstance().SetLog("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", " + "newVer=" + newVersion + "err=" + e.toString());
                rebuildDB(db);
                break;
            }
        }
	}
	
	@Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
        	// Overriding this replaces SQLiteOpenHelper's default, which throws when the stored
        	// version is higher; here a downgrade is only logged and the existing tables are kept
        	// as they are.
        	Logger.getInstance().SetLog("PushDBHelper.onDowngrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        } catch (SQLException e) {
        	Logger.getInstance().SetLog("can not drop db, error=" + e.toString());
        	PushInfoCollector.getInstance().onDbError();
        }
    }
	
	//升级 
    public boolean upgrade1to2(SQLiteDatabase db) {
    	// Adds msg_body and state to push_msg without checking first; an ALTER that finds a column
    	// already present throws, the step returns false and onUpgrade rebuilds the whole
    	// database.
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade1to2");
        boolean ret = false;
        try {
            db.execSQL("alter table push_msg add msg_body varchar(4096);");
            db.execSQL("alter table push_msg add state long;");
            ret = true;
        } catch (SQLException e) {
        	Logger.getInstance().SetLog("PushDBHelper.onUpgrade1to2 can not alert db " + e.toString());
        	PushInfoCollector.getInstance().onDbError();
        }
        return ret;
    }
    
    // 升级2-3 增加deviceid和mac。
    public boolean upgrade2to3(SQLiteDatabase db) {
        // Unlike upgrade1to2, this step checks before altering: deviceid and mac are each added
        // only when columnExists reports them missing, and push_info is created whole when absent.
        // The other two tables use create if not exists, so running the step again leaves them as
        // they are and still returns true.
        Logger.getInstance().SetLog("PushDBHelper.onUpgrade2to3");
        boolean ret = false;
        try {
            if (tableExists(db, "push_info")) {
            	if (!columnExists(db, "push_info", "deviceid")) {
            		db.execSQL("alter table push_info add deviceid varchar(64);");
            	} else {
            		Logger.getInstance().SetLog("PushDBHelper.onUpgrade2to3 deviceid has deviceid");
            	}

            	if (!columnExists(db, "push_info", "mac")) {
            		db.execSQL("alter table push_info add mac varchar(64);");
            	} else {
            		Logger.getInstance().SetLog("PushDBHelper.onUpgrade2to3 deviceid has mac");
            	}
            } else {
            	db.execSQL("create table if not exists push_info(" +
                        "token varchar(64), " +
                        "deviceid varchar(64), " +
                        "mac varchar(64)" +
                        ");");
            }

            db.execSQL("create table if not exists push_ctl_info(test integer);");
            db.execSQL("create table if not exists push_jni_watcher(pid integer);");
            
            ret = true;
        } catch (SQLException e) {
        	Logger.getInstance().SetLog("PushDBHelper.onUpgrade2to3 can not alert db " + e.toString());
        	PushInfoCollector.getInstance().onDbError();
        }
        return ret;
    }
    
    // 升级3-4 增加push_start_info表
    public boolean upgrade3to4(SQLiteDatabase db) {
    	// create table if not exists lets this step return true when push_start_info is already
    	// there, instead of sending onUpgrade into a rebuild.
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade3to4");
    	boolean ret = false;
    	try {
    		db.execSQL("create table if not exists push_start_info(" +
    				"start_time long, " +
    				"times integer" + 
    				");");
    		ret = true;
    	} catch (SQLException e) {
    		Logger.getInstance().SetLog("PushDBHelper.onUpgrade3to4 can not alert db " + e.toString());
    		PushInfoCollector.getInstance().onDbError();
    	}
    	return ret;
    }
    
    // 升级4-5 增加push_receivers表，记录receiver的包名和类名
    public boolean upgrade4to5(SQLiteDatabase db) {
    	// Same pattern as upgrade3to4: if not exists keeps an existing push_receivers table and
    	// its rows.
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade4to5");
    	boolean ret = false;
    	try {
    		db.execSQL("create table if not exists push_receivers(" +
    				"id integer primary key autoincrement, " +
    				"pkg_name varchar(128), " + 
    				"class_name varchar(128)" +
    				");");
    		ret = true;
    	} catch (SQLException e) {
    		Logger.getInstance().SetLog("PushDBHelper.onUpgrade4to5 can not alert db " + e.toString());
    		PushInfoCollector.getInstance().onDbError();
    	}
    	return ret;
    }
    
    // 升级5-6 增加push_ctl_info_from_server表
    public boolean upgrade5to6(SQLiteDatabase db) {
    	// The columns match onCreate; if not exists keeps a table that is already present and
    	// returns true.
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade5to6");
    	boolean ret = false;
    	try {
    		db.execSQL("create table if not exists push_ctl_info_from_server(" +
    				"version integer, " +
    				"stop integer, " + 
    				"not_restart integer, " +
    				"no_crash_report integer" +
    				");");
    		ret = true;
    	} catch (SQLException e) {
    		Logger.getInstance().SetLog("PushDBHelper.onUpgrade5to6 can not alert db " + e.toString());
    		PushInfoCollector.getInstance().onDbError();
    	}
    	return ret;
    }
    
    // 升级6-7 增加几个表
    public boolean upgrade6to7(SQLiteDatabase db) {
    	// These four creates have no if not exists: if any of the tables is already present the
    	// SQLException makes the step return false, and onUpgrade then calls rebuildDB, which
    	// drops all stored data.
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade6to7");
    	boolean ret = false;
    	try {
    		db.execSQL("create table push_svc_alive_time_table(" +
            		"id integer primary key autoincrement, " +
            		"start long, " +
            		"end long" +
            		");");
    		
    		db.execSQL("create table push_svc_net_time_table(" +
            		"id integer primary key autoincrement, " +
            		"type integer, " +
            		"start long, " +
            		"end long" + 
            		");");
    		
    		db.execSQL("create table push_svc_tcp_time_table(" +
            		"id integer primary key autoincrement, " +
            		"tcp_connected integer, " +
            		"start long, " + 
            		"end long" + 
            		");");
    		
    		db.execSQL("create table app_running_status_table(" +
            		"id integer primary key autoincrement, " +
            		"status integer, " +
            		"start long, " + 
            		"end long" +
            		");");
    		ret = true;
    	} catch (SQLException e) {
    		Logger.getInstance().SetLog("PushDBHelper.onUpgrade6to7 can not alert db " + e.toString());
    		PushInfoCollector.getInstance().onDbError();
    	}
    	return ret;
    }
    
    // 升级7-8 增加一个表str_2_str_table
    public boolean upgrade7to8(SQLiteDatabase db) {
    	// No if not exists here either, so an existing str_2_str_table makes the step fail and
    	// onUpgrade rebuild the database.
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade7to8");
    	boolean ret = false;
    	try {
    		db.execSQL("create table str_2_str_table(" +
            		"id integer primary key autoincrement, " +
            		"key_str varchar(128), " +
            		"val_str varchar(128)" + 
            		");");
    		ret = true;
    	} catch (SQLException e) {
    		Logger.getInstance().SetLog("PushDBHelper.onUpgrade7to8 can not alert db " + e.toString());
    		PushInfoCollector.getInstance().onDbError();
    	}
    	return ret;
    }
	
	// 读取测试标志
    public boolean readTestFlag() {
        // Reads test from the first push_ctl_info row; only a stored 1 gives true, and an empty
        // table, a null database or a read error all give false.
        boolean ret = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            try {
                db = getReadableDatabase();
                if (db == null) {
                    return ret;
                }

                cursor = db.query("push_ctl_info", null, null, null, null, null, null);
                int test = -1;
                if (cursor.moveToFirst()) {
                    test = cursor.getInt(cursor.getColumnIndex("test"));                
                }
                ret = test == 1;
            } catch (SQLException e) {
            	Logger.getInstance().SetLog("PushDBHelper.getTestFlagFromDB can not open db for readable: " + e.toString());
            	PushInfoCollector.getInstance().onDbError();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }
    
    /**
     * Keeps push_ctl_info at one row by deleting before inserting, so readTestFlag's moveToFirst
     * sees the latest value. If the insert fails after the delete the table stays empty, which
     * readTestFlag then reads as false.
     */
    public boolean saveTestFlag(boolean save) {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
            	Logger.getInstance().SetLog("PushService saveTestFlagToDB save=" + save);
                db.delete("push_ctl_info", null, null);
                ContentValues cv = new ContentValues();
                cv.put("test", save ? 1 : 0);
                long rowid = db.insert("push_ctl_info", null, cv);
                if (rowid < 0) {
                	Logger.getInstance().SetLog("PushDBHelper.saveTestFlagToDB failed on saving to db");
                } else {
                	Logger.getInstance().SetLog("PushDBHelper.saveTestFlagToDB successfully save to db");
                    ret = true;
                }
            }
        } catch (SQLiteException e) {
        	Logger.getInstance().SetLog("PushDBHelper.saveTestFlagToDB can not open db for writeable: " + e.toString());
        	PushInfoCollector.getInstance().onDbError();
        }
        return ret;
    }
    
    // 读取JNIWatcher的pid号
    public int readJNIWatcherPid() {
        // -1 when no row is stored or reading fails; that is also what readers see after
        // saveJNIWatcherPid was called with a negative pid.
        int pid = -1;

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            try {
                db = getReadableDatabase();
                if (db == null) {
                    return pid;
                }

                cursor = db.query("push_jni_watcher", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    pid = cursor.getInt(cursor.getColumnIndex("pid"));
                }
            } catch (SQLException e) {
            	Logger.getInstance().SetLog("PushDBHelper.getJNIWatcherPidFromDB can not open db for readable: " + e.toString());
            	PushInfoCollector.getInstance().onDbError();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return pid;
    }
    
    // 保存JNIWatcher的pid号
    public boolean saveJNIWatcherPid(int pid) {
        // Always clears the table first; a negative pid stops there and counts as success, so
        // saving -1 is how the stored pid is removed.
        boolean ret = false;
        
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.delete("push_jni_watcher", null, null);
                if (pid < 0) {
                    ret = true;
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("pid", pid);
        
                    long rowid = db.insert("push_jni_watcher", null, cv);
                    if (rowid < 0) {
                    	Logger.getInstance().SetLog("PushDBHelper.saveJNIWatcherPidToDB failed on saving to db");
                    } else {
                    	Logger.getInstance().SetLog("PushDBHelper.saveJNIWatcherPidToDB successfully save to db");
                        ret = true;
                    }
                }
            }
        } catch (SQLiteException e) {
        	Logger.getInstance().SetLog("PushDBHelper.saveJNIWatcherPidToDB can not open db for writeable: " + e.toString());
        	PushInfoCollector.getInstance().onDbError();
        }

        return ret;
    }

    public static class IntLongEntry {
        public int key;
        public long value;
        public IntLongEntry() {}
        public IntLongEntry(int key, long value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class StringLongPairEntry {
        public String key;
        public long first;
        public long second;
        public StringLongPairEntry() {}
        public StringLongPairEntry(String key, long first, long second) {
            this.key = key;
            this.first = first;
            this.second = second;
        }
    }

    public static class BooleanLongPairEntry {
        public boolean flag;
        public long first;
        public long second;
        public BooleanLongPairEntry() {}
        public BooleanLongPairEntry(boolean flag, long first, long second) {
            this.flag = flag;
            this.first = first;
            this.second = second;
        }
    }

    public static class IntLongPairEntry {
        public int key;
        public long first;
        public long second;
        public IntLongPairEntry() {}
        public IntLongPairEntry(int key, long first, long second) {
            this.key = key;
            this.first = first;
            this.second = second;
        }
    }

    public static class IntLongPairEntry2 {
        public int key;
        public long first;
        public long second;
        public IntLongPairEntry2() {}
        public IntLongPairEntry2(int key, long first, long second) {
            this.key = key;
            this.first = first;
            this.second = second;
        }
    }

    public static class LongPairEntry {
        public long first;
        public long second;
        public LongPairEntry() {}
        public LongPairEntry(long first, long second) {
            this.first = first;
            this.second = second;
        }
    }

    public static class IntFlagsEntry {
        public boolean firstFlag = false;
        public boolean secondFlag = false;
        public boolean thirdFlag = false;
        public int key;
        public IntFlagsEntry() {}
        public IntFlagsEntry(int key, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
            this.key = key;
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.thirdFlag = thirdFlag;
        }
    }

    /**
     * Returns token from the first push_info row, or null when there is none. The same row holds
     * deviceid and mac from savePushDeviceInfo, and saveToken, clearToken, savePushDeviceInfo and
     * removePushDeviceInfo all delete the whole row, so these methods overwrite each other's data.
     */
    public String getToken() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String token = null;
        try {
            db = getReadableDatabase();
            if (db != null) {
                cursor = db.query("push_info", null, null, null, null, null,
                        null);
                if (cursor.moveToFirst()) {
                    token = cursor.getString(cursor.getColumnIndex("token"));
                }
            }
        } catch (SQLException e) {
            Logger.getInstance().log(
                    "PushDBHelper.can not open db for readable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return token;
    }

    /**
     * A null token only clears push_info and reports success; any other value replaces the row
     * with one that holds just the token, leaving deviceid and mac null so getPushDeviceInfo then
     * returns a record whose isValid is false.
     */
    public boolean saveToken(String token) {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.delete("push_info", null, null);
                if (token == null) {
                    ret = true;
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("token", token);
                    if (db.insert("push_info", null, cv) < 0) {
                        Logger.getInstance()
                                .log("PushDBHelper.saveTokenIDToPersistence failed on saving to db");
                    } else {
                        Logger.getInstance()
                                .log("PushDBHelper.saveTokenIDToPersistence successfully save to db");
                        ret = true;
                    }
                }
            }
        } catch (SQLiteException e) {
            Logger.getInstance().log(
                    "PushDBHelper.saveTokenIDToPersistence can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
        return ret;
    }

    /**
     * Deletes the whole push_info row, device data included; the same delete as
     * removePushDeviceInfo, but this one reports whether the database could be opened.
     */
    public boolean clearToken() {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.delete("push_info", null, null);
                ret = true;
            }
        } catch (SQLiteException e) {
            Logger.getInstance().log(
                    "PushDBHelper.removeTokenIDFromDB can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
        return ret;
    }

    /**
     * Logs every push_msg row as id - msg_id - state in one string, whose length grows with the
     * table that recordMsg caps at 500 rows.
     */
    public void printReceivedMsgs() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db != null) {
                cursor = db.query("push_msg", null, null, null, null, null,
                        null);
                String buf = "";
                while (cursor.moveToNext()) {
                    buf += cursor.getString(cursor.getColumnIndex("id")) + " - " + cursor.getString(cursor.getColumnIndex("msg_id")) + " - " + cursor.getLong(cursor.getColumnIndex("state")) + "; ";
                }
                Logger.getInstance().log("PushDBHelper.printReceivedMsgs tuple id - msg_id - state: " + buf);
            }
        } catch (SQLException e) {
            Logger.getInstance().log(
                    "PushDBHelper.printReceivedMsgs can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Returns a non-null AccountInfo whenever the database opens, with its fields left null or 0
     * when the table is empty, so callers must test name or data rather than the reference.
     * Throwables other than SQLException are swallowed and whatever fields were read before the
     * failure are returned.
     */
    public AccountInfo getPushAccountInfo() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        AccountInfo info = null;
        try {
            db = getReadableDatabase();
            if (db != null) {
                info = new AccountInfo();
                cursor = db.query("push_account_info", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    info.type = cursor.getInt(cursor.getColumnIndex("appid"));
                    info.name = cursor.getString(cursor.getColumnIndex("account"));
                    info.data = cursor.getBlob(cursor.getColumnIndex("ticket"));
                }
            }
        } catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.getPushAccountInfoFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } catch (Throwable e) {
            // 其他异常不抛出，返回已读到的信息
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return info;
    }

    /**
     * Starts at true and turns false only when the database is null or can't be opened; deleting
     * from an empty table still succeeds.
     */
    public boolean removePushAccountInfo() {
        boolean ret = true;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                Logger.getInstance().log("PushDBHelper.removePushAccountInfoFromDB can not get db");
                ret = false;
            } else {
                db.delete("push_account_info", null, null);
                Logger.getInstance().log("PushDBHelper.removePushAccountInfoFromDB delete finished");
            }
        } catch (SQLiteException e) {
            Logger.getInstance().log("PushDBHelper.removePushAccountInfoFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
            ret = false;
        }
        return ret;
    }

    /**
     * Always clears the table first; with a null name or data nothing is inserted and the call
     * still returns true, so passing null removes the stored account. The type argument goes into
     * appid, the primary key column.
     */
    public boolean savePushAccountInfo(int type, String name, byte[] data) {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.delete("push_account_info", null, null);
                if (name != null && data != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("appid", type);
                    cv.put("account", name);
                    cv.put("ticket", data);
                    if (db.insert("push_account_info", null, cv) < 0) {
                        Logger.getInstance().log("PushDBHelper.savePushAccountInfoToDB failed on saving to db");
                    } else {
                        Logger.getInstance().log("PushDBHelper.savePushAccountInfoToDB successfully save to db");
                        ret = true;
                    }
                } else {
                    ret = true;
                }
            }
        } catch (SQLiteException e) {
            Logger.getInstance().log("PushDBHelper.savePushAccountInfoToDB can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
        return ret;
    }

    /**
     * Builds an AccountInfo2 from the first push_info row and returns it only when a row exists,
     * otherwise null. A missing deviceid or mac column, as in a database that never ran
     * upgrade2to3, yields a null field and a log line instead of an error.
     */
    public AccountInfo2 getPushDeviceInfo() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        AccountInfo2 ret = null;
        try {
            AccountInfo2 info = new AccountInfo2();
            db = getReadableDatabase();
            if (db != null) {
                cursor = db.query("push_info", null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    info.key = cursor.getString(cursor.getColumnIndex("token"));
                    int i = cursor.getColumnIndex("deviceid");
                    if (i != -1) info.data = cursor.getBlob(i);
                    else {
                        info.data = null;
                        Logger.getInstance().log("PushDBHelper.getPushDeviceInfo invalid deviceid col=" + i);
                    }
                    i = cursor.getColumnIndex("mac");
                    if (i != -1) info.signature = cursor.getBlob(i);
                    else {
                        info.signature = null;
                        Logger.getInstance().log("PushDBHelper.getPushDeviceInfo invalid mac col=" + i);
                    }
                    ret = info;
                }
            }
        } catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.getPushDeviceInfo can not open db for readable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ret;
    }

    /**
     * Replaces the single push_info row with token, deviceid and mac. If info or any of its three
     * fields is null, the row is only deleted and true is returned, so a partial record clears
     * both the device data and the token.
     */
    public boolean savePushDeviceInfo(AccountInfo2 info) {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.delete("push_info", null, null);
                if (info != null && info.key != null && info.data != null && info.signature != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("token", info.key);
                    cv.put("deviceid", info.data);
                    cv.put("mac", info.signature);
                    if (db.insert("push_info", null, cv) < 0) {
                        Logger.getInstance().log("PushDBHelper.savePushDeviceInfo failed on saving to db");
                    } else {
                        Logger.getInstance().log("PushDBHelper.savePushDeviceInfo successfully save to db");
                        ret = true;
                    }
                } else {
                    ret = true;
                }
            }
        } catch (SQLiteException e) {
            Logger.getInstance().log("PushDBHelper.savePushDeviceInfo can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
        return ret;
    }

    /**
     * Clears push_info, the token included, and reports nothing back; open failures are only
     * logged.
     */
    public void removePushDeviceInfo() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.delete("push_info", null, null);
            }
        } catch (SQLiteException e) {
            Logger.getInstance().log(
                    "PushDBHelper.removePushDeviceInfo can not open db for writeable: "
                            + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * True when any push_msg row has this msg_id; the long is concatenated into the where clause.
     * A database error gives false, so isNewMsg then treats the message as new.
     */
    public boolean isReduplicateMsg(long msgId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            if (db != null) {
                cursor = db.query("push_msg", null,
                        "msg_id" + "=" + msgId, null, null,
                        null, null);
                if (cursor.moveToFirst()) {
                    return true;
                }
            }
        } catch (SQLiteException se) {
            Logger.getInstance().log("PushDBHelper.isReduplicateMsg " + se.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    /**
     * 将收到的消息记录到 push_msg 表，初始状态为 1。
     * 消息状态之后可通过 addMsgState / clearMsgState 修改。
     * */
    public boolean recordMsg(PushMessage pushMessage) {
        // Inserts without checking for an existing msg_id; duplicate detection is done separately
        // by isReduplicateMsg and isNewMsg, and the state starts at 1 so getUnreportedMsgs lists
        // the message.
        boolean result = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                ContentValues cv = new ContentValues();
                cv.put("msg_id", pushMessage.msgId);
                cv.put("msg_body", pushMessage.body);
                cv.put("state", 1L);
                if (db.insert("push_msg", null, cv) < 0) {
                    Logger.getInstance().log("PushDBHelper.recordMsg failed on saving msgid to db");
                } else {
                    Logger.getInstance().log("PushDBHelper.recordMsg successfully save msgid to db");
                    //表中记录超过500条时，只保留id最大的500条
                    String sql = "delete from " + "push_msg" + " where (select count(" + "id"
                            + ") from " + "push_msg" + ") > " + 500 + " and " + "id" + " in ("
                            + "select " + "id" + " from " + "push_msg" + " order by " + "id"
                            + " desc limit (select count(" + "id" + ") from " + "push_msg"
                            + ") offset " + 500 + ")";
                    // Example: with 503 rows the inner select orders ids descending, skips the
                    // first 500 and returns the three smallest ids, which are deleted. With 500
                    // rows or fewer the count test is false and nothing is removed, so this runs
                    // after every successful insert.
                    db.execSQL(sql);
                    result = true;
                }
            }
        } catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.recordMsg can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
        return result;
    }

    /**
     * The negation of isReduplicateMsg, with a dump of push_msg logged for each duplicate; a
     * database error counts as a new message.
     */
    public boolean isNewMsg(long msgId) {
        if (isReduplicateMsg(msgId)) {
            printReceivedMsgs();
            return false;
        }

        return true;
    }

    /**
     * Clears the bits of flag1 in the stored state: state 7 with flag1 2 becomes 5. It reads the
     * first row with this msg_id, returns early when none exists or the state is already 0, and
     * writes the result to every row with that msg_id.
     */
    public void clearMsgState(long msgId, long flag1) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db != null) {
                cursor = db.query("push_msg", null,
                        "msg_id" + "=" + msgId, null, null,
                        null, null);
                long state = 0;
                if (cursor.moveToNext()) {
                    Logger.getInstance().log("PushDBHelper.clearMsgState found msg with msgid = " + msgId);
                    state = cursor.getLong(cursor.getColumnIndex("state"));
                    if (state == 0) return;
                } else {
                    return;
                }
                ContentValues cv = new ContentValues();
                state &= ~flag1;
                cv.put("state", state);
                Logger.getInstance().log("PushDBHelper.clearMsgState updating state to " + cv.getAsLong("state"));
                db.update("push_msg", cv, "msg_id" + "=" + msgId,
                        null);
            }
        } catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.clearMsgState can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return;
    }

    /** Clears the state of every recorded message, once the server has acknowledged them. */
    public void clearMsgStats() {
        // A state of 0 drops every message from getUnreportedMsgs while the rows stay in push_msg
        // for duplicate checks.
        try {
            ContentValues cv = new ContentValues();
            cv.put("state", 0L);
            getWritableDatabase().update("push_msg", cv, null, null);
        } catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.clearMsgStats can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }
    /**
     * ORs flag1 into the state of the first row with this msg_id and writes it to every row with
     * that id: state 1 with flag1 4 becomes 5. An unknown msgId changes nothing.
     */
    public void addMsgState(long msgId, long flag1) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            //todo 直接使用update(table, values, whereclause)
            db = getWritableDatabase();
            if (db != null) {
                cursor = db.query("push_msg", null,
                        "msg_id" + "=" + msgId, null, null,
                        null, null);
                if (cursor.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    long state = cursor.getLong(cursor.getColumnIndex("state"));
                    state = state | flag1;
                    cv.put("state", state);
                    Logger.getInstance().log("PushDBHelper.addMsgState, msgid=" + msgId + " updating state to " + cv.getAsLong("state"));
                    db.update("push_msg", cv, "msg_id" + "=" + msgId,
                            null);
                }
            }
        } catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.addMsgState can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Maps msg_id to state for rows whose state is non-zero, that is, messages with at least one
     * flag still set. Repeated msg_ids collapse with the last row read winning. null comes back
     * only for a null database; after an error the map filled so far is returned.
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
     * Replaces push_start_info's single row; getStartTime and getLastStartTime read start_time and
     * times back from it, and clearStartTimeInfo empties it.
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
     * Returns the times column of the stored row, or -1 when no row exists or the read fails.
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
     * Returns start_time of the stored row; -1 is the empty and error value.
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
     * After this both getStartTime and getLastStartTime return -1 until setStartTimeInfo writes a
     * row again.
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
     * Inserts the package and class pair only when no row already matches both, so repeated calls
     * with the same component keep one row. Errors are logged and reported, and the caller gets no
     * result.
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

    /**
     * Empties push_receivers, after which getAppReceivers returns null until addReceiver stores a
     * pair again.
     */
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
     * Builds a ComponentName from each stored pair. Returns null, not an empty list, when the
     * table is empty, the database is null or a read fails before the first row; a failure part
     * way through returns the receivers read so far.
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
     * Returns null when no row is stored or the read fails, so a caller sees null whenever no
     * saved control flags can be used. Each column is looked up separately: a missing version
     * column gives -1 and a missing flag column gives false.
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
                        ctlInfo.version = cursor.getInt(col);
                    } else {
                        ctlInfo.version = -1;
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

            return ctlInfo;
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Clears the stored flags, after which getPushCtlInfoFromServer returns null.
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
     * A null ctrlInfo clears the stored flags and returns true. Otherwise the single row is
     * replaced, with booleans stored as 1 or 0 to match the == 1 test on read.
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
                    Logger.getInstance().log(TAG + ".savePushCtlInfoFromServer ver=" + ctrlInfo.version + ", stop=" + ctrlInfo.stop + ", notRestart=" + ctrlInfo.notRestart + ", no crashreport=" + ctrlInfo.noCrashReport);

                    ContentValues values = new ContentValues();
                    values.put("version", ctrlInfo.version);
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

    /**
     * Accepts only start and end in 0..0x7FFFFFFF, which is Integer.MAX_VALUE, the same range
     * hasDirtyRunningTime checks, so rows added here never cause a rebuild. Each call appends a
     * new period; updatePushSvcRunningTime then moves the end of the newest one.
     */
    public void addPushSvcRunningTime(long start, long end) {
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

    /**
     * Passes on isTableEmpty's code: 1 for empty, 0 for non-empty, -1 for failure.
     */
    public int getAliveTimeCount() {
        return isTableEmpty("push_svc_alive_time_table");
    }

    /**
     * Sets end on the row with the highest id, the period added last; an empty table is only
     * logged. The range check matches addPushSvcRunningTime so updated rows stay within what
     * hasDirtyRunningTime accepts.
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

            // Since ids are autoincrement, order by id desc limit 1 selects the most recently
            // inserted period.
            cursor = db.rawQuery("SELECT * FROM push_svc_alive_time_table order by id desc limit 1", null);
            if (null != cursor && cursor.moveToNext()) {
                int col;
                col = cursor.getColumnIndex("id");
                if (col != -1) {
                    int id = cursor.getInt(col);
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

    /**
     * The id, start and end column names are shared by several time tables and appear again as
     * literals in the create statements of onCreate, rebuildDB, the upgrade steps and
     * rebuildTables, which must all change together.
     */
    private static final String COLUMN_ID = "id";

    /**
     * Same table name as TABLE_NET_TIME further down; both constants and the literal table names
     * in the create statements must stay equal.
     */
    private static final String PUSH_SVC_NET_TIME_TABLE = "push_svc_net_time_table";

    private static final String COLUMN_NET_TYPE = "type";

  // 网络类型 int

    private static final String PUSH_SVC_ALIVE_TIME_TABLE = "push_svc_alive_time_table";

    private static final String COLUMN_START_TIME = "start";

 // 起始时间 long
    private static final String COLUMN_END_TIME = "end";

    // 打印推送服务运行时长
    public void printPushSvcRunningTime() {
        // Logs every alive-time row as id - start - end, each time followed by its
        // TimeUtil.formatTime form.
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
        // -1 fails the before > 0 test in getPushSvcRunningTimeBefore, so every row is returned.
        return getPushSvcRunningTimeBefore(-1);
    }

    // 获取推送服务运行时长
    // 返回所有start<before(before>0)的运行时段，出错时返回null
    public Map<Long, Long> getPushSvcRunningTimeBefore(long before) {
        // Results go into a TreeMap keyed by start, so they come back sorted by start, and two
        // periods with the same start collapse into one holding the end of the later row read.
        // Example: rows (100,200) and (300,400) with before 250 give {100=200}. null means a null
        // database or a failed read; an empty map means no matching rows.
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
        // Scans every alive-time row and stops at the first start or end outside
        // 0..Integer.MAX_VALUE. A read error leaves the result false, so checkAndRebuild does not
        // rebuild because of a failed read.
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
        // Deletes periods that start before the smaller of start and the newest row's start, so
        // the newest period is kept. Example: the newest row starts at 500; start 1000 deletes
        // rows with start below 500, start 300 deletes rows with start below 300.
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

    /**
     * Shifts both times of a block of recent periods by timeDifference. It collects the ids of
     * rows whose start equals svcStart, sorts them, walks back from the largest while ids stay
     * consecutive, and updates every row with an id at or above where the walk stopped, later rows
     * with other starts included. Example: matching ids 3, 7, 8, 9 give 7, so rows 7, 8, 9 and all
     * after are moved.
     */
    public void revisePushSvcRunningTime(long svcStart, long timeDifference) {
        // svcStart must lie in 0..Integer.MAX_VALUE and timeDifference may not exceed
        // Integer.MAX_VALUE; the next test also rejects svcStart 0 and a zero shift.
        if (svcStart>Integer.MAX_VALUE || timeDifference>Integer.MAX_VALUE || svcStart<0)
            return;
        Logger.getInstance().debug(TAG + ".revisePushSvcRunningTime svcStart=" + svcStart + ", timeDifference=" + timeDifference);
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
            if (null!=ids && ids.size()>0) {
                Collections.sort(ids);
                int count = ids.size();
                // 从最大的id开始向前找连续的id段
                ret = ids.get(count-1);
                // Starting at the largest id, each step moves back one while the previous id is
                // exactly one less; the first gap stops the walk.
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
     * Appends one network period with its type; the range check matches hasDirtyNetStatusData, so
     * rows added here never cause a rebuild.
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

    
    /**
     * Returns isTableEmpty's code for the network table: 1 empty, 0 non-empty, -1 failure.
     */
    public int getNetworkStatusCount() {
        return isTableEmpty(PUSH_SVC_NET_TIME_TABLE);
    }

    /**
     * Moves the end of the newest network period, found by the highest id; an empty table is only
     * logged.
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
     * Logs each network row as id - type - start - end, the times followed by their formatted
     * form.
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

	/**
	 * Same table name as PUSH_SVC_NET_TIME_TABLE, and COL_TIME_START and COL_TIME_END repeat
	 * COLUMN_START_TIME and COLUMN_END_TIME, so any rename must change both sets.
	 */
	private static final String TABLE_NET_TIME = "push_svc_net_time_table";

	private static final String TABLE_TCP_TIME = "push_svc_tcp_time_table";

	private static final String COL_TIME_START = "start";

	private static final String COL_TIME_END = "end";

	
	////////// TCP time table
	public static class BoolLongsPair {
		/**
		 * One push_svc_tcp_time_table row for getTcpStatusTimeTable; connected is true only when
		 * tcp_connected is 1.
		 */
		public boolean connected;
		public long start;
		public long end;
		public BoolLongsPair() {
		}
		public BoolLongsPair(boolean v1, long v2, long v3) {
			connected = v1;
			start = v2;
			end = v3;
		}
	}

	
	// net time table

	/**
	 *
	 * @return null for nothing read
	 */
	public ArrayList<IntLongsRecord> getNetStatusTimeTable() {
		// null for a null database or a read error, an empty list for an empty table; the query
		// has no order by clause.
		ArrayList<IntLongsRecord> list = null;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			if (db != null) {
				list = new ArrayList<IntLongsRecord>();
				String sql = "select * from " + TABLE_NET_TIME + ";";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					IntLongsRecord record = new IntLongsRecord();
					record.type = cursor.getInt(cursor.getColumnIndex("type"));
					record.start = cursor.getLong(cursor.getColumnIndex(COL_TIME_START));
					record.end = cursor.getLong(cursor.getColumnIndex(COL_TIME_END));
					list.add(record);
				}
			}
		} catch (SQLException sqle) {
			Logger.getInstance().log(TAG + ".getNetStatusTimeTable can not open db for writeable: " + sqle.toString());
			PushInfoCollector.getInstance().onDbError();
			list = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Stops at the first network row whose start or end lies outside 0..Integer.MAX_VALUE; a read
	 * error counts as no dirty data.
	 */
	private boolean hasDirtyNetStatusData(){
		boolean dirtyData = false;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getWritableDatabase();
			if (db != null) {
				String sql = "select * from " + TABLE_NET_TIME + ";";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					long lStart = cursor.getLong(cursor.getColumnIndex(COL_TIME_START));
					long lEnd = cursor.getLong(cursor.getColumnIndex(COL_TIME_END));
					if (lStart > (long)Integer.MAX_VALUE || lEnd > (long)Integer.MAX_VALUE || lStart < 0 || lEnd < 0) {
						Logger.getInstance().log(TAG + ".dirtyDataInNetStatusTimeTable, find dirty data, start=" + lStart + ", end=" + lEnd);
						dirtyData = true;
						break;
					}
				}
			}
		} catch (SQLException sqle) {
			Logger.getInstance().log(TAG + ".dirtyDataInNetStatusTimeTable can not open db for writeable: " + sqle.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return dirtyData;
	}

	/**
	 * delete old history, saving several new history
	 */
	public void clearNetStatusBefore(long s) {
		// Keeps the newest network row the same way clearPushSvcRunningTimeBeforeStart does: the
		// cutoff is the smaller of s and the newest row's start. With an empty table the cutoff is
		// 0 and nothing is deleted, because stored starts are not negative.
		Cursor cursor = null;
		Logger.getInstance().debug(TAG + ".clearNetStatusTimeTableBeforeStart start=" + s);
		try {
			SQLiteDatabase db = getWritableDatabase();
			if (db != null) {
				long maxStart = 0;
				String sql = "SELECT start FROM " + TABLE_NET_TIME + " order by id desc limit 1";
				cursor = db.rawQuery(sql, null);
				if (cursor != null && cursor.moveToNext()) {
					int index = cursor.getColumnIndex(COL_TIME_START);
					if (index != -1) {
						maxStart = cursor.getLong(index);
					} else {
						Logger.getInstance().log(TAG + ".clearNetStatusTimeTableBeforeStart invalid index=" + index);
					}
				} else {
					Logger.getInstance().log(TAG + ".clearNetStatusTimeTableBeforeStart failed");
				}
				s = s<maxStart ? s:maxStart;
				sql = "delete from " + TABLE_NET_TIME + " where " + COL_TIME_START + "<" + s;
				db.execSQL(sql);
			}
		} catch (SQLException sqle) {
			Logger.getInstance().log(TAG + ".clearNetStatusTimeTableBeforeStart can not open db for writeable: " + sqle.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Shifts start and end of the rows from the last run of consecutive ids
	 * that start at the given time onwards by the given time difference.
	 */
	public void reviseNetStatusTimeTable(long invalidCurrentTimeSinceBoot, long timeDiff) {
		// Rejects values above Integer.MAX_VALUE first; the next test also returns for a
		// non-positive start or a zero shift, before the database is opened.
		if (invalidCurrentTimeSinceBoot > (long)Integer.MAX_VALUE || timeDiff > (long)Integer.MAX_VALUE) {
			return;
        }
		Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable svcStart=" + invalidCurrentTimeSinceBoot + ", timeDifference=" + timeDiff);
		if (invalidCurrentTimeSinceBoot <= 0 || timeDiff == 0) {
			return;
		}

        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                String sql = "select * from " + TABLE_NET_TIME + " where " + COL_TIME_START + "=" + invalidCurrentTimeSinceBoot + ";";
                cursor = db.rawQuery(sql, null);
                int rowCount = cursor.getCount();
                int id = -1;
                ArrayList<Integer> listID = new ArrayList<Integer>();
                Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable rowCount=" + rowCount);
                while (cursor.moveToNext()) {
                    id = cursor.getInt(cursor.getColumnIndex("id"));
                    listID.add(id);
                }
                if (listID == null || listID.size() <= 0) {
                    Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable no ids");
                    return;
                } else {
                    Collections.sort(listID);
                    //get the miniest
                    id = listID.get(listID.size()-1);
                    // Example: sorted ids 4, 5, 9, 10, 11 start the walk at 11; 10 and 9 are
                    // consecutive, 5 is not 8, so id ends at 9.
                    for (int i = listID.size()-1; i > 0; i--) {
                        if ((listID.get(i-1))==(listID.get(i)-1)) {
                            id = listID.get(i-1);
                        } else {
                            break;
                        }
                    }
                    Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable has " + listID.size() + " ids: " + listID.toString());
                    Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable use id=" + id);
                    if (id != -1) {
                        // Every row from that id on is shifted, including later rows whose start
                        // differs from invalidCurrentTimeSinceBoot.
                        sql = "select * from " + TABLE_NET_TIME + " where id" + ">=" + id + ";";
                        cursor2 = db.rawQuery(sql, null);
                        long start = -1;
                        long end = -1;
                        long startRevised = -1;
                        long endRevised = -1;
                        while (cursor2.moveToNext()) {
                            start = cursor2.getLong(cursor.getColumnIndex(COL_TIME_START));
                            end = cursor2.getLong(cursor.getColumnIndex(COL_TIME_END));
                            startRevised = start + timeDiff;
                            endRevised = end + timeDiff;
                            id = cursor2.getInt(cursor.getColumnIndex("id"));
                            Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable id=" + id + ", start from ("
                                    + TimeUtil.formatTime(start) + ") to (" + TimeUtil.formatTime(startRevised)
                                    + "), end from (" + TimeUtil.formatTime(end) + ") to (" + TimeUtil.formatTime(endRevised) + ")");
                            sql = "update " + TABLE_NET_TIME + " set " + COL_TIME_START + "=" + startRevised
                                    + "," + COL_TIME_END + "=" + endRevised + " where id=" + id + ";";
                            db.execSQL(sql);
                        }
                    }
                }
            }
        } catch (SQLException sqle) {
            Logger.getInstance().log(TAG + ".reviseNetStatusTimeTable can not open db for writeable: " + sqle.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

    /**
     *
     * @return -1 for failure, can not access last net status in db
     */
	public int getLastNetStatus() {
		// Returns the type of the newest network row, or -1 when the table is empty, the database
		// is null or the read fails.
		int lastNetStatus = -1;
		Cursor cursor = null;
		try {
            SQLiteDatabase db = getWritableDatabase();
			if (db != null) {
				String sql = "SELECT type FROM " + TABLE_NET_TIME + " order by id desc limit 1";
				cursor = db.rawQuery(sql, null);
				if (cursor != null && cursor.moveToNext()) {
					int index = cursor.getColumnIndex("type");
					if (index != -1) {
						lastNetStatus = cursor.getInt(index);
						Logger.getInstance().debug(TAG + ".updatePushSvcRunningTime got type="+lastNetStatus);
					} else {
						Logger.getInstance().log(TAG + ".updatePushSvcRunningTime invalid index="+index);
					}
				} else {
					Logger.getInstance().log(TAG + ".getLastNetStatus failed");
				}
			}
		} catch (SQLException sqle) {
			Logger.getInstance().log(TAG + ".getLastNetStatus can not open db for writeable: " + sqle.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
		return lastNetStatus;
	}

	// tcp time table
	
	public void addTcpStatusToTimetable(boolean connected, long start, long end) {
		// Stores connected as 1 or 0, the form that getTcpStatusTimeTable and printTcpStatus
		// compare with 1; the time range matches hasDirtyTcpStatusData.
		if (start > (long)Integer.MAX_VALUE || end > (long)Integer.MAX_VALUE
		|| start < 0 || end < 0) {
			Logger.getInstance().log(TAG + ".addTcpStatusToTimetable invalid args, tcp_connected="
            +connected + ", start=" + start + ", end=" + end);
			return;
		}
		Cursor cursor = null;
		try {
            SQLiteDatabase db = getWritableDatabase();
			if (db != null) {
                Logger.getInstance().log(TAG + ".addTcpStatusToTimetable tcp_connected=" + connected
                        + ", start=" + start + ", end=" + end);
                ContentValues values = new ContentValues();
                values.put("tcp_connected", connected ? 1:0);
				values.put("start", start);
				values.put("end", end);
				long rowID = db.insert(TABLE_TCP_TIME, null, values);
				if (rowID < 0) {
					Logger.getInstance().log(TAG + ".addTcpStatusToTimetable failed on saving to db");
				}
			}
		} catch (SQLException sqle) {
			Logger.getInstance().log(TAG + ".addTcpStatusToTimetable can not open db for writeable: " + sqle.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
	}

	/**
	 * Returns isTableEmpty's code for the TCP table: 1 empty, 0 non-empty, -1 failure.
	 */
	public int getTcpRowCount() {
		return isTableEmpty(TABLE_TCP_TIME);
	}

	/**
	 * Moves the end of the newest TCP period, found by the highest id, after the same range check
	 * that addTcpStatusToTimetable applies.
	 */
	public void updateTcpStatusToTimetable(long end) {
	    Cursor cursor = null;
		if (end > (long)Integer.MAX_VALUE ||
        end < 0) {
			Logger.getInstance().log(TAG + ".updateTcpStatusToTimetable invalid args, end=" + end);
			return;
		}
		try {
			SQLiteDatabase db = getWritableDatabase();
			if (db != null) {
				String sql = "SELECT * FROM " + TABLE_TCP_TIME + " order by id desc limit 1";
				cursor = db.rawQuery(sql, null);
				if (cursor != null && cursor.moveToNext()) {
				    int id = -1;
					int index = cursor.getColumnIndex("id");
					if (index != -1) {
						id = cursor.getInt(index);
                        if (id > 0) {
                            sql = "update " + TABLE_TCP_TIME + " set " + COL_TIME_END + "=" + end + " where id" + "=" + id + ";";
                            db.execSQL(sql);
                        }
					} else {
						Logger.getInstance().log(TAG + ".updateTcpStatusToTimetable invalid index="+index);
					}
                } else {
					Logger.getInstance().log(TAG + ".updateTcpStatusToTimetable failed to get max id");
                }
			}
		} catch (SQLException sqle) {
			Logger.getInstance().log(TAG + ".updateTcpStatusToTimetable can not open db for writeable: " + sqle.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (cursor != null) {
				cursor.close();
				cursor = null;
			}
		}
	}

	/**
	 * Logs each TCP row as id - connected - start - end, with the connected column shown as a
	 * boolean.
	 */
	public void printTcpStatus() {
	    Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                cursor = db.query(TABLE_TCP_TIME, null, null, null, null, null, null);
                String tuples = "";
                long s = -1;
                long e = -1;
                while (cursor.moveToNext()) {
                    s = cursor.getLong(cursor.getColumnIndex(COL_TIME_START));
                    e = cursor.getLong(cursor.getColumnIndex(COL_TIME_END));
                    tuples += (cursor.getInt(cursor.getColumnIndex("id"))
                            + " - " + (cursor.getInt(cursor.getColumnIndex("tcp_connected"))==1)
                            + " - " + s + "(" + TimeUtil.formatTime(s)+ ")"
                            + " - " + e + "("+ TimeUtil.formatTime(e)+ ")"
                            + "; ");
                }
                Logger.getInstance().log(TAG + ".printTcpStatus tuple id - tcp_connected - start - end: " + tuples);
            }
        } catch (SQLException sqle) {
            Logger.getInstance().log(TAG + ".printTcpStatus can not open db for writeable: " + sqle.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

	/**
	 * null for a null database or a read error, an empty list for an empty table; connected is
	 * true only for a stored 1.
	 */
	public ArrayList<BoolLongsPair> getTcpStatusTimeTable() {
		ArrayList<BoolLongsPair> list = null;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			if (db != null) {
				list = new ArrayList<BoolLongsPair>();
				String sql = "select * from " + TABLE_TCP_TIME + ";";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					BoolLongsPair record = new BoolLongsPair();
					record.connected = cursor.getInt(cursor.getColumnIndex("tcp_connected")) == 1;
					record.start = cursor.getLong(cursor.getColumnIndex(COL_TIME_START));
					record.end = cursor.getLong(cursor.getColumnIndex(COL_TIME_END));
					list.add(record);
				}
			}
		} catch (SQLException sqle) {
			Logger.getInstance().log(TAG + ".getTcpStatusTimeTable can not open db for writeable: " + sqle.toString());
			PushInfoCollector.getInstance().onDbError();
			list = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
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

                // Accepts exactly 0..Integer.MAX_VALUE for both times, the range
                // addTcpStatusToTimetable enforces; the first row outside it ends the scan.
                if (!((start <= Integer.MAX_VALUE) && (end <= Integer.MAX_VALUE) && (start >= 0) && (end >= 0))) {
                    Logger.getInstance().log("PushDBHelper.dirtyDataInTcpStatusTimeTable, find dirty data, start="+start + ", end="+end);
                    toReset = true;
                    break;
                }

            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.dirtyDataInTcpStatusTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbError();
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

            // Example: the newest row starts at 800; start 900 deletes rows with start below 800,
            // start 600 deletes rows with start below 600. An empty table leaves the cutoff at 0
            // and deletes nothing.
            if (start < lastStart) {
                lastStart = start;
            }
            String sql = "delete from push_svc_tcp_time_table where start<"+lastStart;
            db.execSQL(sql);
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.clearTcpStatusTimeTableBeforeStart can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /** 校准 PushService 的 start 对应的 TCP状态表 的记录时间。
     */
    public void reviseTcpStatusTime(long svcStart, long diff) {
        // svcStart must lie in 0..Integer.MAX_VALUE and diff may not exceed Integer.MAX_VALUE; the
        // next test also returns for svcStart 0 or a zero diff.
        if (!((svcStart <= Integer.MAX_VALUE) && (diff <= Integer.MAX_VALUE) && (svcStart >= 0))) {
            return;
        }

        Logger.getInstance().debug("PushDBHelper.reviseTcpStatusTimeTable svcStart="+svcStart+", timeDifference="+diff);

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

            if ((null == ids) || (ids.size() <= 0)) {
                Logger.getInstance().debug("PushDBHelper.reviseTcpStatusTimeTable no ids");
                return;
            }

            Collections.sort(ids);
            id = ids.get(ids.size()-1);
            // The break comes before the assignment but the result is the same as in the other
            // revise methods: ids 2, 3, 6, 7 give 6.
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
                // Shifts every row from that id on, later rows with other starts included, by
                // diff.
                cursor2 = db.rawQuery("select * from push_svc_tcp_time_table where id>="+id+";", null);
                while (cursor2.moveToNext()) {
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
            PushInfoCollector.getInstance().onDbError();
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
     * Returns tcp_connected of the newest row, which is 1 or 0 for rows that
     * addTcpStatusToTimetable wrote, or -1 when nothing can be read.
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
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return lastTcpStatus;
    }

    /**
     * Appends one status period; the range check matches hasDirtyAppRunningStatus, so rows added
     * here never cause a rebuild.
     */
    public void addAppRunningStatus(int status, long start, long end) {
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
            if (db.insert("app_running_status_table", null, cv) < 0) {
                Logger.getInstance().log("PushDBHelper.addAppRunningStatusToTimeTable failed on saving to db");
                return;
            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.addAppRunningStatusToTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Returns isTableEmpty's code for app_running_status_table: 1 empty, 0 non-empty, -1 failure.
     */
    public int getAppRunningStatusCount() {
        return isTableEmpty("app_running_status_table");
    }

    /**
     * Moves the end of the newest status period, found by the highest id; an empty table is only
     * logged.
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
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Logs each status row as id - status - start - end, with the times formatted.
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
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * null for a null database or a read error, an empty list for an empty table.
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
            PushInfoCollector.getInstance().onDbError();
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

                // Any start or end outside 0..Integer.MAX_VALUE marks the table dirty and ends the
                // scan; a read error leaves the result false.
                if (!((start <= Integer.MAX_VALUE) && (end <= Integer.MAX_VALUE) && (start >= 0) && (end >= 0))) {
                    Logger.getInstance().log("PushDBHelper.dirtyDataInAppRunningStatusTimeTable, find dirty data, start="+start + ", end="+end);
                    toReset = true;
                    break;
                }

            }
        }
        catch (SQLException e) {
            Logger.getInstance().log("PushDBHelper.getAppRunningStatusTimeTable can not open db for writeable: "+e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return toReset;
    }

	/* Table name */
	private static final String TABLE_NAME_APP_NET_ACCESS = "app_net_access_table";

	/* Table column name */
	private static final String COL_NAME_APP_NET_ACCESS_STATUS = "status";

	/**
	 * app_net_access_table has this single time column, so clearAppNetAccessBeforeStart and
	 * reviseAppNetAccess compare against it, not against a start column.
	 */
	private static final String COL_NAME_APP_NET_ACCESS_TIME = "time";

	/* Row id column shared by the tables */
	private static final String COL_NAME_ID = "id";

	/* App running status table */
	private static final String TABLE_NAME_APP_RUNNING = "app_running_status_table";

	/* App running status columns */
	private static final String COL_NAME_APP_RUNNING_START = "start",
			COL_NAME_APP_RUNNING_END = "end",
			COL_NAME_APP_RUNNING_STATUS = "status";

	/**
	 * The cutoff is the smaller of p_start and the newest row's start, so the newest status period
	 * is never deleted. Example: newest start 700 and p_start 1000 delete rows with start below
	 * 700; an empty table gives cutoff 0 and deletes nothing.
	 */
	public void clearAppRunningStatusBeforeStart(final long p_start) {
		Logger.getInstance().debug(TAG + ".clearAppRunningStatusBeforeStart start=" + p_start);

		Cursor cursor = null;
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

			long expectedStart = 0;

			cursor = db.rawQuery(
					("SELECT " + COL_NAME_APP_RUNNING_START + " FROM "
							+ TABLE_NAME_APP_RUNNING + " order by id desc limit 1"), null);

			if ((null != cursor) && (cursor.moveToNext())) {
				final int colIndex = cursor
						.getColumnIndex(COL_NAME_APP_RUNNING_START);

				if (-1 != colIndex) {
					expectedStart = cursor.getLong(colIndex);
				} else {
					Logger.getInstance().log(TAG + ".clearAppRunningStatusBeforeStart invalid index=" + colIndex);
				}
			} else {
				Logger.getInstance().log(TAG + ".clearAppRunningStatusBeforeStart failed");
			}

			final String sql = "delete from "
					+ TABLE_NAME_APP_RUNNING
					+ " where "
					+ COL_NAME_APP_RUNNING_START
					+ "<"
					+ ((p_start < expectedStart) ? (p_start) : (expectedStart));

			db.execSQL(sql);
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".clearAppRunningStatusBeforeStart can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	/**
	 * Same consecutive-id walk as the other revise methods, on rows whose start equals p_start,
	 * then shifts start and end of every row from the chosen id on by p_dev. This one tests only
	 * p_start <= 0 and p_dev == 0 before opening the database.
	 */
	public void reviseAppRunningStatus(final long p_start, final long p_dev) {
		Logger.getInstance().debug(TAG + ".reviseAppRunningStatus svcStart=" + p_start
				+ ", timeDifference=" + p_dev);

		if ((p_start <= 0) || (0 == p_dev)) {
			return;
		}

		Cursor cursor = null, cursor2 = null;

		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

			cursor = db.rawQuery(("select * from " + TABLE_NAME_APP_RUNNING
					+ " where " + COL_NAME_APP_RUNNING_START + "=" + p_start + ";"),
					null);

			final int rowCount = cursor.getCount();
			final ArrayList<Integer> ids = new ArrayList<Integer>();

			Logger.getInstance().log(TAG + ".reviseAppRunningStatus rowCount=" + rowCount);

			int id = -1;
			while (cursor.moveToNext()) {
				id = cursor
						.getInt(cursor.getColumnIndex(COL_NAME_ID));

				ids.add(id);
			}

			if ((null == ids) || (ids.size() <= 0)) {
				Logger.getInstance().debug(TAG + ".reviseAppRunningStatus no ids");
			} else {
				Collections.sort(ids);

				// walk back over the trailing run of consecutive ids
				id = ids.get(ids.size() - 1);
				for (int i = ids.size() - 1; i > 0; --i) {
					if (ids.get(i - 1) == (ids.get(i) - 1)) {
						id = ids.get(i - 1);
					} else {
						break;
					}
				}

				Logger.getInstance().debug(TAG + ".reviseAppRunningStatus has " + ids.size()
						+ " ids: " + ids.toString());
				Logger.getInstance().debug(TAG + ".reviseAppRunningStatus use id=" + id);

				if (-1 != id) {
					cursor2 = db.rawQuery(("select * from "
							+ TABLE_NAME_APP_RUNNING + " where "
							+ COL_NAME_ID + ">=" + id + ";"),
							null);

					long tmpTime = 0, tmpTime2 = 0;

					while (cursor2.moveToNext()) {
						tmpTime = cursor2.getLong(cursor
								.getColumnIndex(COL_NAME_APP_RUNNING_START));
						tmpTime2 = cursor2.getLong(cursor
								.getColumnIndex(COL_NAME_APP_RUNNING_END));

						tmpTime += p_dev;
						tmpTime2 += p_dev;
						id = cursor2
								.getInt(cursor.getColumnIndex(COL_NAME_ID));

						// The old times are recovered for the log by subtracting p_dev from the
						// shifted values.
						Logger.getInstance().debug(
								TAG + ".reviseAppRunningStatus id=" + id
										+ ", start from ("
										+ TimeUtil.formatTime(tmpTime - p_dev)
										+ ") to (" + TimeUtil.formatTime(tmpTime)
										+ "), end from ("
										+ TimeUtil.formatTime(tmpTime2 - p_dev)
										+ ") to (" + TimeUtil.formatTime(tmpTime2)
										+ ")");

						db.execSQL("update "+TABLE_NAME_APP_RUNNING + " set " + COL_NAME_APP_RUNNING_START
								+ "=" + tmpTime + "," + COL_NAME_APP_RUNNING_END
								+ "=" + tmpTime2 + " where " + COL_NAME_ID
								+ "=" + id + ";");
					}
				}
			}
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".reviseAppRunningStatus can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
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
	 * Three outcomes: the newest row's status, -1 when the database is null, and -100 when there
	 * is no row, the column is missing or the query fails.
	 */
	public int getLastAppRunningStatus() {
		Cursor cursor = null;
		int ret = -100;
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return -1;
			}

			cursor = db.rawQuery(
					("SELECT " + COL_NAME_APP_RUNNING_STATUS + " FROM "
							+ TABLE_NAME_APP_RUNNING + " order by id desc limit 1"), null);

			if ((null != cursor) && (cursor.moveToNext())) {
				final int colIndex = cursor
						.getColumnIndex(COL_NAME_APP_RUNNING_STATUS);

				if (-1 != colIndex) {
					ret = cursor.getInt(colIndex);

					Logger.getInstance().debug(TAG + ".getLastAppRunningStatus got status=" + ret);
				} else {
					Logger.getInstance().log(TAG + ".getLastAppRunningStatus invalid index=" + colIndex);
				}
			} else {
				Logger.getInstance().log(TAG + ".getLastAppRunningStatus failed");
			}
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".getLastAppRunningStatus can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		return ret;
	}

	
	/**
	 * Appends one access event with a single time; the range matches hasDirtyAppNetAccess, so rows
	 * added here never cause a rebuild.
	 */
	public void addAppNetworkAccess(final int p_status, final long p_time) {
		if ((p_time > Integer.MAX_VALUE) || (p_time < 0)) {
			Logger.getInstance().log(TAG + ".addAppNetworkAccess invalid args, status=" + p_status + ", time=" + p_time);
			return;
		}
		
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}
			
			Logger.getInstance().log(TAG + ".addAppNetworkAccess status=" + p_status + ", time=" + p_time);

			final ContentValues values = new ContentValues();
			values.put(COL_NAME_APP_NET_ACCESS_STATUS, p_status);
			values.put(COL_NAME_APP_NET_ACCESS_TIME, p_time);

			final long id = db.insert(TABLE_NAME_APP_NET_ACCESS, null, values);

			if (id < 0) {
				Logger.getInstance().log(TAG + ".addAppNetworkAccess failed on saving to db");
			}
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".addAppNetworkAccess can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
		}
	}

	
	/**
	 * Logs each access row as id - status - time, the time followed by its formatted form.
	 */
	public void printAppNetworkAccess() {
		Cursor cursor = null;
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

			cursor = db.query(TABLE_NAME_APP_NET_ACCESS, null, null, null,
					null, null, null);

			long time = 0;
			String ret = "";
			while (cursor.moveToNext()) {
				time = cursor.getLong(cursor
						.getColumnIndex(COL_NAME_APP_NET_ACCESS_TIME));

				ret += cursor.getInt(cursor.getColumnIndex(COL_NAME_ID)) + " - "
						+ cursor.getInt(cursor.getColumnIndex(COL_NAME_APP_NET_ACCESS_STATUS)) + " - " + time + "("
						+ TimeUtil.formatTime(time) + "); ";
			}

			Logger.getInstance().log(TAG + ".printAppNetworkAccess tuple id - status - time: " + ret);
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".printAppNetworkAccess can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
	}

	
	/**
	 * null for a null database or a read error, an empty list for an empty table.
	 */
	public ArrayList<AccessRecord> getAppNetworkAccess() {
		ArrayList<AccessRecord> ret = null;
		Cursor cursor = null;
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return ret;
			}

			ret = new ArrayList<AccessRecord>();
			cursor = db.rawQuery(("select * from " + TABLE_NAME_APP_NET_ACCESS + ";"), null);

			AccessRecord rec = null;
			while (cursor.moveToNext()) {
				rec = new AccessRecord();

				rec.status = cursor.getInt(cursor
						.getColumnIndex(COL_NAME_APP_NET_ACCESS_STATUS));

				rec.time = cursor.getLong(cursor
						.getColumnIndex(COL_NAME_APP_NET_ACCESS_TIME));
				
				ret.add(rec);
			}
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".getAppNetworkAccess can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
			ret = null;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		
		return ret;
	}

	/**
	 * return true if dirty application network access records in database
	 * (time greater than Integer.MAX_VALUE or negative)
	 * 
	 * */
	private boolean hasDirtyAppNetAccess() {
		Cursor cursor = null;
		boolean hasDirty = false;
		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return hasDirty;
			}

			cursor = db.rawQuery(("select * from " + TABLE_NAME_APP_NET_ACCESS + ";"), null);

			long time = 0;
			while (cursor.moveToNext()) {
				time = cursor.getLong(cursor.getColumnIndex(COL_NAME_APP_NET_ACCESS_TIME));
				
				// Only the time column is checked; the first value outside 0..Integer.MAX_VALUE
				// marks the table dirty and ends the scan.
				if (time > Integer.MAX_VALUE || time < 0) {
					Logger.getInstance().log(TAG + ".getAppNetworkAccess, find dirty data, time=" + time);
					hasDirty = true;
					break;
				}
			}
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".getAppNetworkAccess can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		
		return hasDirty;
	}

	
	/**
	 * clear the application network access records before time
	 * **/
	public void clearAppNetAccessBeforeStart(final long p_time) {
		// Unlike the other clear methods this one does not cap p_time by the newest row, so a
		// p_time above every stored time empties the table.
		Logger.getInstance().debug(TAG + ".clearAppNetAccessBeforeStart time=" + p_time);

		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

			final String sql = "delete from "
					+ TABLE_NAME_APP_NET_ACCESS
					+ " where "
					+ COL_NAME_APP_NET_ACCESS_TIME
					+ "<"
					+ p_time;

			db.execSQL(sql);
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".clearAppNetAccessBeforeStart can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
		}
	}

	
	/**
	 * Shift the time of the network access records, starting from the last run of
	 * consecutive ids whose time equals the given start, by the time difference.
	 * **/
	public void reviseAppNetAccess(final long p_start, final long p_dev) {
		Logger.getInstance().debug(TAG + ".reviseAppNetAccess svcStart=" + p_start
				+ ", timeDifference=" + p_dev);

		if ((p_start <= 0) || (0 == p_dev)) {
			return;
		}

		Cursor cursor = null, cursor2 = null;

		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

			// Rows are matched on the single time column; the walk below then picks the first id
			// of the last consecutive run among them.
			cursor = db.rawQuery(("select * from "
					+ TABLE_NAME_APP_NET_ACCESS + " where "
					+ COL_NAME_APP_NET_ACCESS_TIME + "=" + p_start + ";"), null);

			final int rowCount = cursor.getCount();
			final ArrayList<Integer> ids = new ArrayList<Integer>();

			Logger.getInstance().debug(TAG + ".reviseAppNetAccess rowCount=" + rowCount);

			int id = -1;
			while (cursor.moveToNext()) {
				id = cursor.getInt(cursor.getColumnIndex(COL_NAME_ID));

				ids.add(id);
			}

			if ((null == ids) || (ids.size() <= 0)) {
				Logger.getInstance().debug(TAG + ".reviseAppNetAccess no ids");
			} else {
				Collections.sort(ids);

				// walk back over the trailing run of consecutive ids
				id = ids.get(ids.size() - 1);
				for (int i = ids.size() - 1; i > 0; --i) {
					if (ids.get(i - 1) == (ids.get(i) - 1)) {
						id = ids.get(i - 1);
					} else {
						break;
					}
				}

				Logger.getInstance().debug(TAG + ".reviseAppNetAccess has " + ids.size() + " ids: " + ids.toString());
				Logger.getInstance().debug(TAG + ".reviseAppNetAccess use id=" + id);

				if (-1 != id) {
					cursor2 = db.rawQuery(
							("select * from " + TABLE_NAME_APP_NET_ACCESS + " where " + COL_NAME_ID + ">=" + id + ";"),
							null);

					long tmpTime = 0;

					while (cursor2.moveToNext()) {
						tmpTime = cursor2.getLong(cursor.getColumnIndex(COL_NAME_APP_NET_ACCESS_TIME));

						tmpTime += p_dev;
						id = cursor2.getInt(cursor.getColumnIndex(COL_NAME_ID));

						Logger.getInstance().debug(TAG + ".reviseAppRunningStatus id=" + id + ", time from ("
								+ TimeUtil.formatTime(tmpTime - p_dev) + ") to (" + TimeUtil.formatTime(tmpTime) + ")");

						db.execSQL("update "+TABLE_NAME_APP_NET_ACCESS + " set "
								+ COL_NAME_APP_NET_ACCESS_TIME
								+ "=" + tmpTime + " where "
								+ COL_NAME_ID + "="
								+ id + ";");
					}
				}
			}
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".reviseAppNetAccess can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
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
     * Drops and recreates only the five time tables, leaving tokens, messages, receivers and
     * settings as they are. The create statements must match onCreate. Without a catch, a failure
     * here propagates out of checkAndRebuild to its caller.
     */
    private void rebuildTables() {
        SQLiteDatabase db = null;

        db = getWritableDatabase();
        if (db == null) {
            Logger.getInstance().log(TAG + ".rebuildStateCollectionData, open db failed");
            return;
        }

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
        // Each check reads its whole table and treats a read error as clean, so a table that can't
        // be read does not by itself cause a rebuild.
        if (hasDirtyAppNetAccess() || hasDirtyAppRunningStatus() ||
                hasDirtyNetStatusData() || hasDirtyRunningTime() || hasDirtyTcpStatusData())
            rebuildTables();
    }

    /**
     * Names for push_cmd_time_table and its three columns, matching the create statements in
     * onCreate and rebuildDB.
     */
    private static final String PUSH_CMD_TIME_TABLE_NAME = "push_cmd_time_table";

    private static final String PUSH_CMD_TIME_CMD = "cmd";

    private static final String PUSH_CMD_TIME_CMD_KEY = "cmd_key";

    private static final String PUSH_CMD_TIME_TIME = "time";

    /**
     * Upsert keyed by cmd: an existing row gets cmd_key and time rewritten through bound
     * arguments, otherwise a new row is inserted. The lookup first is what keeps the second call
     * for the same cmd from failing the primary key constraint.
     */
    public void updateCmdTime(String cmd, long cmdKey, long time) {
        Logger.getInstance().log(TAG + ".updateCmdTimeTable cmd=" + cmd + ", cmdKey=" + cmdKey + ", time=" + time);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null)
                return;

            cursor = db.rawQuery("SELECT * FROM " + PUSH_CMD_TIME_TABLE_NAME + " where " + PUSH_CMD_TIME_CMD + "=?", new String[]{String.valueOf(cmd)});
            if (cursor != null && cursor.moveToNext()) {
                int i = cursor.getColumnIndex(PUSH_CMD_TIME_CMD);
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
                long recId = db.insert(PUSH_CMD_TIME_TABLE_NAME, null, values);
                if (recId < 0) {
                    Logger.getInstance().log(TAG + ".updateCmdTimeTable failed on saving to db");
                    return;
                }
            }
        } catch (SQLException sqlex) {
            Logger.getInstance().log(TAG + ".updateCmdTimeTable can not open db for writeable: " + sqlex.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Logs every row as cmd - cmd_key - time, with the raw time values.
     */
    public void printCmdTimeTable() {
        String line = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null)
                return;

            cursor = db.query(PUSH_CMD_TIME_TABLE_NAME, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                String cmd = cursor.getString(cursor.getColumnIndex(PUSH_CMD_TIME_CMD));
                long cmdKey = cursor.getLong(cursor.getColumnIndex(PUSH_CMD_TIME_CMD_KEY));
                long time = cursor.getLong(cursor.getColumnIndex(PUSH_CMD_TIME_TIME));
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

    /**
     * null for a null cmd, no matching row, a missing column or a read error; otherwise a record
     * with both stored values.
     */
    public CmdTimeRecord getCmdTime(String cmd) {
        if (cmd == null)
            return null;

        SQLiteDatabase db = null;
        Cursor cursor = null;
        CmdTimeRecord timeRecord = null;

        try {
            db = getWritableDatabase();
            if (db == null)
                return null;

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

        return timeRecord;
    }

    private static final String DB_STR_2_STR_TABLE_NAME = "str_2_str_table";

    private static final String DB_STR_2_STR_KEY = "key_str";

    private static final String DB_STR_2_STR_VAL = "val_str";

    /**
     * True when at least one row has key_str equal to key; a read error gives false.
     */
    public boolean hasStrKey(String key) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();
            if (db == null)
                return false;

            cursor = db.query(DB_STR_2_STR_TABLE_NAME, null, DB_STR_2_STR_KEY + "=?", new String[]{String.valueOf(key)}, null, null, null);
            return cursor.moveToFirst();
        } catch (SQLiteException ex) {
            Logger.getInstance().log(TAG + ".hasStrKey " + ex.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Inserts even when the key is already present and only logs that case, so a direct call for
     * an existing key adds a second row; setStrVal picks update or add to keep one row per key.
     */
    public void addStrKey(String key, String val) {
        if (key == null || val == null) {
            Logger.getInstance().log(TAG + ".addStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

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

    /**
     * Rewrites val_str on every row with this key; when none matches it only logs and stores
     * nothing. key_str is written back with the same value, so it does not change.
     */
    public void updateStrKey(String key, String val) {
        if (key == null || val == null) {
            Logger.getInstance().log(TAG + ".updateStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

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
            if (cursor.moveToNext()) {
                ContentValues values = new ContentValues();
                values.put(DB_STR_2_STR_KEY, key);
                values.put(DB_STR_2_STR_VAL, val);
                Logger.getInstance().log(TAG + ".updateStrKey2StrVal, key=" + key + ", value=" + val);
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

    /**
     * Logs every row as id - key - value, each value printed twice.
     */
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
                int index = cursor.getInt(cursor.getColumnIndex("id"));
                String key = cursor.getString(cursor.getColumnIndex(DB_STR_2_STR_KEY));
                String val = cursor.getString(cursor.getColumnIndex(DB_STR_2_STR_VAL));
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

    /**
     * Returns val_str of the first row with this key, or null for a null key, no row or a read
     * error.
     */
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

    /**
     * Does nothing for a null key or value; otherwise hasStrKey decides between updateStrKey and
     * addStrKey, and each of these opens its own query.
     */
    public void setStrVal(String key, String val) {
        if (key == null || val == null)
            return;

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

        /**
         * True when StringUtil.isEmpty(name) is false and both byte arrays are set, the same test
         * AccountInfo2.isValid makes with ExceptionUtil.
         */
        public boolean isValid() {
            return !StringUtil.isEmpty(name) && key != null && value != null;
        }
    }
}

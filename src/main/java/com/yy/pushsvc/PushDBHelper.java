package com.yy.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import java.lang.reflect.Method;

public class PushDBHelper extends SQLiteOpenHelper {
	
	private static final String TAG = "PushDBHelper";
	private static String DB_NAME = "com.yy.pushsvc.db";
	/**
	 * Raising this requires a public step method for the new version in onUpgrade. It also
	 * requires the same schema change in both onCreate and rebuildDB.
	 */
	private static int DB_VERSION = 8;
		
	class AccountInfo {
		String name;
		int type;
		byte[] data;
	}
	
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
		
		public boolean isValid() {
			// Valid needs a key that ExceptionUtil.isEmpty rejects as not empty, plus non-null
			// data and signature. Zero-length arrays still pass.
			if(!ExceptionUtil.isEmpty(key) && data != null && signature != null)
				return true;
			
			return false;
		}
	}
    
	public PushDBHelper(Context context) { super(context, DB_NAME, null, DB_VERSION); }
	
	// 检查column是否存在
    private boolean columnExists(SQLiteDatabase db, String tableName, String materialKey) {
        Cursor cursor = null;
        boolean exists = false;
        try {
            // Select All Query
            String selectQuery = "SELECT * FROM " + tableName + " LIMIT 0";
            cursor = db.rawQuery(selectQuery, null);
            // getColumnIndex returns -1 for an absent column. A query error also leaves exists
            // false, so callers treat an error as "column missing" and may try to add it.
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
        boolean ret = false;
        Cursor cursor = null;
        try {
            // A null name returns false without querying. Other names are trimmed first, so "
            // push_info " matches push_info.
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

                // tableName is concatenated into SQL, so only pass known table names. A null name
                // returns -1 before this point.
                String sql = "SELECT count(*) FROM " + tableName;
                cursor = db.rawQuery(sql, null);
                if (cursor != null && cursor.moveToNext()) {
                    // The column is found by its literal label "count(*)". Here tableCount briefly
                    // holds the column index before it is reused for the count.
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
                	// No row at all is reported as empty (1), not as an error.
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
        Logger.getInstance().SetLog("PushDBHelper.rebuildDB");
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
        // appid is the primary key, so each appid holds at most one account row.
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
        // cmd is the primary key, so each command name has at most one timing row.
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
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.getInstance().SetLog("PushDBHelper.onCreate ver=" + DB_VERSION);
		// Only SQLException is caught, and it is swallowed. The helper therefore still records
		// DB_VERSION, keeping tables created before the failing statement and leaving later ones
		// missing. Later upgrades will not run to repair them.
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
        Logger.getInstance().SetLog("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        // Steps run one version at a time from oldVersion up to newVersion. Going from 5 to 8, for
        // example, calls the 5to6, 6to7 and 7to8 steps in that order, so every bump of DB_VERSION
        // needs a matching step.
        for (int i = oldVersion; i < newVersion; i++) {
            try {
                // The step method is looked up by reflection under the name "onUpgrade" + i + "to"
                // + (i + 1). It must be public, since getMethod sees only public members, and it
                // must take one SQLiteDatabase and return boolean. Any exception in the lookup,
                // the invoke or the cast sends the loop to rebuildDB. A null return also counts,
                // because unboxing it throws.
                Method method = this.getClass().getMethod("onUpgrade" + i + "to" + (i + 1), SQLiteDatabase.class);
                boolean successed = (Boolean) (method.invoke(this, db));
                if (!successed) {
                    // A false result drops every table and recreates the full current schema,
                    // losing stored data. The loop then stops, because the rebuilt schema already
                    // matches the newest version.
                    rebuildDB(db);
                    break;
                }
            } catch (Exception e) {
            	Logger.getInstance().SetLog("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", " + "newVer=" + newVersion + "err=" + e.toString());
                // rebuildDB is called inside this catch with nothing around it, so an exception
                // thrown by its own SQL leaves onUpgrade. SQLiteOpenHelper runs onUpgrade in a
                // transaction, so that exception rolls the upgrade back and the open fails.
                rebuildDB(db);
                break;
            }
        }
	}
	
	@Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
        	Logger.getInstance().SetLog("PushDBHelper.onDowngrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        } catch (SQLException e) {
        	Logger.getInstance().SetLog("can not drop db, error=" + e.toString());
        	PushInfoCollector.getInstance().onDbError();
        }
    }
	
	//升级 
    public boolean upgrade1to2(SQLiteDatabase db) {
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
        Logger.getInstance().SetLog("PushDBHelper.onUpgrade2to3");
        boolean ret = false;
        try {
            // When push_info exists, each column is checked first, so re-running this step does
            // not add deviceid or mac twice. A missing push_info is created with all three
            // columns.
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

            // "if not exists" lets this step run on files that already have these tables without
            // failing.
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
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade6to7");
    	boolean ret = false;
    	try {
    		// Unlike the earlier steps, these create statements have no "if not exists". If one of
    		// the tables is already present, the step throws, returns false and triggers a
    		// rebuild.
    		db.execSQL("create table push_svc_alive_time_table(" +
            		"id integer primary key autoincrement, " +
            		"long start, " +
            		"long end" +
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
    	Logger.getInstance().SetLog("PushDBHelper.onUpgrade7to8");
    	boolean ret = false;
    	try {
    		// This also has no "if not exists", so an existing str_2_str_table makes the step
    		// return false.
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
        boolean ret = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            try {
                // getReadableDatabase throws SQLiteException, a subclass of SQLException, so open
                // failures land in this catch and ret stays false.
                db = getReadableDatabase();
                if (db == null) {
                    return ret;
                }

                cursor = db.query("push_ctl_info", null, null, null, null, null, null);
                int test = -1;
                // Only the first row is read. An empty table or any value other than 1 gives
                // false.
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
    
    public boolean saveTestFlag(boolean save) {
        boolean ret = false;
        try {
            // Only SQLiteException is caught here. Other runtime errors from delete or insert
            // reach the caller.
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
            	Logger.getInstance().SetLog("PushService saveTestFlagToDB save=" + save);
                // Delete-then-insert keeps at most one row. There is no transaction, so if the
                // insert fails the table is left empty, and readTestFlag then returns false.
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
                // -1 is returned when there is no row, when the database cannot be opened, or on a
                // query error. Only the first row is used.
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
        boolean ret = false;
        
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.delete("push_jni_watcher", null, null);
                // A negative pid only clears the table and still returns true. readJNIWatcherPid
                // then returns -1, so saving -1 means "no watcher".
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

}

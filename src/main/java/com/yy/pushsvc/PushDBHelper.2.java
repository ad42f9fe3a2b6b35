package com.yy.pushsvc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.yy.pushsvc.message.PushMessage;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;

/**
 * Every method here reports a database failure by logging it and calling
 * PushInfoCollector.onDbError, then returns false, null or nothing instead of throwing.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "PushDBHelper";
    private static String dbName = "com.yy.pushsvc.db";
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
    public static class AccountInfo2 {
        public String key = null;
        public byte[] data = null;
        public byte[] signature = null;
        public AccountInfo2(String token, byte[] deviceId, byte[] mac) {
            key = token;
            data = deviceId;
            signature = mac;
        }
        public AccountInfo2() {}
        /**
         * All three values must be present. The key must also pass ExceptionUtil.isEmpty as
         * non-empty.
         */
        public boolean isValid() {
            return (!ExceptionUtil.isEmpty(key) && data != null && signature != null);
        }
    }
    public String getToken() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String token = null;
        try {
            db = getReadableDatabase();
            if (db != null) {
                cursor = db.query("push_info", null, null, null, null, null,
                        null);
                // Only the first row is read, so the token is null when the table is empty or on a
                // database error.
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
    public boolean saveToken(String token) {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                // push_info is also the table that holds deviceid and mac. Clearing it here drops
                // any stored device info along with the old token.
                db.delete("push_info", null, null);
                // A null token leaves the table empty and still counts as success.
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
     * This deletes the whole push_info table, including the deviceid and mac values stored beside
     * the token.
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
    public void printReceivedMsgs() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db != null) {
                cursor = db.query("push_msg", null, null, null, null, null,
                        null);
                String buf = "";
                // Every stored message goes into one log string. The trim in recordMsg usually
                // keeps this to about 500 entries.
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
    class AccountInfo {
        int type;
        String name;
        byte[] data;
    }
    public AccountInfo getPushAccountInfo() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        AccountInfo info = null;
        try {
            db = getReadableDatabase();
            if (db != null) {
                // The object is created before the query runs. When the database opens, this
                // method returns a non-null AccountInfo even if the table is empty or a
                // SQLException interrupts the read, leaving type 0 and name and data null. Null is
                // returned only if getReadableDatabase returns null or throws.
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
    public boolean removePushAccountInfo() {
        // This returns true once the delete has run, even if no row existed. It returns false only
        // when no database is obtained or opening it throws.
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
    public boolean savePushAccountInfo(int type, String name, byte[] data) {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                // At most one account row is kept, because every save first deletes all existing
                // rows.
                db.delete("push_account_info", null, null);
                // If name or data is null, the stored account is removed and true is returned.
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
    public AccountInfo2 getPushDeviceInfo() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        AccountInfo2 ret = null;
        try {
            AccountInfo2 info = new AccountInfo2();
            db = getReadableDatabase();
            if (db != null) {
                cursor = db.query("push_info", null, null, null, null, null, null);
                // Null is returned when push_info has no row. A row without the deviceid or mac
                // column still returns an object, with those fields null, so isValid reports
                // false.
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
    public boolean savePushDeviceInfo(AccountInfo2 info) {
        boolean ret = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                // The token lives in this same table, so saving device info replaces any token
                // written by saveToken.
                db.delete("push_info", null, null);
                // If any of the three fields is null, the table is left empty and true is
                // returned, the same as a deliberate clear.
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
     * This clears the same rows as clearToken, so the token is removed too.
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
     * Any row with this msg_id counts as a duplicate. On a database error this returns false, so
     * the message is treated as new.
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
        // The insert runs without any duplicate check, so callers are expected to ask isNewMsg
        // first. A failed insert returns false and skips the trim.
        boolean result = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                ContentValues cv = new ContentValues();
                cv.put("msg_id", pushMessage.msgId);
                cv.put("msg_body", pushMessage.msgBody);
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
                    // The subquery's limit is the full row count and its offset is 500, so it
                    // selects every id below the 500 largest. With 503 rows, the 3 smallest ids
                    // are deleted, and with 500 or fewer nothing is. This trim runs only after a
                    // successful insert. If it throws, the method returns false even though the
                    // new row is already stored.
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
     * When a duplicate is found, the whole push_msg table is logged before returning false.
     */
    public boolean isNewMsg(long msgId) {
        if (isReduplicateMsg(msgId)) {
            printReceivedMsgs();
            return false;
        }

        return true;
    }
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
                // Only the first row with this msg_id is read, but the update below applies to
                // every row with that msg_id.
                if (cursor.moveToNext()) {
                    Logger.getInstance().log("PushDBHelper.clearMsgState found msg with msgid = " + msgId);
                    state = cursor.getLong(cursor.getColumnIndex("state"));
                    if (state == 0) return;
                } else {
                    return;
                }
                ContentValues cv = new ContentValues();
                // Only the bits set in flag1 are cleared. For example, state 5 with flag1 1
                // becomes 4. A row whose state is already 0 returns before this point, so it is
                // never rewritten.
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
                // If no row has this msg_id, nothing is created; bits can only be added to a
                // message already recorded.
                if (cursor.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    long state = cursor.getLong(cursor.getColumnIndex("state"));
                    // This is a bitwise OR. For example, state 1 with flag1 4 becomes 5, and
                    // adding a bit that is already set leaves the state unchanged.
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
}

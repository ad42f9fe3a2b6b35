package com.yy.pushsvc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;

public class PushDBHelper extends SQLiteOpenHelper {

    private static final String TAG = "PushDBHelper";

	private static final String TABLE_NET_TIME = "push_svc_net_time_table";
	private static final String TABLE_TCP_TIME = "push_svc_tcp_time_table";

	private static final String COL_TIME_START = "start";
	private static final String COL_TIME_END = "end";
	
	////////// state time table	
	public static class IntLongsRecord {
		public int type;
		public long start;
		public long end;
		public IntLongsRecord() {
		}
		public IntLongsRecord(int v1, long v2, long v3) {
			type = v1;
			start = v2;
			end = v3;
		}
	}

    class AccountInfo {
        int type;
        String name;
        byte[] data;
    }
	
	////////// Controller
	public static class ControlInfo {
		public int state;
		/**
		 * All three flags default to false under the no-arg constructor.
		 */
		public boolean flagB = false;
		public boolean flagC = false;
		public boolean flagD = false;
		public ControlInfo() {
		}
		public ControlInfo(int v1, boolean v2, boolean v3, boolean v4) {
			state = v1;
			flagB = v2;
			flagC = v3;
			flagD = v4;
		}
	}
	
	////////// TCP time table
	public static class BoolLongsPair {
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

	////////// TIME
	public static class TimeRange {
		public long start;
		public long end;
		public TimeRange() {
		}
		public TimeRange(long v1, long v2) {
			start = v1;
			end = v2;
		}
	}
	
	// net time table

	/**
	 *
	 * @return null for nothing read
	 */
	public ArrayList<IntLongsRecord> getNetStatusTimeTable() {
		// Stays null when no writable database is returned or on SQLException. An empty table
		// gives an empty list.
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
	 * True at the first row whose start or end is negative or above Integer.MAX_VALUE. A
	 * SQLException also returns false.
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
		Cursor cursor = null;
		Logger.getInstance().debug(TAG + ".clearNetStatusTimeTableBeforeStart start=" + s);
		try {
			SQLiteDatabase db = getWritableDatabase();
			if (db != null) {
				// On an empty table or a missing column, maxStart stays 0, the cut becomes min(s,
				// 0), and only negative starts can go.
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
		// Either value above Integer.MAX_VALUE returns silently. This matches the start and end
		// range that addTcpStatusToTimetable and hasDirtyNetStatusData accept.
		if (invalidCurrentTimeSinceBoot > (long)Integer.MAX_VALUE || timeDiff > (long)Integer.MAX_VALUE) {
			return;
        }
		Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable svcStart=" + invalidCurrentTimeSinceBoot + ", timeDifference=" + timeDiff);
		// A non-positive start or a zero shift changes nothing. A negative timeDiff passes and
		// moves times earlier.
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
                // Returning here still runs the finally block, which closes the cursor.
                if (listID == null || listID.size() <= 0) {
                    Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable no ids");
                    return;
                } else {
                    Collections.sort(listID);
                    //get the miniest
                    id = listID.get(listID.size()-1);
                    // Begins at the largest id and steps down while each id is one less than the
                    // next, so id ends on the first id of the last unbroken run.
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
                        // Every row from that id onward is shifted, including rows whose start
                        // differs from the matched time.
                        sql = "select * from " + TABLE_NET_TIME + " where id" + ">=" + id + ";";
                        cursor2 = db.rawQuery(sql, null);
                        long start = -1;
                        long end = -1;
                        long startRevised = -1;
                        long endRevised = -1;
                        while (cursor2.moveToNext()) {
                            // Column positions come from the first cursor. Both queries are select
                            // * on the same table, so the positions match only while both keep
                            // that shape.
                            start = cursor2.getLong(cursor.getColumnIndex(COL_TIME_START));
                            end = cursor2.getLong(cursor.getColumnIndex(COL_TIME_END));
                            startRevised = start + timeDiff;
                            endRevised = end + timeDiff;
                            id = cursor2.getInt(cursor.getColumnIndex("id"));
                            Logger.getInstance().debug(TAG + ".reviseNetStatusTimeTable id=" + id + ", start from ("
                                    + TimeUtil.formatTime(start) + ") to (" + TimeUtil.formatTime(startRevised)
                                    + "), end from (" + TimeUtil.formatTime(end) + ") to (" + TimeUtil.formatTime(endRevised) + ")");
                            // Each row is rewritten separately by id, so the shift is not applied
                            // as one transaction.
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
                // Stored as 1 or 0. Readers treat only 1 as connected.
                values.put("tcp_connected", connected ? 1:0);
				values.put("start", start);
				values.put("end", end);
				// insert reports failure as a negative row id rather than throwing, so the failure
				// is only logged here.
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

	public int getTcpRowCount() {
		return isTableEmpty(TABLE_TCP_TIME);
	}

	/**
	 * Only the end of the row with the highest id changes. An empty table just logs, and a
	 * non-positive id is skipped.
	 */
	public void updateTcpStatusToTimetable(long end) {
	    Cursor cursor = null;
		// Same bounds as addTcpStatusToTimetable, so stored ends stay within the int range.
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
	 * Logs every TCP row on one line as id - connected - start - end. The string grows with the
	 * table.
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

	public ArrayList<BoolLongsPair> getTcpStatusTimeTable() {
		ArrayList<BoolLongsPair> list = null;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			if (db != null) {
				// Null only when no database is returned or on SQLException. An empty table gives
				// an empty list.
				list = new ArrayList<BoolLongsPair>();
				String sql = "select * from " + TABLE_TCP_TIME + ";";
				cursor = db.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					BoolLongsPair record = new BoolLongsPair();
					// Any stored value other than 1 reads as not connected.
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
	
}

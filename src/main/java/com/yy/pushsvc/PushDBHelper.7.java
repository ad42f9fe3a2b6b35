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

	private static String DB_NAME = "com.yy.pushsvc.db";

	/* Table name */
	private static final String TABLE_NAME_APP_NET_ACCESS = "app_net_access_table";

	/* Table column name */
	private static final String COL_NAME_APP_NET_ACCESS_STATUS = "status";
	private static final String COL_NAME_APP_NET_ACCESS_TIME = "time";

	/* Row id column shared by the tables */
	private static final String COL_NAME_ID = "id";

	class AccountInfo {
		int type;
		String name;
		byte[] data;
	}

	public static class AccessRecord {
		public int status;
		public long time;
		
		public AccessRecord() {
			
		}
		
		public AccessRecord(final int p_status, final long p_time) {
			this.status = p_status;
			this.time = p_time;
		}
	}
	
	public static class IntLongsRecord {
		public int type;
		public long start;
		public long end;
		
		public IntLongsRecord() {
			
		}
		
		public IntLongsRecord(final int p_type, final long p_start,
				final long p_end) {
			this.type = p_type;
			this.start = p_start;
			this.end = p_end;
		}
	}
	
	public static class TimeRange {
		public long start;
		public long end;
		
		public TimeRange() {
			
		}
		
		public TimeRange(final long p_start, final long p_end) {
			this.start = p_start;
			this.end = p_end;
		}
	}

	/* App running status table */
	private static final String TABLE_NAME_APP_RUNNING = "app_running_status_table";
	/* App running status columns */
	private static final String COL_NAME_APP_RUNNING_START = "start",
			COL_NAME_APP_RUNNING_END = "end",
			COL_NAME_APP_RUNNING_STATUS = "status";

	/**
	 * Deletes running status rows older than both p_start and the newest row's start.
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

			// On a fresh cursor, moveToNext moves to the first row. The query returns at most the
			// row with the highest id.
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

			// The cutoff is the smaller of p_start and the start of the highest-id row, so the
			// latest row is never deleted. Last start 500 and p_start 800 deletes only starts
			// below 500. If the table is empty, expectedStart stays 0 and only starts below
			// min(p_start, 0) go.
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
	 * Adds p_dev to start and end of the rows from the last run of consecutive ids whose start
	 * equals p_start, through the highest id.
	 */
	public void reviseAppRunningStatus(final long p_start, final long p_dev) {
		Logger.getInstance().debug(TAG + ".reviseAppRunningStatus svcStart=" + p_start
				+ ", timeDifference=" + p_dev);

		// A non-positive start cannot match a stored run, and a zero difference would change
		// nothing.
		if ((p_start <= 0) || (0 == p_dev)) {
			return;
		}

		Cursor cursor = null, cursor2 = null;

		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

			// Only rows whose start equals p_start exactly are collected as candidates.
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
				// Sorting lets this walk the trailing run of consecutive ids backwards. For ids
				// [3, 7, 8, 9] it stops at 7, so 3 is left alone. The right side unboxes to int,
				// so == compares values, not Integer identity.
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
					// Every row with an id at or above the run start is shifted, including later
					// rows whose start differs from p_start. With p_dev = -30, a row with start
					// 1000 and end 1600 becomes 970 and 1570.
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
	 * Returns the status of the row with the highest id. It returns -1 if no database is returned,
	 * and -100 if there is no row, no status column or an SQL error.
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
	 * Inserts one access row. The time is bounded so it fits in an int.
	 */
	public void addAppNetworkAccess(final int p_status, final long p_time) {
		// Only times in [0, Integer.MAX_VALUE] are stored. hasDirtyAppNetAccess treats anything
		// outside this range as dirty.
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

			// insert returns -1 on failure instead of throwing, so this is only logged.
			if (id < 0) {
				Logger.getInstance().log(TAG + ".addAppNetworkAccess failed on saving to db");
			}
		} catch (final SQLException ex) {
			Logger.getInstance().log(TAG + ".addAppNetworkAccess can not open db for writeable: " + ex.toString());
			PushInfoCollector.getInstance().onDbError();
		}
	}
	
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

				// Builds one "id - status - time(formatted)" entry per row. An empty table logs an
				// empty list.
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
	 * Returns null if no database is returned or on an SQL error, and an empty list when the table
	 * has no rows.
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
			// Drops any partly filled list, so callers see the failure as null.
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
		Logger.getInstance().debug(TAG + ".clearAppNetAccessBeforeStart time=" + p_time);

		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

			// Strict less-than keeps rows whose time equals p_time.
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

		// Same guard as reviseAppRunningStatus: a non-positive start or zero difference leaves
		// every row unchanged.
		if ((p_start <= 0) || (0 == p_dev)) {
			return;
		}

		Cursor cursor = null, cursor2 = null;

		try {
			final SQLiteDatabase db = getWritableDatabase();
			if (null == db) {
				return;
			}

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
				// Same trailing-run walk as reviseAppRunningStatus. For ids [4, 10, 11] the update
				// starts at id 10.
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
					// Updates every row from the run start onward, whatever its time. Time 2000
					// with p_dev = 15 becomes 2015.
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
}

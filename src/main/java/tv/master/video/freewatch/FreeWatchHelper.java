/*
 * Stores and looks up progress records in a local greenDAO table, treating the Duration, Position
 * and Quality columns together as a record's key. save validates the record, trims the table once
 * it has grown past MAX_RECORDS, stamps a missing update time, and then either updates the
 * matching row or inserts a new one. findRecord, findRecordByType and exists all match on those
 * same three columns, and every call reaches the table through getDao.
 */
package tv.master.video.freewatch;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import tv.master.data.AppDatabase;
import tv.master.data.dao.VideoFreeWatchInfoDao;
import tv.master.data.progress.ProgressRecord;
import tv.master.util.Logger;

public class FreeWatchHelper {
    /**
     * Five minutes expressed in seconds: 5 * 60 = 300.
     */
    public static final int LIMIT_SECONDS = 5 * 60;
    // 完整视频
    public static final int TYPE_FULL = 1;
    // 非完整视频
    public static final int TYPE_PREVIEW = 2;
    // 最大记录数
    private static final int MAX_RECORDS = 5000;

    /**
     * 查询记录
     */
    public static ProgressRecord findRecord(ProgressRecord record) {
        // Matches all three key columns; unique() yields the single matching row, or null when
        // none matches.
        return getDao().queryBuilder()
                .where(VideoFreeWatchInfoDao.Properties.Duration.eq(record.getDuration())
                        , VideoFreeWatchInfoDao.Properties.Position.eq(record.getPosition())
                        , VideoFreeWatchInfoDao.Properties.Quality.eq(record.getQuality()))
                .build().unique();
    }

    /**
     * 根据类型查询记录
     */
    public static ProgressRecord findRecordByType(long uid, long lessonId, boolean isFullVideo) {
        // The flag picks the Quality value; lessonId is matched against Duration and uid against
        // Position, the same columns that save and findRecord use as the key.
        int type = isFullVideo ? TYPE_FULL : TYPE_PREVIEW;
        return getDao().queryBuilder()
                .where(VideoFreeWatchInfoDao.Properties.Duration.eq(lessonId)
                        , VideoFreeWatchInfoDao.Properties.Position.eq(uid)
                        , VideoFreeWatchInfoDao.Properties.Quality.eq(type))
                .build().unique();
    }

    /**
     * 查询所有记录
     */
    public static List<ProgressRecord> findAll() {
        return getDao().queryBuilder().build().list();
    }

    /**
     * 保存一条记录
     */
    public static boolean save(ProgressRecord record) {
        if (record == null
                || record.getDuration() <= 0
                || record.getPosition() <= 0) {
            // Rejected records are reported through Logger.failUnreachable and are never written.
            Logger.failUnreachable();
            return false;
        }
        // 类型只能是 TYPE_FULL 或 TYPE_PREVIEW
        if (record.getQuality() != TYPE_FULL
                && record.getQuality() != TYPE_PREVIEW) {
            Logger.failUnreachable();
            return false;
        }

        // The count is read once, before any trimming, and is reused below to skip the existence
        // query when the table was empty.
        int count = countRecords();
        // Trimming only starts above the limit: with 5003 rows, trimOldest(3) removes the three
        // least recently updated rows and leaves 5000 before this record is written; with exactly
        // 5000 rows nothing is removed.
        if (count > MAX_RECORDS) {
            // 超过了MAX_RECORDS条记录做一次数据清理
            trimOldest(count - MAX_RECORDS);
        }

        // A record without a time gets the current time, which gives it a real place in
        // trimOldest's oldest-first ordering.
        if (record.getUpdatedTime() <= 0) {
            record.setUpdatedTime(System.currentTimeMillis());
        }

        if (count > 0 && exists(record)) {
            // The stored row's id is copied onto the incoming record, so update overwrites that
            // row instead of adding a second one with the same key.
            ProgressRecord save = findRecord(record);
            record.setId(save.getId());
            update(record);
        } else {
            long id = getDao().insert(record);
            // insert returns the new row id; a non-positive id is reported as a failed save.
            if (id <= 0) {
                return false;
            }
        }
        return true;
    }

    // 更新
    private static void update(ProgressRecord record) {
        getDao().update(record);
    }

    // 是否已存在
    private static boolean exists(ProgressRecord record) {
        QueryBuilder<ProgressRecord> query = getDao().queryBuilder();
        query.where(VideoFreeWatchInfoDao.Properties.Duration.eq(record.getDuration())
                , VideoFreeWatchInfoDao.Properties.Position.eq(record.getPosition())
                , VideoFreeWatchInfoDao.Properties.Quality.eq(record.getQuality()));
        return query.buildCount().count() > 0;
    }

    // 获取记录条数
    private static int countRecords() {
        return (int) getDao().queryBuilder().buildCount().count();
    }

    // 删除一条数据
    private static void delete(ProgressRecord record) {
        try {
            // 删除失败时忽略异常
            getDao().delete(record);
        } catch (Exception e) {
        }
    }

    private static void trimOldest(int limit) {
        // Loads up to limit rows by ascending UpdatedTime, so the least recently updated go first;
        // each delete runs on its own, so one failure does not stop the rest.
        List<ProgressRecord> records = getDao().queryBuilder()
                .orderAsc(VideoFreeWatchInfoDao.Properties.UpdatedTime)
                .limit(limit).build().list();
        if (records == null || records.isEmpty()) {
            return;
        }
        for (ProgressRecord record : records) {
            delete(record);
        }
    }

    private static VideoFreeWatchInfoDao getDao() {
        return AppDatabase.getDao().getVideoFreeWatchInfoDao();
    }

}

/*
 * Collects playback timing and lag counters for one live session and sends them to StatReporter as
 * load_time, bad_quality and presenter_bad_quality records. Load time is measured between
 * startLoadTiming, markPlayStart, markFirstFrame and reportLoadTime. Event counters grow through
 * countPlayerEvent and countPresenterEvent and are set back to zero after each report. Every
 * report uses the live id last given to setLiveId. One shared instance holds all the fields, and
 * only its creation is synchronized.
 */
package tv.master.live.module;

import com.logging.core.Logger;
import tv.master.biz.StatReporter;

public class LiveStatsReporter {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile LiveStatsReporter sInstance;

    public static LiveStatsReporter getInstance() {
        if (sInstance == null) {
            synchronized (LiveStatsReporter.class) {
                if (sInstance == null) {
                    sInstance = new LiveStatsReporter();
                }
            }
        }
        return sInstance;
    }

    /**
     * A null mStartTime means no load is being timed; startLoadTiming and reportLoadTime test only
     * this field.
     */
    private Long mStartTime = null;
    private Long mPlayTime = null;
    private Long mFirstFrameTime = null;
    private long mLiveId = 0L;

    private long mLastLagTime = 0L;

    private int mLagCount = 0;
    private int mPresenterLagCount = 0;

    private int mBadLag301Count = 0;
    private int mLag2101Count = 0;
    private int mLag2102Count = 0;
    private int mLag2103Count = 0;
    private int mLag2104Count = 0;
    private int mLag2107Count = 0;

    private int mPresenterLag1301Count = 0;
    private int mPresenterLag1302Count = 0;
    private int mPresenterLag1303Count = 0;
    private int mPresenterLag1304Count = 0;
    private int mPresenterLag1305Count = 0;
    private int mPresenterLag1306Count = 0;
    private int mPresenterLag1307Count = 0;

    private int mPresenterLag1101Count = 0;

    public void setLiveId(long lid) {
        mLiveId = lid;
    }

    /**
     * Only the first call after a reset or report sets the clock. All three marks start equal, so
     * a mark that is never set adds nothing to the load time.
     */
    public LiveStatsReporter startLoadTiming() {
        if (mStartTime == null) {
            mStartTime = System.currentTimeMillis();
            mPlayTime = mStartTime;
            mFirstFrameTime = mStartTime;
        }
        return this;
    }

    public void markPlayStart() {
        mPlayTime = System.currentTimeMillis();
    }

    public void markFirstFrame() {
        mFirstFrameTime = System.currentTimeMillis();
    }

    public LiveStatsReporter resetLoadTiming() {
        mStartTime = null;
        mPlayTime = null;
        mFirstFrameTime = null;
        return this;
    }

    /**
     * The reported time is (now - first frame) + (play - start). With start 1000, play 1300, first
     * frame 2000 and now 2500, that is 500 + 300 = 800. Only mStartTime is cleared afterwards, so
     * each timing run reports once, and the next startLoadTiming starts a new one.
     */
    public void reportLoadTime() {
        if (mStartTime != null) {
            int time_use = (int) (System.currentTimeMillis() - mFirstFrameTime + (mPlayTime - mStartTime));
            StatReporter.report("load_time", String.valueOf(mLiveId), time_use);
            Logger.info("open live play used time(ms): " + time_use);
            mStartTime = null;
        }
    }

    /**
     * Codes that are not listed are ignored. 2105 feeds only mLagCount, which is reported as a 0/1
     * flag instead of a count.
     */
    public void countPlayerEvent(int event) {
        switch (event) {
            case -2301:
                mBadLag301Count++;
                break;
            case 2101:
                mLag2101Count++;
                break;
            case 2102:
                mLag2102Count++;
                break;
            case 2103:
                mLag2103Count++;
                break;
            case 2104:
                mLag2104Count++;
                break;
            case 2105:
                mLagCount++;
                break;

            case 2107:
                mLag2107Count++;
                break;

            default:
                break;
        }
    }

    /**
     * Sends the lag flag followed by the six counters, then sets all seven fields back to zero;
     * for example, mLagCount 3 is sent as flag 1.
     */
    public void reportBadQuality() {
        String live_id = String.valueOf(mLiveId);
        int lagOccurred = (mLagCount > 0) ? 1 : 0;

        Logger.info( "playLagEventReprot");
        StatReporter.report("bad_quality", live_id, lagOccurred, mBadLag301Count, mLag2101Count, mLag2102Count, mLag2103Count, mLag2104Count, mLag2107Count);
        mLagCount = 0;
        mBadLag301Count = 0;
        mLag2101Count = 0;
        mLag2102Count = 0;
        mLag2103Count = 0;
        mLag2104Count = 0;
        mLag2107Count = 0;
    }

    /**
     * serverIp and reason only reach Logger.info. Only the call count feeds the reported flag.
     */
    public void logPresenterLagEvent(int serverIp,int reason) {
        Logger.info("presenterLagEvent:" + serverIp + "---" + reason);
        mPresenterLagCount++;
    }

    /**
     * Codes that are not listed are ignored. The presenter lag flag comes from
     * logPresenterLagEvent calls, not from these counters.
     */
    public void countPresenterEvent(int event) {
        switch (event) {
            case -1301:
                mPresenterLag1301Count++;
                break;
            case -1302:
                mPresenterLag1302Count++;
                break;
            case -1303:
                mPresenterLag1303Count++;
                break;
            case -1304:
                mPresenterLag1304Count++;
                break;
            case -1305:
                mPresenterLag1305Count++;
                break;
            case -1306:
                mPresenterLag1306Count++;
                break;
            case -1307:
                mPresenterLag1307Count++;
                break;

            case 1101:
                mPresenterLag1101Count++;
                break;

            default:
                break;
        }
    }

    /**
     * The call count is read and set to zero before sending; the eight counters are sent in the
     * order of the argument list and then set to zero.
     */
    public void reportPresenterBadQuality() {
        String live_id = String.valueOf(mLiveId);
        int presenterLagOccurred = (mPresenterLagCount > 0) ? 1 : 0;
        mPresenterLagCount = 0;

        Logger.info("presenterLagEventReprot:" + presenterLagOccurred);
        StatReporter.report("presenter_bad_quality", live_id, presenterLagOccurred,
                mPresenterLag1301Count, mPresenterLag1302Count, mPresenterLag1303Count, mPresenterLag1304Count, mPresenterLag1305Count,
                mPresenterLag1306Count, mPresenterLag1307Count, mPresenterLag1101Count);
        mPresenterLag1301Count = 0;
        mPresenterLag1302Count = 0;
        mPresenterLag1303Count = 0;
        mPresenterLag1304Count = 0;
        mPresenterLag1305Count = 0;
        mPresenterLag1306Count = 0;
        mPresenterLag1307Count = 0;
        mPresenterLag1101Count = 0;
    }


    /**
     * The returned mark is the same value that logLagTime later measures from.
     */
    public long markLagTime() {
        mLastLagTime = System.currentTimeMillis();
        return mLastLagTime;
    }

    /**
     * Passes the milliseconds since the last mark to Logger.info, then moves the mark forward. A mark at
     * 5000 followed by a call at 5800 gives 800.
     */
    public void logLagTime(String prefix) {
        // The logged difference uses a second clock reading, while the new mark uses the first, so
        // the two can differ by the time between the reads.
        long now = System.currentTimeMillis();
        Logger.info(prefix + (System.currentTimeMillis() - mLastLagTime));
        mLastLagTime = now;
        return;
    }

}

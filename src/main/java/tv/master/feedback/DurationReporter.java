/*
 * Sorts a measured duration into one of five length buckets and reports it as a statistics event,
 * with separate event sets for tag 1 and tag 2. The public entry point converts milliseconds to
 * whole seconds, picks the bucket by comparing against the minute constants, and hands off to a
 * private helper that sends the seconds under the key "duration". Calls with any other tag, or
 * with one second or less, send nothing.
 */
package tv.master.feedback;

import tv.master.utils.report.StatisticsEvent;

public class DurationReporter {

    /**
     * Bucket limits in seconds; each upper limit is inclusive, so exactly 300 s lands in the
     * one-to-five bucket.
     */
    private static final int ONE_MIN_SECONDS = 1 * 60;
    private static final int FIVE_MIN_SECONDS = 5 * 60;
    private static final int TEN_MIN_SECONDS = 10 * 60;
    private static final int THIRTY_MIN_SECONDS = 30 * 60;

    public static void reportDuration(int durationTag, long milliseconds) {
        // Strictly greater than 1000 ms, so 1000 ms itself is dropped; 1999 ms passes and becomes
        // 1 s after truncating division.
        if (milliseconds > 1 * 1000) {
            // Integer division truncates: 60999 ms gives 60 s, which still lands in the
            // within-one-minute bucket.
            int durationSeconds = (int) (milliseconds / 1000);
            // Tag 1 uses the LIVE_ events; tag 2 uses the PLAYBACK_ events.
            if (durationTag == 1) {
                if (durationSeconds <= ONE_MIN_SECONDS) {
                    reportLiveWithinOneMin(durationSeconds);
                } else if (durationSeconds >= ONE_MIN_SECONDS && durationSeconds <= FIVE_MIN_SECONDS) {
                    reportLiveOneToFiveMin(durationSeconds);
                } else if (durationSeconds > FIVE_MIN_SECONDS && durationSeconds <= TEN_MIN_SECONDS) {
                    reportLiveFiveToTenMin(durationSeconds);
                } else if (durationSeconds > TEN_MIN_SECONDS && durationSeconds <= THIRTY_MIN_SECONDS) {
                    reportLiveTenToThirtyMin(durationSeconds);
                } else {
                    reportLiveOverThirtyMin(durationSeconds);
                }
            } else if (durationTag == 2) {
                if (durationSeconds <= ONE_MIN_SECONDS) {
                    reportPlaybackWithinOneMin(durationSeconds);
                } else if (durationSeconds >= ONE_MIN_SECONDS && durationSeconds <= FIVE_MIN_SECONDS) {
                    reportPlaybackOneToFiveMin(durationSeconds);
                } else if (durationSeconds > FIVE_MIN_SECONDS && durationSeconds <= TEN_MIN_SECONDS) {
                    reportPlaybackFiveToTenMin(durationSeconds);
                }  else if (durationSeconds > TEN_MIN_SECONDS && durationSeconds <= THIRTY_MIN_SECONDS) {
                    reportPlaybackTenToThirtyMin(durationSeconds);
                } else {
                    reportPlaybackOverThirtyMin(durationSeconds);
                }
            }
        }

    }

    /**
     * Each helper sends the seconds as a decimal string, so the event value is "45" for 45 s, not
     * milliseconds.
     */
    private static void reportLiveWithinOneMin(int durationSeconds) {
        StatisticsEvent.LIVE_DURATION_IN_ONE_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportLiveOneToFiveMin(int durationSeconds) {
        StatisticsEvent.LIVE_DURATION_IN_ONE_FIVE_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportLiveFiveToTenMin(int durationSeconds) {
        StatisticsEvent.LIVE_DURATION_IN_FIVE_TEN_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportLiveTenToThirtyMin(int durationSeconds) {
        StatisticsEvent.LIVE_DURATION_IN_TEN_THIRTY_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportLiveOverThirtyMin(int durationSeconds) {
        StatisticsEvent.LIVE_DURATION_OVER_THIRTY_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportPlaybackWithinOneMin(int durationSeconds) {
        StatisticsEvent.PLAYBACK_DURATION_IN_ONE_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportPlaybackOneToFiveMin(int durationSeconds) {
        StatisticsEvent.PLAYBACK_DURATION_IN_ONE_FIVE_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportPlaybackFiveToTenMin(int durationSeconds) {
        StatisticsEvent.PLAYBACK_DURATION_IN_FIVE_TEN_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportPlaybackTenToThirtyMin(int durationSeconds) {
        StatisticsEvent.PLAYBACK_DURATION_IN_TEN_THIRTY_MIN.report("duration", String.valueOf(durationSeconds));
    }

    private static void reportPlaybackOverThirtyMin(int durationSeconds) {
        StatisticsEvent.PLAYBACK_DURATION_OVER_THIRTY_MIN.report("duration", String.valueOf(durationSeconds));
    }

}

/*
 * Measures how long a lesson is actually watched by summing the spans between start and pause
 * calls. On stop it reports the total with the lesson id, the source type, and the session's first
 * start time and stop time.
 */
package tv.master.video.model;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.feedback.LessonBackgroundReporter;

public class WatchDurationTracker {
    private int lessonId;
    private int sourceType;

    private long sessionStart;
    private long sessionEnd;

    private long segmentStart;
    private long segmentEnd;

    /**
     * Milliseconds of each completed play span. The list is never cleared, so totals accumulate
     * over the tracker's lifetime.
     */
    private List<Long> segments;
    private boolean resumed = false;
    private boolean started = false;

    public WatchDurationTracker() {
        this.segments = new ArrayList<>();
    }

    public void setLessonIds(int lessonId, int routeId) {
        this.lessonId = lessonId;
        this.sourceType = routeId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void start() {
        // Only the first start fixes the session start; later calls open a new span only if the
        // previous one was paused.
        if (!started) {
            started = true;
            sessionStart = System.currentTimeMillis();
            Logger.debug("start");
        }
        if (!resumed) {
            resumed = true;
            segmentStart = System.currentTimeMillis();
            Logger.debug("resume");
        }

    }

    public void pause() {
        if (resumed) {
            resumed = false;
            segmentEnd = System.currentTimeMillis();
            long duration = segmentEnd - segmentStart;
            if (duration > 0) {
                segments.add(duration);
            }
            Logger.debug("pause");
        }
    }

    public void stop() {
        pause();
        sessionEnd = System.currentTimeMillis();
        long totalDuration = 0;
        // Spans of 4000 ms and 2500 ms give 6500 ms; a zero total sends no report.
        for (long dur : segments) {
            if (dur > 0) {
                totalDuration += dur;
            }
        }
        if (totalDuration > 0) {
            Logger.debug("stop %d", totalDuration);
            //上报 scoreduration, lessonid, sourceid
            LessonBackgroundReporter.startLessonReport(BaseApp.app, lessonId, totalDuration, sourceType, sessionStart, sessionEnd);
        }
    }

}

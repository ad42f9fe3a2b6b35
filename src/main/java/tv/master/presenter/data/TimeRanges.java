/*
 * Pairs a start and an end long in public mutable fields; the constructor does not check that
 * start comes before end.
 */
package tv.master.presenter.data;

public class TimeRanges {

    public static class TimeRange {
        public long start;
        public long end;

        public TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }
}

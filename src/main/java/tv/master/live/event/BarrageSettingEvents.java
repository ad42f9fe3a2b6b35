package tv.master.live.event;

/**
 * Changes of the barrage settings that a shown barrage view applies at once.
 */
public class BarrageSettingEvents {
    /** New opacity, 0 to 1. */
    public static class AlphaChanged {
        public final Float alpha;

        public AlphaChanged(Float alpha) {
            this.alpha = alpha;
        }
    }

    /** New index of the barrage text size. */
    public static class IndexChanged {
        public final int index;

        public IndexChanged(int index) {
            this.index = index;
        }
    }

    /** New time, in ms, that a barrage takes to cross the screen. */
    public static class DurationChanged {
        public final int duration;

        public DurationChanged(int duration) {
            this.duration = duration;
        }
    }
}

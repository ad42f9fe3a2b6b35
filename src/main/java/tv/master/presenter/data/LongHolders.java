/*
 * Collects public static holder classes whose public fields stay mutable: a long, a counter, a
 * title with a count, and a flag with a count. It also holds four classes without fields, whose
 * instances convey only their type.
 */
package tv.master.presenter.data;

public class LongHolders {

    public static class LongHolder {
        public long value;

        public LongHolder(long value) {
            this.value = value;
        }
    }

    public static class LongCounter {
        public long count;

        public LongCounter(long count) {
            this.count = count;
        }
    }

    public static class TitledCount {
        public String title;
        public int count;

        public TitledCount(String title, int count) {
            this.title = title;
            this.count = count;
        }
    }

    public static class EmptyHolder {

    }

    public static class BooleanCount {
        public int count;
        public boolean enabled;

        /**
         * Only the flag is taken; count starts at Java's default of 0 and has to be set through
         * the public field.
         */
        public BooleanCount(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class IntValue {
        public int value;

        public IntValue(int value) {
            this.value = value;
        }
    }

    public static class ShowBeautyPanel {}

    public static class BareMarker {}

    public static class PlainMarker {}
}

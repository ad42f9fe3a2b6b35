/*
 * Hands out increasing millisecond values. When the clock hasn't passed the last value, for
 * example on two calls in one millisecond, the last value plus one is returned.
 */
package tv.master.live.lesson;

public class UniqueTimestamp {

    private static long lastTimestamp;

    public static long next() {
        long timestamp = System.currentTimeMillis();
        if (timestamp > lastTimestamp) {
            lastTimestamp = timestamp;
        } else {
            lastTimestamp = lastTimestamp + 1;
        }
        return lastTimestamp;
    }
}

/*
 * Builds the value on the first get and returns that same value afterwards.
 */
package tv.master.util;

/**
 * 延迟加载
 */
public abstract class LazyProvider<T, P> {

    private volatile T value;

    /**
     * Later params are ignored. A create that returns null runs again on the next call.
     */
    public final T get(P param) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(param);
                }
            }
        }
        return value;
    }

    protected abstract T create(P param);
}

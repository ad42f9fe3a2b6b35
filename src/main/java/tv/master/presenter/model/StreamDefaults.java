/*
 * Holds one shared integer default flag for stream settings.
 */
package tv.master.presenter.model;

public class StreamDefaults {
    public static final int DEFAULT_FLAG = 1;
}

/*
 * Exposes one eagerly created LaunchControl instance shared by all callers.
 */
package com.duowan.ark.launch;

public class LaunchControlHolder {

    private static LaunchControl control = new LaunchControlImpl();

    public static LaunchControl getControl() {
        return control;
    }
}

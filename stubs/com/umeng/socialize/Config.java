// Stand-in for the Umeng share SDK's switches (share service, not served by any registry).
package com.umeng.socialize;

public final class Config {
    public static boolean DEBUG;

    private Config() {
    }
}

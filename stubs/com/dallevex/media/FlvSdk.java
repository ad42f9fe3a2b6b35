// Stand-in for the FLV media SDK's entry (com.dallevex.media.FlvSdk): keeps the log level it is
// given.
package com.dallevex.media;

public class FlvSdk {
    private static volatile int sLogLevel = 3;

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }
}

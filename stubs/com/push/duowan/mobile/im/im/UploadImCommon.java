// Stand-in for the push SDK's IM upload constants (outside code, not served by any registry).
package com.push.duowan.mobile.im.im;

public final class UploadImCommon {
    private UploadImCommon() {
    }

    public enum MediaType {
        SCREEN_SHOT
    }
}

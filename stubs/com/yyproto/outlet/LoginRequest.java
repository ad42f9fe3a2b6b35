// Stand-in for the YY protocol SDK's login requests (outside code, not served by any registry).
package com.yyproto.outlet;

import com.yyproto.base.ProtoReq;

public final class LoginRequest {
    private LoginRequest() {
    }

    /** Tells the protocol service whether the app is in the foreground. */
    public static class AppStatusReq extends ProtoReq {
        public final boolean foreground;

        public AppStatusReq(boolean foreground) {
            this.foreground = foreground;
        }

        @Override
        public String toString() {
            return "AppStatusReq{foreground=" + foreground + "}";
        }
    }
}

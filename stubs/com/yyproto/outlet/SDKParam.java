// Stand-in for the YY protocol SDK's parameters (outside code, not served by any registry).
package com.yyproto.outlet;

public final class SDKParam {
    private SDKParam() {
    }

    public static class AppInfo {
        public byte[] appname;
        public byte[] logPath;
    }
}

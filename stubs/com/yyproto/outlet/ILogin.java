// Stand-in for the YY protocol SDK's login channel (outside code, not served by any registry).
package com.yyproto.outlet;

import com.yyproto.base.IWatcher;
import com.yyproto.base.ProtoReq;

public interface ILogin {
    void watch(IWatcher watcher);

    void revoke(IWatcher watcher);

    /** Sends a request; 0 when it was taken. */
    int sendRequest(ProtoReq req);
}

// Stand-in for the YY protocol SDK's event watcher (outside code, not served by any registry).
package com.yyproto.base;

public interface IWatcher {
    void onEvent(ProtoEvent event);
}

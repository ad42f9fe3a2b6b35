// Stand-in for the JS bridge library's handler (outside code, not served by any registry).
package cn.xianging.jsbridge;

public interface WVJBHandler {
    void handle(String data, WVJBResponseCallback responseCallback);
}

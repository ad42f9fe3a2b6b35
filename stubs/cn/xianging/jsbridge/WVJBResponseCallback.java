// Stand-in for the JS bridge library's answer callback (outside code, not served by any
// registry).
package cn.xianging.jsbridge;

public interface WVJBResponseCallback {
    void callback(Object data);
}

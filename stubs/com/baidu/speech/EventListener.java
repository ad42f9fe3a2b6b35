// Stand-in for the Baidu speech-recognition SDK's event listener (outside code, not served by
// any registry).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}

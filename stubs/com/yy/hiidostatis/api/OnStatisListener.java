// Stand-in for the Hiido statistics SDK's listener (outside code, not served by any registry).
package com.yy.hiidostatis.api;

public interface OnStatisListener {
    long getCurrentUid();
}

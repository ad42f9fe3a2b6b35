package com.duowan.ark.http.v2.wup;

import com.duowan.jce.wup.UniPacket;

/**
 * 从 WUP 包中读取业务码和对象
 */
public class WupUtil {

    /**
     * codeKey 下的业务码；没有 codeKey 或包中没有该值时为 0（成功）
     */
    public static int getCode(UniPacket packet, String codeKey) {
        if (codeKey == null || codeKey.isEmpty()) {
            return 0;
        }
        Integer code = packet.getValue(codeKey, 0);
        return code == null ? 0 : code;
    }

    /**
     * key 下的对象，按 proxy 的类型解码；没有时返回 null
     */
    public static <T> T getObject(UniPacket packet, String key, T proxy) {
        return packet.getValue(key, proxy);
    }
}

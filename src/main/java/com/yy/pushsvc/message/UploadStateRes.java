/*
 * Decodes the server's acknowledgement of uploaded state records into one 64-bit ack time, the
 * only body field.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

/**
 * Push Server - 客户端发送的上传状态记录的响应包
 */
public class UploadStateRes extends Marshallable {

    // Server确认ack的时间
    public long ackTime;

    public void unmarshall(byte[] data)
    {
        super.unmarshall(data);

        // ack time
        ackTime = popInt64();
    }
}

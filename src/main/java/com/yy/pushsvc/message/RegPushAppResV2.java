/*
 * Decodes a registration reply as an app id, then an account string, then a result code, in that
 * order.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class RegPushAppResV2 extends Marshallable
{
    public int appId;       // App id
    public String account;
    public int resCode;     // Result code

    @Override
    public void unmarshall(byte[] data)
    {
        super.unmarshall(data);
        appId = popInt();
        account = popString16UTF8();
        resCode = popInt();
    }
}

/*
 * Decodes an unregister reply as app id, account string and result code, using the same layout as
 * RegPushAppResV2.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class UnRegPushAppResult extends Marshallable
{
    public int appId;   // App id
    public String account;
    public int resCode; // Result code

    @Override
    public void unmarshall(byte[] data)
    {
        super.unmarshall(data);
        appId = popInt();
        account = popString16UTF8();
        resCode = popInt();
    }
}

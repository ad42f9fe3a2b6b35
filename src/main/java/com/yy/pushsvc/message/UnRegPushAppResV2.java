/*
 * Decodes an unregister reply holding two ints, the app id then the result code, in that order.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class UnRegPushAppResV2 extends Marshallable
{
    public int appId;   // App id
    public int resCode; // Result code

    @Override
    public void unmarshall(byte[] data)
    {
        super.unmarshall(data);
        appId = popInt();
        resCode = popInt();
    }
}

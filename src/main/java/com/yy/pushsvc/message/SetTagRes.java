/*
 * Decodes a tag-setting reply as an app id followed by a result code; it defines decoding only.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class SetTagRes extends Marshallable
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

/*
 * Describes one app's push registration and encodes it as a bool, then string fields turned into
 * bytes, interleaved with two ints. unmarshall does nothing, so instances only carry data outward.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class PushAppInfo extends Marshallable
{
    public boolean enabled;
    public String packageName;
    public String account;
    public int flags;
    public int version;
    public String appKey;
    public String appSecret;

    public PushAppInfo()
    {
        // Both constructors end with message type 0, because the full constructor delegates here
        // through this().
        super.setType(0);
    }

    public PushAppInfo(boolean enabled, String packageName, String account, int flags, int version, String appKey, String appSecret)
    {
        this();
        this.enabled = enabled;
        this.packageName = packageName;
        this.account = account;
        this.flags = flags;
        this.version = version;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public byte[] marshall()
    {
        marshallInit();
        super.pushBool(enabled);
        // getBytes() uses the platform default charset. A null string field throws
        // NullPointerException here, before any bytes are returned.
        super.pushBytes(packageName.getBytes());
        super.pushBytes(account.getBytes());
        super.pushInt(flags);
        super.pushInt(version);
        super.pushBytes(appKey.getBytes());
        super.pushBytes(appSecret.getBytes());
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data)
    {
    }

}

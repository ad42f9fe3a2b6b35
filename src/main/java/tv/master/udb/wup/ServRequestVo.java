/*
 * Bundles an app id with nested DeviceInfo and ProtoInfo structs into one JCE struct, and all
 * three fields are optional on the wire. writeTo omits any null field, and readFrom reads tags 0
 * to 2 as non-required. For the nested structs, readFrom hands the input stream a lazily created
 * static instance of the matching type. Those cache fields are shared by every ServRequestVo.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ServRequestVo extends JceStruct
        implements Cloneable
{

    public ServRequestVo()
    {
        appId = "";
        deviceInfo = null;
        protoInfo = null;
    }

    /**
     * The arguments overwrite the defaults, so passing null for any of them leaves that field
     * null, and writeTo then skips its tag.
     */
    public ServRequestVo(String appId, DeviceInfo deviceInfo, ProtoInfo protoInfo)
    {
        this.appId = "";
        this.deviceInfo = null;
        this.protoInfo = null;
        this.appId = appId;
        this.deviceInfo = deviceInfo;
        this.protoInfo = protoInfo;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        ServRequestVo servrequestvo = (ServRequestVo)o;
        // Equality requires all three fields to match, nested structs included.
        return JceUtil.equals((Object)appId, (Object)servrequestvo.appId) && JceUtil.equals(deviceInfo, servrequestvo.deviceInfo) && JceUtil.equals(protoInfo, servrequestvo.protoInfo);
    }

    // No key fields are defined, so hashing is unsupported: reports it and returns 0.
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            // Shallow copy: the clone shares the same DeviceInfo and ProtoInfo objects with the
            // original, so changing a nested field through one shows in the other.
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Each field is optional, so nulls are skipped rather than written.
        if(appId != null)
            _os.write(appId, 0);
        if(deviceInfo != null)
            _os.write(deviceInfo, 1);
        if(protoInfo != null)
            _os.write(protoInfo, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        appId = _is.readString(0, false);
        // The cached instance is created once, on the first decode, and is reused as the argument
        // to read on later calls.
        if(cache_deviceInfo == null)
            cache_deviceInfo = new DeviceInfo();
        deviceInfo = (DeviceInfo)_is.read(cache_deviceInfo, 1, false);
        if(cache_protoInfo == null)
            cache_protoInfo = new ProtoInfo();
        protoInfo = (ProtoInfo)_is.read(cache_protoInfo, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(appId, "appId");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(protoInfo, "protoInfo");
    }

    public String className()
    {
        return "wup.ServRequestVo";
    }

    public String fullClassName()
    {
        return "tv.master.udb.wup.ServRequestVo";
    }

    public String appId;
    public DeviceInfo deviceInfo;
    public ProtoInfo protoInfo;
    /**
     * Shared by all instances of this class and set lazily by readFrom.
     */
    static DeviceInfo cache_deviceInfo;
    static ProtoInfo cache_protoInfo;
}

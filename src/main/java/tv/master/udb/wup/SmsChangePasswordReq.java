/*
 * Carries a request to change a password using an SMS code. It holds a RequestHeader, optional
 * ProtoInfo and DeviceInfo structs, the mobile number, and optional password, smsCode and
 * sessionData strings. writeTo emits tags 0 to 6 in order and readFrom reads the same tags,
 * requiring only the header (tag 0) and the mobile number (tag 3). Nested structs are decoded
 * through lazily created static cache instances that every object of this class shares.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SmsChangePasswordReq extends JceStruct
        implements Cloneable
{

    public SmsChangePasswordReq()
    {
        header = null;
        protoInfo = null;
        deviceInfo = null;
        mobile = "";
        password = "";
        smsCode = "";
        sessionData = "";
    }

    /**
     * The arguments replace the defaults, so null values pass straight through; header and mobile
     * are then written without a null check.
     */
    public SmsChangePasswordReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, String mobile, String password, String smsCode, String sessionData)
    {
        this.header = null;
        this.protoInfo = null;
        this.deviceInfo = null;
        this.mobile = "";
        this.password = "";
        this.smsCode = "";
        this.sessionData = "";
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.mobile = mobile;
        this.password = password;
        this.smsCode = smsCode;
        this.sessionData = sessionData;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        SmsChangePasswordReq smschangepasswordreq = (SmsChangePasswordReq)o;
        // Equality checks all seven fields, comparing the header and the nested structs through
        // JceUtil as objects.
        return JceUtil.equals(header, smschangepasswordreq.header) && JceUtil.equals(protoInfo, smschangepasswordreq.protoInfo) && JceUtil.equals(deviceInfo, smschangepasswordreq.deviceInfo) && JceUtil.equals((Object)mobile, (Object)smschangepasswordreq.mobile) && JceUtil.equals((Object)password, (Object)smschangepasswordreq.password) && JceUtil.equals((Object)smsCode, (Object)smschangepasswordreq.smsCode) && JceUtil.equals((Object)sessionData, (Object)smschangepasswordreq.sessionData);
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
            // Shallow copy: the header, ProtoInfo and DeviceInfo objects are shared with the
            // original, so changing a nested struct on the clone also changes it on the original.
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
        // header and mobile are written without a null check because readFrom requires tags 0 and
        // 3; the other fields are optional and are left out when null.
        _os.write(header, 0);
        if(protoInfo != null)
            _os.write(protoInfo, 1);
        if(deviceInfo != null)
            _os.write(deviceInfo, 2);
        _os.write(mobile, 3);
        if(password != null)
            _os.write(password, 4);
        if(smsCode != null)
            _os.write(smsCode, 5);
        if(sessionData != null)
            _os.write(sessionData, 6);
    }

    public void readFrom(JceInputStream _is)
    {
        // The static template is built on first use and reused on every later decode, across all
        // instances.
        if(cache_header == null)
            cache_header = new RequestHeader();
        // Tag 0 is required, so a stream without a header fails here, before the other fields are
        // read.
        header = (RequestHeader)_is.read(cache_header, 0, true);
        if(cache_protoInfo == null)
            cache_protoInfo = new ProtoInfo();
        protoInfo = (ProtoInfo)_is.read(cache_protoInfo, 1, false);
        if(cache_deviceInfo == null)
            cache_deviceInfo = new DeviceInfo();
        deviceInfo = (DeviceInfo)_is.read(cache_deviceInfo, 2, false);
        // mobile is the only required string; password, smsCode and sessionData may be absent.
        mobile = _is.readString(3, true);
        password = _is.readString(4, false);
        smsCode = _is.readString(5, false);
        sessionData = _is.readString(6, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(protoInfo, "protoInfo");
        _ds.display(deviceInfo, "deviceInfo");
        _ds.display(mobile, "mobile");
        // Every field is printed, password and smsCode included.
        _ds.display(password, "password");
        _ds.display(smsCode, "smsCode");
        _ds.display(sessionData, "sessionData");
    }

    public String className()
    {
        return "wup.SmsChangePasswordReq";
    }

    public String fullClassName()
    {
        return "tv.master.udb.wup.SmsChangePasswordReq";
    }

    public RequestHeader header;
    public ProtoInfo protoInfo;
    public DeviceInfo deviceInfo;
    public String mobile;
    public String password;
    public String smsCode;
    public String sessionData;
    /**
     * Static templates for nested decoding, shared by every instance and filled lazily in
     * readFrom.
     */
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
}

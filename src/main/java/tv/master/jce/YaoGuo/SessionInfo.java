/*
 * Holds one session record of thirteen fields and moves it through a tagged JCE stream: writeTo
 * puts each field under a fixed tag from 0 to 12, and readFrom reads the same tags back into the
 * fields through the setters. equals compares every field, clone copies through the superclass,
 * and display writes each field by name into a StringBuilder. The tag numbers in writeTo and
 * readFrom are paired one to one, so adding, removing or reordering a field means changing both
 * methods together.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class SessionInfo extends JceStruct implements Cloneable
{
    static int cache_eAuthType = 0;
    static int cache_eDeviceType = 0;
    /**
     * Numeric fields start at zero and string fields at the empty string, but a string can still
     * become null through a setter or the full constructor; writeTo copes with that by leaving the
     * field out of the stream.
     */
    public long lUserId = 0L;
    public int eAuthType = 0;
    public long lSessionId = 0L;
    public String sLoginToken = "";
    public String sIdentifier = "";
    public int eDeviceType = 0;
    public String sDeviceInfo = "";
    public String sImei = "";
    public String sMac = "";
    public int iCreateTime = 0;
    public int iExpiredTime = 0;
    public int iLoginTime = 0;
    public String sLoginIp = "";

    /**
     * Returns a dotted name that is distinct from the Java class name given by fullClassName.
     */
    public String className()
    {
        return "Master.SessionInfo";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.SessionInfo";
    }

    /**
     * Passes each field's own initial value back through its setter, so a new instance holds zeros
     * and empty strings.
     */
    public SessionInfo()
    {
        setLUserId(this.lUserId);
        setEAuthType(this.eAuthType);
        setLSessionId(this.lSessionId);
        setSLoginToken(this.sLoginToken);
        setSIdentifier(this.sIdentifier);
        setEDeviceType(this.eDeviceType);
        setSDeviceInfo(this.sDeviceInfo);
        setSImei(this.sImei);
        setSMac(this.sMac);
        setICreateTime(this.iCreateTime);
        setIExpiredTime(this.iExpiredTime);
        setILoginTime(this.iLoginTime);
        setSLoginIp(this.sLoginIp);
    }

    /**
     * Assigns every field through its setter in tag order; string arguments are stored as passed,
     * null included.
     */
    public SessionInfo(long lUserId, int eAuthType, long lSessionId, String sLoginToken, String sIdentifier, int eDeviceType, String sDeviceInfo, String sImei, String sMac, int iCreateTime, int iExpiredTime, int iLoginTime, String sLoginIp)
    {
        setLUserId(lUserId);
        setEAuthType(eAuthType);
        setLSessionId(lSessionId);
        setSLoginToken(sLoginToken);
        setSIdentifier(sIdentifier);
        setEDeviceType(eDeviceType);
        setSDeviceInfo(sDeviceInfo);
        setSImei(sImei);
        setSMac(sMac);
        setICreateTime(iCreateTime);
        setIExpiredTime(iExpiredTime);
        setILoginTime(iLoginTime);
        setSLoginIp(sLoginIp);
    }

    public long getLUserId()
    {
        return this.lUserId;
    }

    public void setLUserId(long lUserId)
    {
        this.lUserId = lUserId;
    }

    public int getEAuthType()
    {
        return this.eAuthType;
    }

    public void setEAuthType(int eAuthType)
    {
        this.eAuthType = eAuthType;
    }

    public long getLSessionId()
    {
        return this.lSessionId;
    }

    public void setLSessionId(long lSessionId)
    {
        this.lSessionId = lSessionId;
    }

    public String getSLoginToken()
    {
        return this.sLoginToken;
    }

    public void setSLoginToken(String sLoginToken)
    {
        this.sLoginToken = sLoginToken;
    }

    public String getSIdentifier()
    {
        return this.sIdentifier;
    }

    public void setSIdentifier(String sIdentifier)
    {
        this.sIdentifier = sIdentifier;
    }

    public int getEDeviceType()
    {
        return this.eDeviceType;
    }

    public void setEDeviceType(int eDeviceType)
    {
        this.eDeviceType = eDeviceType;
    }

    public String getSDeviceInfo()
    {
        return this.sDeviceInfo;
    }

    public void setSDeviceInfo(String sDeviceInfo)
    {
        this.sDeviceInfo = sDeviceInfo;
    }

    public String getSImei()
    {
        return this.sImei;
    }

    public void setSImei(String sImei)
    {
        this.sImei = sImei;
    }

    public String getSMac()
    {
        return this.sMac;
    }

    public void setSMac(String sMac)
    {
        this.sMac = sMac;
    }

    public int getICreateTime()
    {
        return this.iCreateTime;
    }

    public void setICreateTime(int iCreateTime)
    {
        this.iCreateTime = iCreateTime;
    }

    public int getIExpiredTime()
    {
        return this.iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime)
    {
        this.iExpiredTime = iExpiredTime;
    }

    public int getILoginTime()
    {
        return this.iLoginTime;
    }

    public void setILoginTime(int iLoginTime)
    {
        this.iLoginTime = iLoginTime;
    }

    public String getSLoginIp()
    {
        return this.sLoginIp;
    }

    public void setSLoginIp(String sLoginIp)
    {
        this.sLoginIp = sLoginIp;
    }

    public boolean equals(Object other)
    {
        boolean bool = true;

        // The same reference needs no field checks, so bool keeps its initial true.
        if (this == other)
        {
            // same instance: equal
        }
        else if ((other == null) || (getClass() != other.getClass()))
        {
            // A null argument or any other runtime class, including a subclass, is never equal.
            bool = false;
        }
        else
        {
            SessionInfo info = (SessionInfo)other;
            // Checks all thirteen fields in tag order and stops at the first mismatch; string
            // fields are cast to Object so that the Object overload of JceUtil.equals is chosen.
            if ((!com.duowan.taf.jce.JceUtil.equals(this.lUserId, info.lUserId)) || (!com.duowan.taf.jce.JceUtil.equals(this.eAuthType, info.eAuthType)) || (!com.duowan.taf.jce.JceUtil.equals(this.lSessionId, info.lSessionId)) || (!com.duowan.taf.jce.JceUtil.equals((Object)this.sLoginToken, (Object)info.sLoginToken)) || (!com.duowan.taf.jce.JceUtil.equals((Object)this.sIdentifier, (Object)info.sIdentifier)) || (!com.duowan.taf.jce.JceUtil.equals(this.eDeviceType, info.eDeviceType)) || (!com.duowan.taf.jce.JceUtil.equals((Object)this.sDeviceInfo, (Object)info.sDeviceInfo)) || (!com.duowan.taf.jce.JceUtil.equals((Object)this.sImei, (Object)info.sImei)) || (!com.duowan.taf.jce.JceUtil.equals((Object)this.sMac, (Object)info.sMac)) || (!com.duowan.taf.jce.JceUtil.equals(this.iCreateTime, info.iCreateTime)) || (!com.duowan.taf.jce.JceUtil.equals(this.iExpiredTime, info.iExpiredTime)) || (!com.duowan.taf.jce.JceUtil.equals(this.iLoginTime, info.iLoginTime)) || (!com.duowan.taf.jce.JceUtil.equals((Object)this.sLoginIp, (Object)info.sLoginIp)))
                bool = false;
        }
        return bool;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object copy = null;
        // If super.clone throws, copy stays null and is returned as null unless assertions are
        // enabled, in which case the assert fails.
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert (false);
        }
        return copy;
    }

    /**
     * Numeric fields are always written, while a null string field is skipped; for example, with
     * only sImei null, tags 0 to 6 and 8 to 12 are written and tag 7 is absent.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream out)
    {
        out.write(this.lUserId, 0);
        out.write(this.eAuthType, 1);
        out.write(this.lSessionId, 2);
        // Only the string fields are guarded, because the numeric fields are primitives and cannot
        // be null.
        if (this.sLoginToken != null)
            out.write(this.sLoginToken, 3);
        if (this.sIdentifier != null)
            out.write(this.sIdentifier, 4);
        out.write(this.eDeviceType, 5);
        if (this.sDeviceInfo != null)
            out.write(this.sDeviceInfo, 6);
        if (this.sImei != null)
            out.write(this.sImei, 7);
        if (this.sMac != null)
            out.write(this.sMac, 8);
        out.write(this.iCreateTime, 9);
        out.write(this.iExpiredTime, 10);
        out.write(this.iLoginTime, 11);
        if (this.sLoginIp != null)
            out.write(this.sLoginIp, 12);
    }

    /**
     * Reads each tag that writeTo wrote and routes the result through the matching setter, so any
     * logic added to a setter also applies to decoded data.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream in)
    {
        // Numeric reads pass the field's current value along with the tag, while string reads pass
        // only the tag.
        setLUserId(in.read(this.lUserId, 0, false));
        setEAuthType(in.read(this.eAuthType, 1, false));
        setLSessionId(in.read(this.lSessionId, 2, false));
        setSLoginToken(in.readString(3, false));
        setSIdentifier(in.readString(4, false));
        setEDeviceType(in.read(this.eDeviceType, 5, false));
        setSDeviceInfo(in.readString(6, false));
        setSImei(in.readString(7, false));
        setSMac(in.readString(8, false));
        setICreateTime(in.read(this.iCreateTime, 9, false));
        setIExpiredTime(in.read(this.iExpiredTime, 10, false));
        setILoginTime(in.read(this.iLoginTime, 11, false));
        setSLoginIp(in.readString(12, false));
    }

    /**
     * Lists the fields in the same order as their tags, each with its field name, at the nesting
     * level given by the caller.
     */
    public void display(StringBuilder builder, int level)
    {
        com.duowan.taf.jce.JceDisplayer formatter = new com.duowan.taf.jce.JceDisplayer(builder, level);
        formatter.display(this.lUserId, "lUserId");
        formatter.display(this.eAuthType, "eAuthType");
        formatter.display(this.lSessionId, "lSessionId");
        formatter.display(this.sLoginToken, "sLoginToken");
        formatter.display(this.sIdentifier, "sIdentifier");
        formatter.display(this.eDeviceType, "eDeviceType");
        formatter.display(this.sDeviceInfo, "sDeviceInfo");
        formatter.display(this.sImei, "sImei");
        formatter.display(this.sMac, "sMac");
        formatter.display(this.iCreateTime, "iCreateTime");
        formatter.display(this.iExpiredTime, "iExpiredTime");
        formatter.display(this.iLoginTime, "iLoginTime");
        formatter.display(this.sLoginIp, "sLoginIp");
    }

}

/*
 * Holds a credential update request: an identifier, an auth type code, the current and new
 * password strings and an expiry time, under JCE tags 0 to 4. Both constructors and readFrom
 * assign every field through its setter, so any logic added to a setter applies however the object
 * is filled. writeTo leaves out null strings but always writes the two ints. readFrom reads the
 * tags in the same ascending order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateCredentialReq extends JceStruct implements Cloneable
{
    static int cache_eAuthType;
    public String sIdentifier = "";
    public int eAuthType = 0;
    public String sPassword = "";
    public String sNewPassword = "";
    public int iExpiredTime = 0;

    /**
     * Passes each field's own initial value back through its setter, so even the no-argument path
     * goes through the same setters as the full constructor.
     */
    public UpdateCredentialReq()
    {
        setSIdentifier(this.sIdentifier);
        setEAuthType(this.eAuthType);
        setSPassword(this.sPassword);
        setSNewPassword(this.sNewPassword);
        setIExpiredTime(this.iExpiredTime);
    }

    public UpdateCredentialReq(String sIdentifier, int eAuthType, String sPassword, String sNewPassword, int iExpiredTime)
    {
        setSIdentifier(sIdentifier);
        setEAuthType(eAuthType);
        setSPassword(sPassword);
        setSNewPassword(sNewPassword);
        setIExpiredTime(iExpiredTime);
    }

    public String className()
    {
        return "Master.UpdateCredentialReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpdateCredentialReq";
    }

    public String getSIdentifier()
    {
        return sIdentifier;
    }

    public void setSIdentifier(String sIdentifier)
    {
        this.sIdentifier = sIdentifier;
    }

    public int getEAuthType()
    {
        return eAuthType;
    }

    public void setEAuthType(int eAuthType)
    {
        this.eAuthType = eAuthType;
    }

    public String getSPassword()
    {
        return sPassword;
    }

    public void setSPassword(String sPassword)
    {
        this.sPassword = sPassword;
    }

    public String getSNewPassword()
    {
        return sNewPassword;
    }

    public void setSNewPassword(String sNewPassword)
    {
        this.sNewPassword = sNewPassword;
    }

    public int getIExpiredTime()
    {
        return iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime)
    {
        this.iExpiredTime = iExpiredTime;
    }

    /**
     * Returns true at once for the same reference and false for null or any other runtime class.
     * It then compares the five fields in declaration order and returns false at the first
     * mismatch.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateCredentialReq that = (UpdateCredentialReq) o;

        if (!JceUtil.equals((Object) this.sIdentifier, (Object) that.sIdentifier)) return false;
        if (!JceUtil.equals(this.eAuthType, that.eAuthType)) return false;
        if (!JceUtil.equals((Object) this.sPassword, (Object) that.sPassword)) return false;
        if (!JceUtil.equals((Object) this.sNewPassword, (Object) that.sNewPassword)) return false;
        return (JceUtil.equals(this.iExpiredTime, that.iExpiredTime));
    }

    /**
     * Prints a stack trace on every call and returns 0, so equal and unequal instances alike share
     * one hash code.
     */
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

    /**
     * Delegates to super.clone(); null is returned only if the unexpected
     * CloneNotSupportedException is caught.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Tags follow field order. For example, sIdentifier=null, eAuthType=2 produces no tag 0, so
     * tag 1 comes first in the output, carrying 2.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.sIdentifier)
        {
            _os.write(this.sIdentifier, 0);
        }
        _os.write(this.eAuthType, 1);
        if (null != this.sPassword)
        {
            _os.write(this.sPassword, 2);
        }
        if (null != this.sNewPassword)
        {
            _os.write(this.sNewPassword, 3);
        }
        _os.write(this.iExpiredTime, 4);
    }

    /**
     * Strings are read with isRequire false; the int reads pass the current eAuthType and
     * iExpiredTime as fallbacks for absent tags.
     */
    public void readFrom(JceInputStream _is)
    {
        setSIdentifier(_is.readString(0, false));
        setEAuthType(_is.read(this.eAuthType, 1, false));
        setSPassword(_is.readString(2, false));
        setSNewPassword(_is.readString(3, false));
        setIExpiredTime(_is.read(this.iExpiredTime, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIdentifier, "sIdentifier");
        _ds.display(this.eAuthType, "eAuthType");
        _ds.display(this.sPassword, "sPassword");
        _ds.display(this.sNewPassword, "sNewPassword");
        _ds.display(this.iExpiredTime, "iExpiredTime");
    }

}

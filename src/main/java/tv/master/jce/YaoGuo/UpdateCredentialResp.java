/*
 * Holds the reply to a credential update: a single response code under JCE tag 0. Both
 * constructors and readFrom store the code through setERspCode. readFrom falls back to the current
 * value when tag 0 is absent. writeTo always writes the code.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateCredentialResp extends JceStruct implements Cloneable
{
    static int cache_eRspCode;
    public int eRspCode = 0;

    public UpdateCredentialResp()
    {
        setERspCode(this.eRspCode);
    }

    public UpdateCredentialResp(int eRspCode)
    {
        setERspCode(eRspCode);
    }

    public String className()
    {
        return "Master.UpdateCredentialResp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpdateCredentialResp";
    }

    public int getERspCode()
    {
        return eRspCode;
    }

    public void setERspCode(int eRspCode)
    {
        this.eRspCode = eRspCode;
    }

    /**
     * Same reference gives true; null or a different runtime class gives false; otherwise only
     * eRspCode is compared.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateCredentialResp that = (UpdateCredentialResp) o;

        return (JceUtil.equals(this.eRspCode, that.eRspCode));
    }

    /**
     * Returns 0 for every instance after printing the stack trace of a locally thrown exception.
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
     * Delegates to super.clone(); the catch path leaves the result null.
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.eRspCode, 0);
    }

    /**
     * With isRequire false, a stream lacking tag 0 leaves eRspCode at whatever value it held
     * before the call.
     */
    public void readFrom(JceInputStream _is)
    {
        setERspCode(_is.read(this.eRspCode, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspCode, "eRspCode");
    }

}

/*
 * Holds the reply to a keyword change request: the id of the request it answers and a result code,
 * under JCE tags 0 and 1. writeTo always writes both ints. readFrom reads them back with the
 * current field values as fallbacks, so on a fresh instance a missing tag decodes as 0. equals,
 * display and clone cover the same two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpKeywordRsp extends JceStruct implements Cloneable
{
    public int iReqId = 0;
    public int iResult = 0;

    public UpKeywordRsp()
    {
    }

    public UpKeywordRsp(int iReqId, int iResult)
    {
        this.iReqId = iReqId;
        this.iResult = iResult;
    }

    public String className()
    {
        return "YaoGuo.UpKeywordRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpKeywordRsp";
    }

    public int getIReqId()
    {
        return iReqId;
    }

    public void setIReqId(int iReqId)
    {
        this.iReqId = iReqId;
    }

    public int getIResult()
    {
        return iResult;
    }

    public void setIResult(int iResult)
    {
        this.iResult = iResult;
    }

    /**
     * Returns false for null; otherwise the result is true only when both iReqId and iResult are
     * equal as ints.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpKeywordRsp that = (UpKeywordRsp) o;
        ret = (JceUtil.equals(this.iReqId, that.iReqId))
                && (JceUtil.equals(this.iResult, that.iResult));
        return ret;
    }

    /**
     * Prints the stack trace of an exception it throws itself, then returns 0 for every instance,
     * so all instances hash alike.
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
     * Calls super.clone(); with Cloneable implemented the catch is not expected to run, and if it
     * did the result would be null.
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
     * The ints are written unconditionally, tag 0 then tag 1, the same order in which readFrom
     * reads them.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iReqId, 0);
        _os.write(this.iResult, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.iReqId = _is.read(this.iReqId, 0, false);
        this.iResult = _is.read(this.iResult, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReqId, "iReqId");
        _ds.display(this.iResult, "iResult");
    }

}

/*
 * Holds the single ready flag of an anchor assistant status response and serialises it as JCE tag
 * 0. writeTo, readFrom and display all go through the one boolean isReady.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAnchorAssistantStatusRsp extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "YaoGuo.GetAnchorAssistantStatusRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.GetAnchorAssistantStatusRsp";
    }

    public GetAnchorAssistantStatusRsp()
    {
        isReady = false;
        setIsReady(isReady);
    }

    public GetAnchorAssistantStatusRsp(boolean isReady)
    {
        this.isReady = false;
        setIsReady(isReady);
    }

    public boolean getIsReady()
    {
        return isReady;
    }

    public void setIsReady(boolean isReady)
    {
        this.isReady = isReady;
    }

    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        GetAnchorAssistantStatusRsp t = (GetAnchorAssistantStatusRsp)o;
        return JceUtil.equals(isReady, t.isReady);
    }

    /**
     * Prints a stack trace and returns 0 every time, so all instances share one hash code.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the one boolean field, so the clone is fully independent.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Unlike reference fields, the boolean is written unconditionally, so tag 0 is always
        // present in the output.
        _os.write(isReady, 0);
    }

    /**
     * The current isReady is passed as the fallback, so a stream lacking tag 0 leaves the flag as
     * it was, which is false for a fresh instance.
     */
    public void readFrom(JceInputStream _is)
    {
        setIsReady(_is.read(isReady, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(isReady, "isReady");
    }

    public boolean isReady;
}

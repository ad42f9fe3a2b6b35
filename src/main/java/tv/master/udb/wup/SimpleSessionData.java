/*
 * Wraps a single optional session string as a JCE struct under tag 0. writeTo leaves the tag out
 * when the string is null, and readFrom reads it back as non-required, so a stream without tag 0
 * still decodes.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SimpleSessionData extends JceStruct
        implements Cloneable
{

    public SimpleSessionData()
    {
        sessionData = "";
    }

    /**
     * A null argument overwrites the empty default, so the field can end up null, and writeTo will
     * then omit it.
     */
    public SimpleSessionData(String sessionData)
    {
        this.sessionData = "";
        this.sessionData = sessionData;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        SimpleSessionData simplesessiondata = (SimpleSessionData)o;
        return JceUtil.equals((Object)sessionData, (Object)simplesessiondata.sessionData);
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
            // A shallow copy is enough, since the only field is an immutable string.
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
        if(sessionData != null)
            _os.write(sessionData, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Uses the same tag 0 as writeTo; changing either side alone breaks round trips.
        sessionData = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionData, "sessionData");
    }

    public String className()
    {
        return "wup.SimpleSessionData";
    }

    public String fullClassName()
    {
        return "com.example.beans.wup.SimpleSessionData";
    }

    public String sessionData;
}

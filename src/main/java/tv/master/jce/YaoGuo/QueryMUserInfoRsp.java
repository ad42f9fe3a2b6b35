/*
 * Wraps a single UserInfo under tag 0 so it can be written to and read from Jce streams, compared,
 * cloned and printed. writeTo and readFrom mirror each other on that one tag: a null tUserInfo is
 * left out of the output, and readFrom reads tag 0 as optional, passing the shared cache_tUserInfo
 * instance so the stream knows which struct type to build.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryMUserInfoRsp
        extends JceStruct
        implements Cloneable
{

    public QueryMUserInfoRsp()
    {
        tUserInfo = null;
    }

    public QueryMUserInfoRsp(UserInfo tUserInfo)
    {
        this.tUserInfo = tUserInfo;
    }

    /**
     * Short name with the "YaoGuo." prefix, while fullClassName returns the Java package path; the
     * two differ and are not interchangeable.
     */
    public String className()
    {
        return "YaoGuo.QueryMUserInfoRsp";
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return obj;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(tUserInfo, "tUserInfo");
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if (obj == null)
        {
            return flag;
        }
        QueryMUserInfoRsp other = (QueryMUserInfoRsp)obj;
        if (!JceUtil.equals(tUserInfo, other.tUserInfo))
        {
            return flag;
        } else {
        	return true;
        }
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.QueryMUserInfoRsp";
    }

    public UserInfo getTUserInfo()
    {
        return tUserInfo;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream in)
    {
        // Tag 0 must stay the same as in writeTo; the false flag makes the tag optional, so input
        // without it does not throw.
        tUserInfo = (UserInfo)in.read(cache_tUserInfo, 0, false);
    }

    public void setTUserInfo(UserInfo tUserInfo)
    {
        this.tUserInfo = tUserInfo;
    }

    public void writeTo(JceOutputStream out)
    {
        if (tUserInfo != null)
        {
            out.write(tUserInfo, 0);
        }
    }

    /**
     * Used here only as the type template handed to readFrom; it is shared by every instance.
     */
    static UserInfo cache_tUserInfo = new UserInfo();
    public UserInfo tUserInfo;
}

/*
 * Returns app configuration as a string-to-string map carried in JCE tag 0. writeTo omits a null
 * map, and readFrom relies on a shared template map whose single entry tells the reader the key
 * and value types.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetAppConfRsp extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "YaoGuo.GetAppConfRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.GetAppConfRsp";
    }

    public GetAppConfRsp()
    {
        mConf = null;
        setMConf(mConf);
    }

    /**
     * Stores the caller's map by reference, and a null argument is kept as null.
     */
    public GetAppConfRsp(Map<String, String> mConf)
    {
        this.mConf = null;
        setMConf(mConf);
    }

    public Map<String, String> getMConf()
    {
        return mConf;
    }

    public void setMConf(Map<String, String> mConf)
    {
        this.mConf = mConf;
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
        GetAppConfRsp t = (GetAppConfRsp)o;
        return JceUtil.equals(mConf, t.mConf);
    }

    /**
     * Prints a stack trace and returns 0 on each call.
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
     * Shallow copy: both objects share the same map.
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
        if(mConf != null)
        {
            _os.write(mConf, 0);
        }
    }

    /**
     * Template map shared by all instances, created on the first read with one empty-string key
     * and value as type samples.
     */
    static Map<String, String> cache_mConf;

    public void readFrom(JceInputStream _is)
    {
        if(cache_mConf == null)
        {
            cache_mConf = new HashMap<String, String>();
            String _k = "";
            java.lang.String _v = "";
            cache_mConf.put(_k, _v);
        }
        // The unchecked cast assumes tag 0 decodes to a map of strings, as the template describes.
        setMConf((Map<String, String>)_is.read(cache_mConf, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mConf, "mConf");
    }

    public Map<String, String> mConf;
}

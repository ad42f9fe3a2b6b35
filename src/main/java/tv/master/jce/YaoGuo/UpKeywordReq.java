package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Request struct with an id and three optional lists: vAdds, vUps and vDels. Fields are exchanged
 * through writeTo and readFrom by the numbers 0 to 3.
 */
public final class UpKeywordReq extends JceStruct implements Cloneable
{
    public int iReqId = 0;
    public ArrayList<AddKeyword> vAdds = null;
    public ArrayList<UpKeyword> vUps = null;
    public ArrayList<Integer> vDels = null;

    public UpKeywordReq()
    {
    }

    public UpKeywordReq(int iReqId, ArrayList<AddKeyword> vAdds, ArrayList<UpKeyword> vUps, ArrayList<Integer> vDels)
    {
        this.iReqId = iReqId;
        this.vAdds = vAdds;
        this.vUps = vUps;
        this.vDels = vDels;
    }

    public String className()
    {
        return "YaoGuo.UpKeywordReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpKeywordReq";
    }

    public int getIReqId()
    {
        return iReqId;
    }

    public void setIReqId(int iReqId)
    {
        this.iReqId = iReqId;
    }

    public ArrayList<AddKeyword> getVAdds()
    {
        return vAdds;
    }

    public void setVAdds(ArrayList<AddKeyword> vAdds)
    {
        this.vAdds = vAdds;
    }

    public ArrayList<UpKeyword> getVUps()
    {
        return vUps;
    }

    public void setVUps(ArrayList<UpKeyword> vUps)
    {
        this.vUps = vUps;
    }

    public ArrayList<Integer> getVDels()
    {
        return vDels;
    }

    public void setVDels(ArrayList<Integer> vDels)
    {
        this.vDels = vDels;
    }

    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpKeywordReq that = (UpKeywordReq) o;
        ret = (e.a(this.iReqId, that.iReqId))
                && (e.a((Object) this.vAdds, (Object) that.vAdds))
                && (e.a((Object) this.vUps, (Object) that.vUps))
                && (e.a((Object) this.vDels, (Object) that.vDels));
        return ret;
    }

    /**
     * Every instance returns 0 after printing a stack trace, so equal instances always hash alike.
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

    public void writeTo(d _os)
    {
        // iReqId is always passed. Each list is passed only when non-null, so a null list sends
        // nothing for its number. The numbers must stay in step with readFrom.
        _os.a(this.iReqId, 0);
        if (null != this.vAdds)
        {
            _os.a(this.vAdds, 1);
        }
        if (null != this.vUps)
        {
            _os.a(this.vUps, 2);
        }
        if (null != this.vDels)
        {
            _os.a(this.vDels, 3);
        }
    }

    /**
     * All instances share this list, and it is filled once at class load with one default
     * AddKeyword. readFrom hands it over for number 1, so changing its contents affects every
     * later read.
     */
    static ArrayList<AddKeyword> cache_vAdds = new ArrayList<AddKeyword>();

    static
    {
        cache_vAdds.add(new AddKeyword());
    }

    static ArrayList<UpKeyword> cache_vUps = new ArrayList<UpKeyword>();

    static
    {
        cache_vUps.add(new UpKeyword());
    }

    /**
     * Its single entry is the Integer 0, which matches the element type of vDels.
     */
    static ArrayList<Integer> cache_vDels = new ArrayList<Integer>();

    static
    {
        cache_vDels.add(0);
    }

    public void readFrom(c _is)
    {
        // Each number here matches the one writeTo uses for the same field.
        this.iReqId = _is.a(this.iReqId, 0, false);
        this.vAdds = (ArrayList<AddKeyword>) _is.a((Object) cache_vAdds, 1, false);
        this.vUps = (ArrayList<UpKeyword>) _is.a((Object) cache_vUps, 2, false);
        this.vDels = (ArrayList<Integer>) _is.a((Object) cache_vDels, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(this.iReqId, "iReqId");
        _ds.a(this.vAdds, "vAdds");
        _ds.a(this.vUps, "vUps");
        _ds.a(this.vDels, "vDels");
    }

}

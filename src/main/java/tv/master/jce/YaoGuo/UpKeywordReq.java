/*
 * Holds a keyword change request in the JCE tagged format: a request id plus three optional lists,
 * of keywords to add, keywords to update and integer ids to delete. writeTo encodes the fields
 * under tags 0 to 3, and readFrom decodes the same tags. For each list, readFrom passes a static
 * one-element cache list as the type template. The int id is always written, but each list is
 * written only when it is non-null, so a null list reaches the receiver as an absent tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpKeywordReq extends JceStruct implements Cloneable
{
    public int iReqId = 0;
    public ArrayList<AddKeyword> vAdds = null;
    public ArrayList<UpKeyword> vUps = null;
    public ArrayList<Integer> vDels = null;

    public UpKeywordReq()
    {
    }

    /**
     * Stores the given list references as they are, and any of them may be null; writeTo then
     * leaves that tag out.
     */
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

    /**
     * Returns false for a null argument; otherwise compares the id and all three lists through
     * JceUtil.equals and stops at the first mismatch.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpKeywordReq that = (UpKeywordReq) o;
        ret = (JceUtil.equals(this.iReqId, that.iReqId))
                && (JceUtil.equals((Object) this.vAdds, (Object) that.vAdds))
                && (JceUtil.equals((Object) this.vUps, (Object) that.vUps))
                && (JceUtil.equals((Object) this.vDels, (Object) that.vDels));
        return ret;
    }

    /**
     * Throws and catches an exception only to print its stack trace, then returns 0, so every
     * instance has the same hash code and hash-based collections treat all instances as colliding.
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
     * Delegates to super.clone(). The class implements Cloneable, so the checked exception is not
     * expected; if it did occur, the method would return null, and the assert fires only when
     * assertions are enabled.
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
     * The tag numbers here must match the ones readFrom uses; renumbering only one side would put
     * each value into the wrong field when decoding.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iReqId, 0);
        if (null != this.vAdds)
        {
            _os.write(this.vAdds, 1);
        }
        if (null != this.vUps)
        {
            _os.write(this.vUps, 2);
        }
        if (null != this.vDels)
        {
            _os.write(this.vDels, 3);
        }
    }

    /**
     * A single default AddKeyword, added in the static block at class load, tells the decoder the
     * element type of the list at tag 1.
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
     * The single 0 entry marks the list at tag 3 as a list of Integer for decoding.
     */
    static ArrayList<Integer> cache_vDels = new ArrayList<Integer>();

    static
    {
        cache_vDels.add(0);
    }

    /**
     * Every read passes isRequire false, so a missing tag does not fail the decode; for tag 0, the
     * current iReqId is passed in as the fallback value.
     */
    public void readFrom(JceInputStream _is)
    {
        this.iReqId = _is.read(this.iReqId, 0, false);
        this.vAdds = (ArrayList<AddKeyword>) _is.read((Object) cache_vAdds, 1, false);
        this.vUps = (ArrayList<UpKeyword>) _is.read((Object) cache_vUps, 2, false);
        this.vDels = (ArrayList<Integer>) _is.read((Object) cache_vDels, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReqId, "iReqId");
        _ds.display(this.vAdds, "vAdds");
        _ds.display(this.vUps, "vUps");
        _ds.display(this.vDels, "vDels");
    }

}

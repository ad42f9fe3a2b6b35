/*
 * Holds a request to update a user's extra profile details: a UserId under JCE tag 0 and four
 * strings (name, address, phone, extra) under tags 1 to 4. writeTo writes only the non-null
 * fields, in tag order. readFrom reads the same tags, using the shared static cache_tId as the
 * template for the struct at tag 0. The no-argument constructor leaves tId null and the four
 * strings empty, so on such an instance only the strings are written until tId is set.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class UpdateMUserExtInfoReq extends JceStruct implements Cloneable
{
    /**
     * Struct template passed to the decoder for tag 0 and shared across all instances of this
     * class.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public String name = "";
    public String address = "";
    public String phone = "";
    public String extra = "";

    public UpdateMUserExtInfoReq()
    {
    }

    /**
     * Stores every argument as given, nulls included; a null argument later becomes an absent tag
     * in writeTo.
     */
    public UpdateMUserExtInfoReq(UserId tId, String name, String address, String phone, String extra)
    {
        this.tId = tId;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.extra = extra;
    }

    public String className()
    {
        return "YaoGuo.UpdateMUserExtInfoReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.UpdateMUserExtInfoReq";
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    /**
     * Returns false for null; otherwise tId and the four strings must all match through
     * JceUtil.equals, compared in tag order.
     */
    public boolean equals(Object o)
    {
        boolean ret = false;
        if (o == null) return ret;
        UpdateMUserExtInfoReq that = (UpdateMUserExtInfoReq) o;
        ret = (JceUtil.equals(this.tId, that.tId))
                && (JceUtil.equals((Object) this.name, (Object) that.name))
                && (JceUtil.equals((Object) this.address, (Object) that.address))
                && (JceUtil.equals((Object) this.phone, (Object) that.phone))
                && (JceUtil.equals((Object) this.extra, (Object) that.extra));
        return ret;
    }

    /**
     * Prints a stack trace and returns 0 every time, so hash-based collections see all instances
     * as colliding.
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
     * Delegates to super.clone(); the result is null only if the catch runs.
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
     * Each field is guarded separately. For example, name=null with the other fields set writes
     * tags 0, 2, 3 and 4 and leaves out tag 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tId)
        {
            _os.write(this.tId, 0);
        }
        if (null != this.name)
        {
            _os.write(this.name, 1);
        }
        if (null != this.address)
        {
            _os.write(this.address, 2);
        }
        if (null != this.phone)
        {
            _os.write(this.phone, 3);
        }
        if (null != this.extra)
        {
            _os.write(this.extra, 4);
        }
    }

    /**
     * Every read passes isRequire false, so a stream that lacks some of tags 0 to 4 still decodes.
     */
    public void readFrom(JceInputStream _is)
    {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.name = _is.readString(1, false);
        this.address = _is.readString(2, false);
        this.phone = _is.readString(3, false);
        this.extra = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.name, "name");
        _ds.display(this.address, "address");
        _ds.display(this.phone, "phone");
        _ds.display(this.extra, "extra");
    }

}

/*
 * Response carrying a list of BandWidthMsg entries at Jce tag 0. writeTo emits the list only when
 * it is non-null, and readFrom decodes it using a static one-element prototype list so the stream
 * knows the element type. equals hands the list comparison to JceUtil.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PresenterBandWidthRes extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "YaoGuo.PresenterBandWidthRes";
    }

    public String fullClassName()
    {
        return "tv.master.jce.PresenterBandWidthRes";
    }

    public PresenterBandWidthRes()
    {
        msg_list = null;
        setMsg_list(msg_list);
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this object; null is accepted and leads to an empty write.
     */
    public PresenterBandWidthRes(ArrayList<BandWidthMsg> msg_list)
    {
        this.msg_list = null;
        setMsg_list(msg_list);
    }

    public ArrayList<BandWidthMsg> getMsg_list()
    {
        return msg_list;
    }

    public void setMsg_list(ArrayList<BandWidthMsg> msg_list)
    {
        this.msg_list = msg_list;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
        {
            return false;
        } else
        {
            PresenterBandWidthRes t = (PresenterBandWidthRes)o;
            return JceUtil.equals(msg_list, t.msg_list);
        }
    }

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
        if(msg_list != null)
            _os.write(msg_list, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Built only once, on the first decode, and shared by every instance after that.
        if(cache_msg_list == null)
        {
            // one sample element tells the stream which element type to decode
            cache_msg_list = new ArrayList<BandWidthMsg>();
            BandWidthMsg _tmp = new BandWidthMsg();
            cache_msg_list.add(_tmp);
        }
        // The unchecked cast relies on the prototype's element type; tag 0 is optional, so a
        // stream without it does not fail here.
        setMsg_list((ArrayList<BandWidthMsg>)_is.read(cache_msg_list, 0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints the list under the label msg_list at the given indent level.
        _ds.display(msg_list, "msg_list");
    }

    public ArrayList<BandWidthMsg> msg_list;
    static ArrayList<BandWidthMsg> cache_msg_list;
}

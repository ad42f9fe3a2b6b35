/*
 * Response holding a short return code and a list of GiftDetailNode entries under tags 0 and 1 of
 * a Jce struct. writeTo always writes the code and writes the list only when it is non-null;
 * readFrom reads both tags as optional, using cache_vGiftList as the element-type template for the
 * list. The template list is created with its field declaration and receives its single element in
 * the static initializer, which runs right after, before any instance is used.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryPresenterObtainGiftRsp
        extends JceStruct
        implements Cloneable
{

    public QueryPresenterObtainGiftRsp()
    {
        iRetCode = 0;
        vGiftList = null;
    }

    /**
     * The return code is a short here, so int values must be narrowed by the caller.
     */
    public QueryPresenterObtainGiftRsp(short iRetCode, ArrayList<GiftDetailNode> vGiftList)
    {
        this.iRetCode = iRetCode;
        this.vGiftList = vGiftList;
    }

    public String className()
    {
        return "YaoGuo.QueryPresenterObtainGiftRsp";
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
        formatter.display(iRetCode, "iRetCode");
        formatter.display(vGiftList, "vGiftList");
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if (obj == null)
        {
            return flag;
        }
        QueryPresenterObtainGiftRsp other = (QueryPresenterObtainGiftRsp)obj;
        if (!JceUtil.equals(iRetCode, other.iRetCode))
        {
            return flag;
        }
        if (!JceUtil.equals((Object) vGiftList, (Object) other.vGiftList))
        {
            return flag;
        } else
        {
            flag = true;
        }
        return flag;
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.QueryPresenterObtainGiftRsp";
    }

    public short getIRetCode()
    {
        return iRetCode;
    }

    public ArrayList<GiftDetailNode> getVGiftList()
    {
        return vGiftList;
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
        // Reads the short code from tag 0; when the tag is missing the current value is kept.
        iRetCode = in.read(iRetCode, 0, false);
        // Raw cast because the stream returns an Object and the list's generic type is erased; the
        // element type is taken from the prototype in cache_vGiftList.
        vGiftList = (ArrayList)in.read((Object) cache_vGiftList, 1, false);
    }

    public void setIRetCode(short iRetCode)
    {
        this.iRetCode = iRetCode;
    }

    public void setVGiftList(ArrayList<GiftDetailNode> vGiftList)
    {
        this.vGiftList = vGiftList;
    }

    public void writeTo(JceOutputStream out)
    {
        out.write(iRetCode, 0);
        // A null list is left out, so tag 1 is absent from that message; an empty list is still
        // written.
        if (vGiftList != null)
        {
            out.write(vGiftList, 1);
        }
    }

    /**
     * Prototype list shared by all instances, used only to tell the stream how to decode tag 1.
     */
    static ArrayList<GiftDetailNode> cache_vGiftList = new ArrayList<>();
    public short iRetCode;
    public ArrayList<GiftDetailNode> vGiftList;

    static 
    {
        // The single empty GiftDetailNode gives the stream an element to take the item type from.
        cache_vGiftList.add(new GiftDetailNode());
    }
}

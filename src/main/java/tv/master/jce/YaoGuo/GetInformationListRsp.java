/*
 * Response carrying a list of InformationSnapshot entries at Jce tag 0. The list is written only
 * when it is non-null and is read back as optional. A static one-element list supplies the element
 * type the stream needs to decode each entry.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/*
 * 获取学习资料列表回包
 * vInfos 商品展示信息列表
 */
public final class GetInformationListRsp extends JceStruct implements Cloneable {

    /**
     * Template list passed to readFrom. Its single element shows the decoder that tag 0 holds a
     * list of InformationSnapshot.
     */
    static ArrayList<InformationSnapshot> cache_vInfos;
    
    public String className()
    {
        return "YaoGuo.GetInformationListRsp";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetInformationListRsp";
    }



    public GetInformationListRsp()
    {
    }
    
    public GetInformationListRsp(ArrayList<InformationSnapshot> vInfos)
    {
        this.vInfos = vInfos;
    }

    public ArrayList<InformationSnapshot> getVInfos()
    {
        return vInfos;
    }

    public void setVInfos(ArrayList<InformationSnapshot> vInfos)
    {
        this.vInfos = vInfos;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetInformationListRsp rsp = (GetInformationListRsp) o;
        return 
				JceUtil.equals( vInfos, rsp.vInfos);

    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)  {
            e.printStackTrace();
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
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (vInfos != null)
        {
            // A null list omits tag 0 entirely, while an empty but non-null list is still written.
            _os.write((ArrayList) vInfos, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Casting the template to Object selects the generic read, which decodes by the template's
        // runtime type. The result is then stored in vInfos.
        vInfos = (ArrayList) _is.read((Object) cache_vInfos, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vInfos, "vInfos");
    }


    /**
     * 商品展示信息列表
     */
    public ArrayList<InformationSnapshot> vInfos;
    /**
     * One default InformationSnapshot is added so the template list is not empty; an empty
     * template would give the decoder no element type to follow.
     */
    static
    {
        cache_vInfos = new ArrayList<InformationSnapshot>();
        InformationSnapshot snapshot = new InformationSnapshot();
        cache_vInfos.add(snapshot);
    }

}

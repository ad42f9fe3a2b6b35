/*
 * Response holding the list of keyword hint strings at Jce tag 0. writeTo emits the list only when
 * it is non-null. readFrom decodes it as optional, guided by a static template list whose one
 * String element supplies the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/*
 * 获取搜索关键词返回
 * vWords 关键词列表
 */
public final class GetKeywordHintRsp extends JceStruct implements Cloneable {

    /**
     * Template list used only to describe the decoded type for readFrom.
     */
    static ArrayList<String> cache_vWords;
    
    public String className()
    {
        return "YaoGuo.GetKeywordHintRsp";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetKeywordHintRsp";
    }



    public GetKeywordHintRsp()
    {
    }
    
    public GetKeywordHintRsp(ArrayList<String> vWords)
    {
        this.vWords = vWords;
    }

    public ArrayList<String> getVWords()
    {
        return vWords;
    }

    public void setVWords(ArrayList<String> vWords)
    {
        this.vWords = vWords;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetKeywordHintRsp rsp = (GetKeywordHintRsp) o;
        return 
				JceUtil.equals( vWords, rsp.vWords);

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
        // A null vWords leaves tag 0 out, while an empty list is still encoded.
        if (vWords != null)
        {
            _os.write((ArrayList) vWords, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Casting to Object selects the generic read, which decodes by the template's runtime
        // type, here a list of strings.
        vWords = (ArrayList) _is.read((Object) cache_vWords, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vWords, "vWords");
    }


    /**
     * 关键词列表
     */
    public ArrayList<String> vWords;
    static
    {
        cache_vWords = new ArrayList<String>();
        // The element marks the list's element type as String; without it the template would carry
        // no element type to decode by.
        cache_vWords.add("");
    }

}

package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/*
 * 获取搜索关键词返回
 * vWords 关键词列表
 */
public final class GetKeywordHintRsp extends JceStruct implements Cloneable {

    /**
     * Template for reading the tag 0 list. The single element added in the static block supplies
     * the element type, since generic arguments are erased at runtime.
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
				e.a( vWords, rsp.vWords);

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

    public void writeTo(d _os)
    {
        // A null list is omitted, but an empty one is still written.
        if (vWords != null)
        {
            _os.a((ArrayList) vWords, 0);
        }
    }

    public void readFrom(c _is)
    {
        vWords = (ArrayList) _is.a((Object) cache_vWords, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(vWords, "vWords");
    }


    /**
     * 关键词列表
     */
    public ArrayList<String> vWords;
    static
    {
        cache_vWords = new ArrayList<String>();
        // Only this element's type matters here, not its content.
        cache_vWords.add("");
    }

}

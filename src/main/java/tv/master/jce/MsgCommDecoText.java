/*
 * Holds one text value and moves it through the Jce tagged binary encoding: writeTo puts sText at
 * tag 0 when it is non-null, readFrom takes it back from tag 0, and display renders it for
 * debugging.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgCommDecoText extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "YaoGuo.MsgCommDecoText";
    }

    public String fullClassName()
    {
        return "tv.master.jce.MsgCommDecoText";
    }

    /**
     * Starts sText at the empty string, so a default instance still writes tag 0, with an empty
     * value, instead of skipping it.
     */
    public MsgCommDecoText()
    {
        sText = "";
        setSText(sText);
    }

    /**
     * The field gets the empty string first and is then replaced by the argument, so passing null
     * leaves sText null and writeTo omits tag 0.
     */
    public MsgCommDecoText(String sText)
    {
        this.sText = "";
        setSText(sText);
    }

    public String getSText()
    {
        return sText;
    }

    public void setSText(String sText)
    {
        this.sText = sText;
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
            MsgCommDecoText t = (MsgCommDecoText)o;
            // Equality rests on sText alone.
            return JceUtil.equals(sText, t.sText);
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
        if(sText != null)
            _os.write(sText, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is marked optional, so a stream without it does not fail decoding here.
        setSText(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sText, "sText");
    }

    public String sText;
}

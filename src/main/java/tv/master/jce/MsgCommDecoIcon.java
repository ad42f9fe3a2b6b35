/*
 * Holds one URL string as a JCE struct at tag 0, giving the serialization framework its write,
 * read, display and equality hooks.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgCommDecoIcon extends JceStruct implements Cloneable {

    /**
     * Starts empty; the constructor and setter accept null, which writeTo then skips.
     */
    public String sUrl = "";

    public String className() {
        return "YaoGuo.MsgCommDecoIcon";
    }

    public String fullClassName() {
        return "tv.master.jce.MsgCommDecoIcon";
    }


    public MsgCommDecoIcon() {
        setSUrl(this.sUrl);
    }

    public MsgCommDecoIcon(String sUrl) {
        setSUrl(sUrl);
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MsgCommDecoIcon t = (MsgCommDecoIcon)o;
        return (JceUtil.equals(this.sUrl, t.sUrl));
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
     */
    public int hashCode() {
        try {
        throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
        ex.printStackTrace();
        }
      return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert(false);
        }
        return o;
    }

    /**
     * A null URL writes nothing, so the tag is absent from the stream; an empty string is still
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sUrl) {
            _os.write(this.sUrl, 0);
        }
    }

    /**
     * Reads tag 0 as a string that is not required, replacing the current URL with whatever the
     * stream yields.
     */
    public void readFrom(JceInputStream _is) {
        this.setSUrl(_is.readString(0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUrl, "sUrl");
    }
}

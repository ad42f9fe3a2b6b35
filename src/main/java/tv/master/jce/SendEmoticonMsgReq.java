/*
 * Pairs two nested Jce structs, a SendMessageReq and an Emoticon, and serializes them as tags 0
 * and 1. writeTo delegates each non-null member to the stream, which encodes the nested struct
 * under its tag. readFrom relies on two lazily created static instances as the templates for
 * decoding each tag. Equality is decided by comparing the two nested objects.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendEmoticonMsgReq extends JceStruct implements Cloneable {

    /**
     * Both members start as null, so writeTo on a default instance writes nothing at all.
     */
    public SendEmoticonMsgReq() {
        tBasicReq = null;
        tEmoticon = null;
    }
    public SendMessageReq tBasicReq;

    public Emoticon tEmoticon;

    public String className() {
        return "YaoGuo.SendEmoticonMsgReq";
    }

    public String fullClassName() {
        return "tv.master.jce.SendEmoticonMsgReq";
    }

    public SendEmoticonMsgReq(SendMessageReq tBasicReq, Emoticon tEmoticon) {
        this.tBasicReq = tBasicReq;
        this.tEmoticon = tEmoticon;
    }

    public SendMessageReq getTBasicReq() {
        return tBasicReq;
    }

    public void setTBasicReq(SendMessageReq tBasicReq) {
        this.tBasicReq = tBasicReq;
    }

    public Emoticon getTEmoticon() {
        return tEmoticon;
    }

    public void setTEmoticon(Emoticon tEmoticon) {
        this.tEmoticon = tEmoticon;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SendEmoticonMsgReq t = (SendEmoticonMsgReq) o;
        // Equality here depends on the nested classes' own equals, applied to each member through
        // JceUtil.
        return (JceUtil.equals(tBasicReq, t.tBasicReq))
                && (JceUtil.equals(tEmoticon, t.tEmoticon));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null member is skipped rather than written, which leaves its tag absent in the output.
        if (null != tBasicReq) {
            _os.write(tBasicReq, 0);
        }
        if (null != tEmoticon) {
            _os.write(tEmoticon, 1);
        }
    }

    /**
     * Shared by every instance of this class. Each is created on the first readFrom call that
     * needs it and is then reused for all later reads.
     */
    static SendMessageReq cache_tBasicReq;
    static Emoticon cache_tEmoticon;

    public void readFrom(JceInputStream _is) {

        // The null check means only the first readFrom pays for constructing the template. A
        // template is needed because the stream's read call for structs takes an instance to know
        // which type to decode.
        if (cache_tBasicReq == null) {
            cache_tBasicReq = new SendMessageReq();
        }
        // The stream returns its result as a general struct type, so it is cast back to
        // SendMessageReq before being stored. Tag 1 is handled in the same way just below.
        setTBasicReq((SendMessageReq) _is.read(cache_tBasicReq, 0, false));
        if (cache_tEmoticon == null) {
            cache_tEmoticon = new Emoticon();
        }
        setTEmoticon((Emoticon) _is.read(cache_tEmoticon, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tBasicReq, "tBasicReq");
        _ds.display(tEmoticon, "tEmoticon");
    }
}

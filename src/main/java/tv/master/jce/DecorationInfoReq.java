/*
 * Wraps one SendMessageReq struct as tag 0 of a request. writeTo nests it when present, and
 * readFrom decodes it using a shared static SendMessageReq as the type template. equals leaves the
 * comparison of the nested struct to JceUtil, and display prints it as a nested field. clone
 * copies only the reference, so both copies share the same SendMessageReq.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DecorationInfoReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and reused by all instances, serving only as the template
     * passed to the stream.
     */
    static SendMessageReq cache_tSendMsgReq;
    public SendMessageReq tSendMsgReq;

    public String className() {
        return "YaoGuo.DecorationInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.DecorationInfoReq";
    }

    /**
     * The nested request starts null, so a default instance encodes to nothing.
     */
    public DecorationInfoReq() {
        this.tSendMsgReq = null;
        setTSendMsgReq(this.tSendMsgReq);
    }

    public DecorationInfoReq(SendMessageReq tSendMsgReq) {
        this.tSendMsgReq = null;
        setTSendMsgReq(tSendMsgReq);
    }

    public SendMessageReq getTSendMsgReq() {
        return this.tSendMsgReq;
    }

    public void setTSendMsgReq(SendMessageReq tSendMsgReq) {
        this.tSendMsgReq = tSendMsgReq;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DecorationInfoReq t = (DecorationInfoReq) o;
        return JceUtil.equals(this.tSendMsgReq, t.tSendMsgReq);
    }

    @Override
    public int hashCode() {
        // Always returns 0, printing a stack trace each time.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy shares the nested SendMessageReq with the original, so changing one changes
            // both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tSendMsgReq != null) {
            _os.write(this.tSendMsgReq, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tSendMsgReq == null) {
            cache_tSendMsgReq = new SendMessageReq();
        }
        // Whatever the stream returns for tag 0 is cast and stored, and the template stays in the
        // static field.
        setTSendMsgReq((SendMessageReq) _is.read(cache_tSendMsgReq, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tSendMsgReq, "tSendMsgReq");
    }
}

/*
 * Wraps one SendMessageReq as a nested JCE struct under tag 0. writeTo emits it only when set, and
 * readFrom rebuilds it using the static cache_tSendMsgReq as the type template. display prints it
 * under its field name, and equals compares just that nested request.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DecorationInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared template instance that readFrom passes to the input stream; one object serves all
     * instances of this class.
     */
    static SendMessageReq cache_tSendMsgReq = new SendMessageReq();
    public SendMessageReq tSendMsgReq = null;

    public String className() {
        return "YaoGuo.DecorationInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DecorationInfoReq";
    }

    public DecorationInfoReq() {
    }

    public DecorationInfoReq(SendMessageReq tSendMsgReq) {
        this.tSendMsgReq = tSendMsgReq;
    }

    public SendMessageReq getTSendMsgReq() {
        return this.tSendMsgReq;
    }

    public void setTSendMsgReq(SendMessageReq tSendMsgReq) {
        this.tSendMsgReq = tSendMsgReq;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.tSendMsgReq, (Object) ((DecorationInfoReq) o).tSendMsgReq);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tSendMsgReq != null) {
            // The cast selects the stream's struct overload, so the request is written as a nested
            // struct.
            _os.write((JceStruct) this.tSendMsgReq, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 must match the tag used in writeTo, or the request is not found on read.
        this.tSendMsgReq = (SendMessageReq) _is.read(cache_tSendMsgReq, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((JceStruct) this.tSendMsgReq, "tSendMsgReq");
    }
}

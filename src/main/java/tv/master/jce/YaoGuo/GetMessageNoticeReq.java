/*
 * Wraps one nested SendMessageReq as a JCE request struct at tag 0. readFrom decodes it using the
 * shared static prototype as the type template, and writeTo emits it only when it is non-null.
 * equals compares the nested struct through JceUtil, and display prints it under the label
 * tSendMsgReq.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMessageNoticeReq extends JceStruct implements Cloneable {
    // Prototype instance handed to the reader when decoding tSendMsgReq.
    static SendMessageReq cache_tSendMsgReq = new SendMessageReq();
    public SendMessageReq tSendMsgReq = null;

    public String className() {
        return "YaoGuo.GetMessageNoticeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMessageNoticeReq";
    }

    public GetMessageNoticeReq() {
    }

    public GetMessageNoticeReq(SendMessageReq tSendMsgReq) {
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
        // A non-null argument of another type makes this cast throw ClassCastException.
        GetMessageNoticeReq t = (GetMessageNoticeReq) o;
        return JceUtil.equals(this.tSendMsgReq, t.tSendMsgReq);
    }

    public int hashCode() {
        // Prints a stack trace on every call and returns 0 for all instances.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if super.clone refuses; with assertions off, null is returned.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tSendMsgReq != null) {
            _os.write(this.tSendMsgReq, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, matching writeTo, which leaves it out when the field is null.
        this.tSendMsgReq = (SendMessageReq) _is.read(cache_tSendMsgReq, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tSendMsgReq, "tSendMsgReq");
    }
}

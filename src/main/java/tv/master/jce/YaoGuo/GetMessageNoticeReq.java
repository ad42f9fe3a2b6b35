package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Wraps one SendMessageReq under tag 0. The field starts null, so a fresh instance writes nothing.
 */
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
        GetMessageNoticeReq t = (GetMessageNoticeReq) o;
        return e.a(this.tSendMsgReq, t.tSendMsgReq);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: the clone and the original share the same tSendMsgReq object, so changes to it
     * show in both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        if (this.tSendMsgReq != null) {
            _os.a(this.tSendMsgReq, 0);
        }
    }

    public void readFrom(c _is) {
        // Tag 0 here must match the tag used in writeTo. cache_tSendMsgReq is static and shared by
        // every instance.
        this.tSendMsgReq = (SendMessageReq) _is.b(cache_tSendMsgReq, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.tSendMsgReq, "tSendMsgReq");
    }
}

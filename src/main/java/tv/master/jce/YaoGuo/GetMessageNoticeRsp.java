/*
 * Wraps one nested MessageNotice as a JCE response struct at tag 0. The static prototype is passed
 * to the reader so it knows which struct to build, while writeTo writes the field only when it is
 * non-null. equals and display each cover that single field.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetMessageNoticeRsp extends JceStruct implements Cloneable {
    // Prototype instance handed to the reader when decoding tNotice.
    static MessageNotice cache_tNotice = new MessageNotice();
    public MessageNotice tNotice = null;

    public String className() {
        return "YaoGuo.GetMessageNoticeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetMessageNoticeRsp";
    }

    public GetMessageNoticeRsp() {
    }

    public GetMessageNoticeRsp(MessageNotice tNotice) {
        this.tNotice = tNotice;
    }

    public MessageNotice getTNotice() {
        return this.tNotice;
    }

    public void setTNotice(MessageNotice tNotice) {
        this.tNotice = tNotice;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Any non-null argument of another class makes this cast throw ClassCastException.
        GetMessageNoticeRsp t = (GetMessageNoticeRsp) o;
        return JceUtil.equals(this.tNotice, t.tNotice);
    }

    public int hashCode() {
        // Each call prints a stack trace and returns 0, so all instances hash alike.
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
            // With assertions disabled, a refused super.clone leads to a null return.
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tNotice != null) {
            _os.write(this.tNotice, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Optional read of tag 0, the counterpart of the null check in writeTo.
        this.tNotice = (MessageNotice) _is.read(cache_tNotice, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tNotice, "tNotice");
    }
}

/*
 * Holds the result of a chat-message send and converts it to and from the JCE tagged binary
 * format. writeTo uses tags 0 to 4 in field order and readFrom reads the same tags, so both must
 * change together. The nested MessageNotice is decoded through the static cache_tNotice template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SendMessageRsp extends JceStruct implements Cloneable {

    /**
     * Template that tells the reader which struct type to build for tag 1; it is static and shared
     * by every instance.
     */
    static MessageNotice cache_tNotice = new MessageNotice();

    public String className() {
        return "YaoGuo.SendMessageRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SendMessageRsp";
    }

    public SendMessageRsp() {
    }

    /**
     * Stores each argument as given, keeping a reference to the caller's MessageNotice rather than
     * a copy.
     */
    public SendMessageRsp(int iStatus, MessageNotice tNotice, int reason, int retTime, String illWord) {
        this.iStatus = iStatus;
        this.tNotice = tNotice;
        this.reason = reason;
        this.retTime = retTime;
        this.illWord = illWord;
    }

    /**
     * 状态
     */
    public int iStatus = 0;

    /**
     * 消息内容
     */
    public MessageNotice tNotice = null;

    /**
     * 原因
     */
    public int reason = 0;

    /**
     * 禁言截至时间
     */
    public int retTime = 0;

    /**
     * 敏感词
     */
    public String illWord = "";

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public MessageNotice getTNotice() {
        return tNotice;
    }

    public void setTNotice(MessageNotice tNotice) {
        this.tNotice = tNotice;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getRetTime() {
        return retTime;
    }

    public void setRetTime(int retTime) {
        this.retTime = retTime;
    }

    public String getIllWord() {
        return illWord;
    }

    public void setIllWord(String illWord) {
        this.illWord = illWord;
    }

    /**
     * Compares all five fields pairwise with JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SendMessageRsp t = (SendMessageRsp) o;
        return (JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.tNotice, t.tNotice)
                && JceUtil.equals(this.reason, t.reason)
                && JceUtil.equals(this.retTime, t.retTime)
                && JceUtil.equals(this.illWord, t.illWord));
    }

    /**
     * Prints the stack trace of a locally thrown and caught exception, then returns 0 for every
     * instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the result of super.clone, or null if that throws CloneNotSupportedException and
     * assertions are disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * tNotice and illWord are skipped when null, leaving tags 1 and 4 absent. A default instance
     * writes tags 0, 2, 3 and 4, since illWord starts as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (null != this.tNotice) {
            _os.write(this.tNotice, 1);
        }
        _os.write(this.reason, 2);
        _os.write(this.retTime, 3);
        if (null != this.illWord) {
            _os.write(this.illWord, 4);
        }
    }

    /**
     * Every tag is read with the required flag false; the primitive reads pass the current field
     * value as the default.
     */
    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.tNotice = (MessageNotice) _is.read(cache_tNotice, 1, false);
        this.reason = _is.read(this.reason, 2, false);
        this.retTime = _is.read(this.retTime, 3, false);
        this.illWord = _is.readString(4, false);
    }

    /**
     * Renders the five fields by name at indentation _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.tNotice, "tNotice");
        _ds.display(this.reason, "reason");
        _ds.display(this.retTime, "retTime");
        _ds.display(this.illWord, "illWord");
    }
}

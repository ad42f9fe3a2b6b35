/*
 * Holds the reply to a send-message request as a JCE struct: a status code, an optional notice
 * struct, a failure reason, the remaining mute time in seconds and a flagged word. writeTo encodes
 * the five fields under tags 0 to 4, and readFrom decodes them in the same order, using a static
 * MessageNotice prototype shared by all instances.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendMessageRsp extends JceStruct implements Cloneable
{
    /**
     * 0:发送成功并包含结构
     * 1:不需要广播(禁言，屏蔽)
     */
    public int iStatus = 0;

    /**
     * 补充说明
     */
    public MessageNotice tNotice = null;

    /**
     * 发送失败原因
     */
    public int reason = 0;

    /**
     * 距解禁时长:单位秒
     */
    public int retTime = 0;

    /**
     * 灵犀检测出的敏感词。
     */
    public String illWord = "";

    /**
     * Protocol-side struct name; fullClassName gives the Java name.
     */
    public String className()
    {
        return "YaoGuo.SendMessageRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.SendMessageRsp";
    }

    /**
     * The setters receive the field initializers, so iStatus, reason and retTime start at 0,
     * tNotice at null and illWord empty.
     */
    public SendMessageRsp()
    {
        setIStatus(iStatus);
        setTNotice(tNotice);
        setReason(reason);
        setRetTime(retTime);
        setIllWord(illWord);
    }

    public SendMessageRsp(int iStatus, MessageNotice tNotice, int reason, int retTime, String illWord)
    {
        setIStatus(iStatus);
        setTNotice(tNotice);
        setReason(reason);
        setRetTime(retTime);
        setIllWord(illWord);
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public MessageNotice getTNotice()
    {
        return tNotice;
    }

    public void setTNotice(MessageNotice tNotice)
    {
        this.tNotice = tNotice;
    }

    public int getReason()
    {
        return reason;
    }

    public void setReason(int reason)
    {
        this.reason = reason;
    }

    public int getRetTime()
    {
        return retTime;
    }

    public void setRetTime(int retTime)
    {
        this.retTime = retTime;
    }

    public String getIllWord()
    {
        return illWord;
    }

    public void setIllWord(String illWord)
    {
        this.illWord = illWord;
    }

    /**
     * Compares the fields one by one through JceUtil.equals and requires exactly the same class.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SendMessageRsp t = (SendMessageRsp) o;
        return (JceUtil.equals(iStatus, t.iStatus))
                && (JceUtil.equals(tNotice, t.tNotice))
                && (JceUtil.equals(reason, t.reason))
                && (JceUtil.equals(retTime, t.retTime))
                && (JceUtil.equals(illWord, t.illWord));
    }

    /**
     * Prints a stack trace and returns 0 on every call, which keeps equal objects hashing equally.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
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
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不可能
        }
        return o;
    }

    /**
     * Created on the first readFrom and reused afterwards to give the stream the type it decodes
     * at tag 1.
     */
    static MessageNotice cache_tNotice;

    /**
     * tNotice and illWord are skipped when null, so their tags may be absent; the three int fields
     * are always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iStatus, 0);
        if (null != tNotice)
        {
            _os.write(tNotice, 1);
        }
        _os.write(reason, 2);
        _os.write(retTime, 3);
        if (null != illWord)
        {
            _os.write(illWord, 4);
        }
    }

    /**
     * All tags are optional; a missing int tag keeps the field's current value, because that value
     * is passed as the default.
     */
    public void readFrom(JceInputStream _is)
    {
        setIStatus(_is.read(iStatus, 0, false));
        if (null == cache_tNotice)
        {
            cache_tNotice = new MessageNotice();
        }
        setTNotice((MessageNotice) _is.read(cache_tNotice, 1, false));
        setReason(_is.read(reason, 2, false));
        setRetTime(_is.read(retTime, 3, false));
        setIllWord(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStatus, "iStatus");
        _ds.display(tNotice, "tNotice");
        _ds.display(reason, "reason");
        _ds.display(retTime, "retTime");
        _ds.display(illWord, "illWord");
    }
}

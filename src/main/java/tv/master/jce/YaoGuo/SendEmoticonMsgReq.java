/*
 * Bundles a basic send-message request with an emoticon into one JCE request: writeTo emits each
 * non-null part under tags 0 and 1, and readFrom decodes the same tags using static templates.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 发送表情
 */
public final class SendEmoticonMsgReq extends JceStruct implements Cloneable
{

    public String className()
    {
        return "YaoGuo.SendEmoticonMsgReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.SendEmoticonMsgReq";
    }

    /**
     * Both parts start null, so writeTo emits no tags until they are set.
     */
    public SendEmoticonMsgReq()
    {
        this.tBasicReq = null;
        this.tEmoticon = null;
    }

    public SendEmoticonMsgReq(SendMessageReq tBasicReq_, Emoticon tEmoticon_)
    {
        this.tBasicReq = tBasicReq_;
        this.tEmoticon = tEmoticon_;
    }

    /**
     * 发送消息请求
     */
    public SendMessageReq tBasicReq;
    /**
     * Emoticon 发送
     */
    public Emoticon tEmoticon;

    public SendMessageReq getTBasicReq()
    {
        return tBasicReq;
    }

    public void setTBasicReq(SendMessageReq tBasicReq)
    {
        this.tBasicReq = tBasicReq;
    }

    public Emoticon getTEmoticon()
    {
        return tEmoticon;
    }

    public void setTEmoticon(Emoticon tEmoticon)
    {
        this.tEmoticon = tEmoticon;
    }

    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        // Compares both parts with JceUtil.equals; the cast expects another SendEmoticonMsgReq.
        SendEmoticonMsgReq t = (SendEmoticonMsgReq) o;
        return (JceUtil.equals(tBasicReq, t.tBasicReq) && JceUtil.equals(tEmoticon, t.tEmoticon));
    }

    public int hashCode()
    {
        try
        {
            // Thrown and caught at once only to print a stack trace; every instance then hashes to
            // 0.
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
            assert false; // impossble
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null part writes no tag, so the reader sees it as absent.
        if (null != tBasicReq)
        {
            _os.write(tBasicReq, 0);
        }
        if (null != tEmoticon)
        {
            _os.write(tEmoticon, 1);
        }
    }

    /**
     * Template instances, built once in the static block, that tell the input stream which struct
     * type to decode for each tag.
     */
    static SendMessageReq cacheTBasicReq;

    static Emoticon cacheTEmoticon;

    static
    {
        cacheTBasicReq = new SendMessageReq();
        cacheTEmoticon = new Emoticon();
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags must match writeTo; false marks each part optional, so a missing tag does not fail
        // the read.
        this.tBasicReq = (SendMessageReq) _is.read(cacheTBasicReq, 0, false);
        this.tEmoticon = (Emoticon) _is.read(cacheTEmoticon, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tBasicReq, "tBasicReq");
        _ds.display(tEmoticon, "tEmoticon");
    }

}

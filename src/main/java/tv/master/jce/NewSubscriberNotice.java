/*
 * Notice struct with two long values and a nickname string, encoded under Jce tags 0, 1 and 2. The
 * longs are always written, even when zero, while the nickname is written only when non-null.
 * readFrom treats every tag as optional, and equals compares all three fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NewSubscriberNotice extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "YaoGuo.NewSubscriberNotice";
    }

    public String fullClassName()
    {
        return "tv.master.jce.NewSubscriberNotice";
    }

    public NewSubscriberNotice()
    {
        lRoomId = 0L;
        lPid = 0L;
        sSubscriberNick = "";
        setLRoomId(lRoomId);
        setLPid(lPid);
        setSSubscriberNick(sSubscriberNick);
    }

    /**
     * Each field is reset to its zero or empty default and then overwritten by the matching
     * argument, so the arguments are what the instance ends up holding.
     */
    public NewSubscriberNotice(long lRoomId, long lPid, String sSubscriberNick)
    {
        this.lRoomId = 0L;
        this.lPid = 0L;
        this.sSubscriberNick = "";
        setLRoomId(lRoomId);
        setLPid(lPid);
        setSSubscriberNick(sSubscriberNick);
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public long getLPid()
    {
        return lPid;
    }

    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }

    public String getSSubscriberNick()
    {
        return sSubscriberNick;
    }

    public void setSSubscriberNick(String sSubscriberNick)
    {
        this.sSubscriberNick = sSubscriberNick;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
        {
            return false;
        } else
        {
            NewSubscriberNotice t = (NewSubscriberNotice)o;
            // All three fields must match; two notices with the same room and pid but different
            // nicknames are unequal.
            return JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lPid, t.lPid) && JceUtil.equals(sSubscriberNick, t.sSubscriberNick);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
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
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Primitive longs cannot be null, so tags 0 and 1 go out unconditionally; renumbering
        // these writes breaks decoding on the other side.
        _os.write(lRoomId, 0);
        _os.write(lPid, 1);
        if(sSubscriberNick != null)
            _os.write(sSubscriberNick, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current field value is passed as the fallback, so if tag 0 is missing lRoomId keeps
        // what it held before readFrom, for example 0 on a freshly built instance.
        setLRoomId(_is.read(lRoomId, 0, false));
        setLPid(_is.read(lPid, 1, false));
        // Unlike the longs, the string read gets no fallback value from this object.
        setSSubscriberNick(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lPid, "lPid");
        _ds.display(sSubscriberNick, "sSubscriberNick");
    }

    public long lRoomId;
    public long lPid;
    public String sSubscriberNick;
}

/*
 * Reports two int counts, a peak attendee number and a subscription count, as a Jce struct under
 * tags 0 and 1. Both constructors and readFrom assign through the setters. Ints cannot be null, so
 * writeTo always writes both tags. readFrom reads them back in the same tag order, with the
 * current value as the fallback.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EndLiveRsp extends JceStruct implements Cloneable
{

    /**
     * 峰值人数
     */
    public int iTopAttendee = 0;

    /**
     * 关注数
     */
    public int iSubscribedCount = 0;

    /**
     * 默认构造函数
     */
    public EndLiveRsp()
    {
        // Passes each field's initializer value back through its setter, so a new response starts
        // at 0 and 0.
        setITopAttendee(this.iTopAttendee);
        setISubscribedCount(this.iSubscribedCount);
    }

    /**
     * 带参数构造函数
     * @param iTopAttendee
     * @param iSubscribedCount
     */
    public EndLiveRsp(int iTopAttendee, int iSubscribedCount)
    {
        setITopAttendee(iTopAttendee);
        setISubscribedCount(iSubscribedCount);
    }

    /**
     * Getter of ITopAttendee
     * @return the iTopAttendee
     */
    public int getITopAttendee()
    {
        return this.iTopAttendee;
    }

    /**
     * setter of ITopAttendee
     * @param iTopAttendee the iTopAttendee to set
     */
    public void setITopAttendee(int iTopAttendee)
    {
        this.iTopAttendee = iTopAttendee;
    }

    /**
     * Getter of ISubscribedCount
     * @return the iSubscribedCount
     */
    public int getISubscribedCount()
    {
        return this.iSubscribedCount;
    }

    /**
     * setter of ISubscribedCount
     * @param iSubscribedCount the iSubscribedCount to set
     */
    public void setISubscribedCount(int iSubscribedCount)
    {
        this.iSubscribedCount = iSubscribedCount;
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        // The class check before the cast makes any other type, or a null, return false.
        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }

        EndLiveRsp bc = (EndLiveRsp)o;
        return JceUtil.equals(iTopAttendee, bc.iTopAttendee)
               && JceUtil.equals(iSubscribedCount, bc.iSubscribedCount);
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object clone()
    {
        // Both fields are ints, so the copy holds independent values. If super.clone() throws,
        // null is returned when assertions are disabled.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return o;
    }

    /**
     * {@inheritDoc}
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iTopAttendee, 0);
        _os.write(iSubscribedCount, 1);
    }

    /**
     * {@inheritDoc}
     */
    public void readFrom(JceInputStream _is)
    {
        // If the stream carries only tag 0 = 120, iTopAttendee becomes 120 and iSubscribedCount
        // keeps its prior value, which is 0 on a new object.
        setITopAttendee(_is.read(iTopAttendee, 0, false));
        setISubscribedCount(_is.read(iSubscribedCount, 1, false));
    }

    /**
     * {@inheritDoc}
     */
    public void display(StringBuilder _os, int _level)
    {
        // Appends both counts, labelled with their field names, to the builder at the given indent
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iTopAttendee, "iTopAttendee");
        _ds.display(iSubscribedCount, "iSubscribedCount");
    }

    public String className()
    {
        return "YaoGuo.EndLiveRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndLiveRsp";
    }
}

/*
 * Carries a long live id, a long uid and an int reason as a Jce struct. All three fields are
 * primitive, so writeTo always emits tags 0, 1 and 2. readFrom reads them back through the setters
 * and falls back to the current value for any tag the stream lacks. equals checks identity and
 * exact class before it compares the three fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 结束直播通知
 */
public final class EndLiveNotice extends JceStruct implements Cloneable
{

    public long lLiveId = 0L;

    public long lAUid = 0L;

    public int iReason = 0;

    /**
     * 默认构造函数
     */
    public EndLiveNotice()
    {
        // Each field is reassigned its own initializer value through its setter, so a new object
        // holds 0, 0 and 0.
        setLLiveId(this.lLiveId);
        setLAUid(this.lAUid);
        setIReason(this.iReason);
    }

    /**
     * 带参数构造函数
     * @param lLiveId
     * @param lAUid
     * @param iReason
     */
    public EndLiveNotice(long lLiveId, long lAUid, int iReason)
    {
        setLLiveId(lLiveId);
        setLAUid(lAUid);
        setIReason(iReason);
    }

    /**
     * Getter of LLiveId
     * @return the lLiveId
     */
    public long getLLiveId()
    {
        return this.lLiveId;
    }

    /**
     * setter of LLiveId
     * @param lLiveId the lLiveId to set
     */
    public void setLLiveId(long lLiveId)
    {
        this.lLiveId = lLiveId;
    }

    /**
     * Getter of LAUid
     * @return the lAUid
     */
    public long getLAUid()
    {
        return this.lAUid;
    }

    /**
     * setter of LAUid
     * @param lAUid the lAUid to set
     */
    public void setLAUid(long lAUid)
    {
        this.lAUid = lAUid;
    }

    /**
     * Getter of IReason
     * @return the iReason
     */
    public int getIReason()
    {
        return this.iReason;
    }

    /**
     * setter of IReason
     * @param iReason the iReason to set
     */
    public void setIReason(int iReason)
    {
        this.iReason = iReason;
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

        // Checking getClass() before the cast makes any argument that is not exactly an
        // EndLiveNotice return false.
        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }

        EndLiveNotice bc = (EndLiveNotice)o;
        return JceUtil.equals(lLiveId, bc.lLiveId)
               && JceUtil.equals(lAUid, bc.lAUid)
               && JceUtil.equals(iReason, bc.iReason);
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
        // Every field is primitive, so the field-by-field copy from super.clone() shares no state
        // with this object. If cloning throws, null is returned when assertions are off.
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
        _os.write(lLiveId, 0);
        _os.write(lAUid, 1);
        _os.write(iReason, 2);
    }

    /**
     * {@inheritDoc}
     */
    public void readFrom(JceInputStream _is)
    {
        // Each read receives the current field value as its default, so a missing tag leaves that
        // field unchanged. For example, a fresh object read from a stream holding only tag 0 = 7
        // ends with lLiveId 7, lAUid 0 and iReason 0.
        setLLiveId(_is.read(lLiveId, 0, false));
        setLAUid(_is.read(lAUid, 1, false));
        setIReason(_is.read(iReason, 2, false));
    }

    /**
     * {@inheritDoc}
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lLiveId, "lLiveId");
        _ds.display(lAUid, "lAUid");
        _ds.display(iReason, "iReason");
    }

    /**
     * Module-prefixed name, as distinct from the Java package name returned by fullClassName.
     */
    public String className()
    {
        return "YaoGuo.EndLiveNotice";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndLiveNotice";
    }
}

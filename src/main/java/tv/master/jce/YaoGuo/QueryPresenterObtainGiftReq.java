/*
 * Request naming a presenter by UserId together with a short source type and a long time value,
 * encoded as a Jce struct under tags 0, 1 and 2. writeTo and readFrom must keep the same
 * tag-to-field mapping; tPresenterId is optional and dropped when null, while iFromType and iTime
 * are always written. Equality compares all three fields, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class QueryPresenterObtainGiftReq
        extends JceStruct
        implements Cloneable
{

    public QueryPresenterObtainGiftReq()
    {
        tPresenterId = null;
        iFromType = 0;
        iTime = 0L;
    }

    /**
     * iFromType is a short, so callers holding an int must narrow it, for example (short) 3.
     */
    public QueryPresenterObtainGiftReq(UserId tPresenterId, short iFromType, long iTime)
    {
        this.tPresenterId = tPresenterId;
        this.iFromType = iFromType;
        this.iTime = iTime;
    }

    public String className()
    {
        return "YaoGuo.QueryPresenterObtainGiftReq";
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return obj;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(tPresenterId, "tPresenterId");
        formatter.display(iFromType, "iFromType");
        formatter.display(iTime, "iTime");
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if (obj == null)
        {
            return flag;
        }
        QueryPresenterObtainGiftReq other = (QueryPresenterObtainGiftReq)obj;
        if (!JceUtil.equals(tPresenterId, other.tPresenterId))
        {
            return flag;
        }
        if (!JceUtil.equals(iFromType, other.iFromType))
        {
            return flag;
        }
        if (!JceUtil.equals(iTime, other.iTime))
        {
            return flag;
        } else
        {
            flag = true;
        }
        return flag;
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.QueryPresenterObtainGiftReq";
    }

    public short getIFromType()
    {
        return iFromType;
    }

    public long getITime()
    {
        return iTime;
    }

    public UserId getTPresenterId()
    {
        return tPresenterId;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream in)
    {
        // Same tag numbers as writeTo; all three tags are read as optional.
        tPresenterId = (UserId)in.read(cache_tPresenterId, 0, false);
        // The short overload of read is chosen because the fallback argument is a short; the
        // current value is returned when tag 1 is absent.
        iFromType = in.read(iFromType, 1, false);
        iTime = in.read(iTime, 2, false);
    }

    public void setIFromType(short iFromType)
    {
        this.iFromType = iFromType;
    }

    public void setITime(long iTime)
    {
        this.iTime = iTime;
    }

    public void setTPresenterId(UserId tPresenterId)
    {
        this.tPresenterId = tPresenterId;
    }

    public void writeTo(JceOutputStream out)
    {
        if (tPresenterId != null)
        {
            out.write(tPresenterId, 0);
        }
        // Always written, so even a default instance emits tags 1 and 2 with value 0.
        out.write(iFromType, 1);
        out.write(iTime, 2);
    }

    /**
     * Type template for decoding tag 0 into a UserId; shared by all instances and only passed to
     * the stream here.
     */
    static UserId cache_tPresenterId = new UserId();
    public UserId tPresenterId;
    public short iFromType;
    public long iTime;
}

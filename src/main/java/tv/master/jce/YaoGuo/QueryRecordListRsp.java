/*
 * Response holding one list of RecordNodeInfo entries under tag 0 of a Jce struct. writeTo omits
 * the list when it is null, and readFrom decodes tag 0 as optional, taking the element type from
 * the one-element cache_vRecordInfo prototype built in the static initializer.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryRecordListRsp
        extends JceStruct
        implements Cloneable
{

    public QueryRecordListRsp()
    {
        vRecordInfo = null;
    }

    public QueryRecordListRsp(ArrayList<RecordNodeInfo> vRecordInfo)
    {
        this.vRecordInfo = vRecordInfo;
    }

    public String className()
    {
        return "YaoGuo.QueryRecordListRsp";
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
        formatter.display(vRecordInfo, "vRecordInfo");
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if (obj == null)
        {
            return flag;
        }
        QueryRecordListRsp other = (QueryRecordListRsp)obj;
        // The casts select the Object overload of JceUtil.equals for the list comparison.
        if (!JceUtil.equals((Object) vRecordInfo, (Object) other.vRecordInfo))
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
        return "tv.master.jce.YaoGuo.QueryRecordListRsp";
    }

    public ArrayList<RecordNodeInfo> getVRecordInfo()
    {
        return vRecordInfo;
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
        // Raw cast because the stream returns an Object and generic types are erased; the
        // prototype list alone decides the element type.
        vRecordInfo = (ArrayList)in.read((Object) cache_vRecordInfo, 0, false);
    }

    public void setVRecordInfo(ArrayList<RecordNodeInfo> vRecordInfo)
    {
        this.vRecordInfo = vRecordInfo;
    }

    public void writeTo(JceOutputStream out)
    {
        // Only a null list is skipped; an empty list is still written under tag 0.
        if (vRecordInfo != null)
        {
            out.write(vRecordInfo, 0);
        }
    }

    /**
     * Decoding prototype shared by all instances, not a holder of records.
     */
    static ArrayList<RecordNodeInfo> cache_vRecordInfo = new ArrayList<>();
    public ArrayList<RecordNodeInfo> vRecordInfo;

    static
    {
        // The one empty RecordNodeInfo is what the stream takes the element type from.
        cache_vRecordInfo.add(new RecordNodeInfo());
    }
}

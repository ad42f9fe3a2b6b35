/*
 * Carries one Information record as a Jce struct at tag 0, so it can be written to and read back
 * from a Jce stream. writeTo and readFrom must use the same tag for the field, and display prints
 * it through JceDisplayer for logging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/*
 * 获取学习资料详情回包
 * tInfo 学习资料详情
 */
public final class GetInformationDetailRsp extends JceStruct implements Cloneable {

    /**
     * Shared template passed to readFrom so the stream knows to decode tag 0 as an Information. It
     * is created once in the static block at the end of the class.
     */
    static Information cache_tInfo;
    
    public String className()
    {
        return "YaoGuo.GetInformationDetailRsp";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetInformationDetailRsp";
    }



    public GetInformationDetailRsp()
    {
    }
    
    public GetInformationDetailRsp(Information tInfo)
    {
        this.tInfo = tInfo;
    }

    public Information getTInfo()
    {
        return tInfo;
    }

    public void setTInfo(Information tInfo)
    {
        this.tInfo = tInfo;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetInformationDetailRsp rsp = (GetInformationDetailRsp) o;
        return 
				JceUtil.equals( tInfo, rsp.tInfo);

    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)  {
            e.printStackTrace();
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
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null tInfo writes nothing, so tag 0 is simply absent from the output.
        if (tInfo != null)
        {
            _os.write((JceStruct) tInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as optional (false), so an encoded message without it is still accepted.
        tInfo = (Information) _is.read(cache_tInfo, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tInfo, "tInfo");
    }


    /**
     * 学习资料详情
     */
    public Information tInfo;
    /**
     * Builds the template once when the class loads, before any readFrom call can use it.
     */
    static
    {
        cache_tInfo = new Information();
    }

}

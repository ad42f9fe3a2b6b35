/*
 * Carries one page of SearchAnchorInfo results plus a total count, encoded as JCE tag 0 for the
 * list and tag 1 for the count. readFrom depends on a shared template list to decode the list's
 * elements, and writeTo skips a null list.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAnchorPageInfoRsp extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "YaoGuo.GetAnchorPageInfoRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.GetAnchorPageInfoRsp";
    }

    public GetAnchorPageInfoRsp()
    {
        vAnchorInfo = null;
        iTotalNum = 0;
        setVAnchorInfo(vAnchorInfo);
        setITotalNum(iTotalNum);
    }

    /**
     * The list is stored by reference, not copied, so later changes made by the caller show
     * through.
     */
    public GetAnchorPageInfoRsp(ArrayList<SearchAnchorInfo> vAnchorInfo, int iTotalNum)
    {
        this.vAnchorInfo = null;
        this.iTotalNum = 0;
        setVAnchorInfo(vAnchorInfo);
        setITotalNum(iTotalNum);
    }

    public ArrayList<SearchAnchorInfo> getVAnchorInfo()
    {
        return vAnchorInfo;
    }

    public void setVAnchorInfo(ArrayList<SearchAnchorInfo> vAnchorInfo)
    {
        this.vAnchorInfo = vAnchorInfo;
    }

    public int getITotalNum()
    {
        return iTotalNum;
    }

    public void setITotalNum(int iTotalNum)
    {
        this.iTotalNum = iTotalNum;
    }

    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        GetAnchorPageInfoRsp t = (GetAnchorPageInfoRsp)o;
        return JceUtil.equals(vAnchorInfo, t.vAnchorInfo) && JceUtil.equals(iTotalNum, t.iTotalNum);
    }

    /**
     * Prints a stack trace and returns 0 on every call.
     */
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

    /**
     * Shallow copy: the clone and the original share one ArrayList, so adding to either list
     * changes both.
     */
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

    /**
     * The total is written even when the list is null; for example a null list with iTotalNum 37
     * encodes only tag 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(vAnchorInfo != null)
        {
            _os.write(vAnchorInfo, 0);
        }
        _os.write(iTotalNum, 1);
    }

    /**
     * Template shared by all instances; its single placeholder SearchAnchorInfo element shows the
     * reader what type each list entry decodes to.
     */
    static ArrayList<SearchAnchorInfo> cache_vAnchorInfo;

    public void readFrom(JceInputStream _is)
    {
        if(cache_vAnchorInfo == null)
        {
            cache_vAnchorInfo = new ArrayList<SearchAnchorInfo>();
            SearchAnchorInfo _tmp_cache_vAnchorInfo = new SearchAnchorInfo();
            cache_vAnchorInfo.add(_tmp_cache_vAnchorInfo);
        }
        setVAnchorInfo((ArrayList<SearchAnchorInfo>)_is.read(cache_vAnchorInfo, 0, false));
        // The current iTotalNum is passed as the fallback, so an absent tag 1 keeps the value
        // already held.
        setITotalNum(_is.read(iTotalNum, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vAnchorInfo, "vAnchorInfo");
        _ds.display(iTotalNum, "iTotalNum");
    }

    public ArrayList<SearchAnchorInfo> vAnchorInfo;
    public int iTotalNum;
}

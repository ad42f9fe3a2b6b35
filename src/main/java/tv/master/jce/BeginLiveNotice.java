/*
 * Bundles a map from int keys to lists of CdnLineInfo, two int bit rates for web and mobile, and a
 * LiveBaseInfo into one JCE struct with tags 0 to 3. writeTo and readFrom visit the fields in the
 * same tag order. readFrom decodes the map and the LiveBaseInfo against static prototypes built on
 * first use and shared by all instances. equals compares all four fields through JceUtil, and
 * display prints them by name at the given level.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BeginLiveNotice extends JceStruct implements Cloneable
{
    public String className()
    {
        return "YaoGuo.BeginLiveNotice";
    }
    public String fullClassName()
    {
        return "tv.master.jce.BeginLiveNotice";
    }
    /**
     * Field initializers run first, so this leaves the map and the LiveBaseInfo null and both bit
     * rates at 0.
     */
    public BeginLiveNotice()
    {
        setMLineInfo(mLineInfo);
        setIWebDefaultBitRate(iWebDefaultBitRate);
        setIMobileDefaultBitRate(iMobileDefaultBitRate);
        setTLiveBaseInfo(tLiveBaseInfo);
    }
    public BeginLiveNotice(Map<Integer,ArrayList<CdnLineInfo>> mLineInfo, int iWebDefaultBitRate, int iMobileDefaultBitRate, LiveBaseInfo tLiveBaseInfo)
    {
        setMLineInfo(mLineInfo);
        setIWebDefaultBitRate(iWebDefaultBitRate);
        setIMobileDefaultBitRate(iMobileDefaultBitRate);
        setTLiveBaseInfo(tLiveBaseInfo);
    }
    public Map<Integer,ArrayList<CdnLineInfo>> getMLineInfo()
    {
        return mLineInfo;
    }
    public void setMLineInfo(Map<Integer,ArrayList<CdnLineInfo>> mLineInfo)
    {
        this.mLineInfo = mLineInfo;
    }

    public int getIWebDefaultBitRate()
    {
        return iWebDefaultBitRate;
    }
    public void setIWebDefaultBitRate(int iWebDefaultBitRate)
    {
        this.iWebDefaultBitRate = iWebDefaultBitRate;
    }

    public int getIMobileDefaultBitRate()
    {
        return iMobileDefaultBitRate;
    }
    public void setIMobileDefaultBitRate(int iMobileDefaultBitRate)
    {
        this.iMobileDefaultBitRate = iMobileDefaultBitRate;
    }

    public LiveBaseInfo getTLiveBaseInfo()
    {
        return tLiveBaseInfo;
    }
    public void setTLiveBaseInfo(LiveBaseInfo tLiveBaseInfo)
    {
        this.tLiveBaseInfo = tLiveBaseInfo;
    }

    /**
     * The two int fields also go through JceUtil.equals, so two notices that differ only in a bit
     * rate are unequal.
     */
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        BeginLiveNotice t = (BeginLiveNotice)o;
        return (JceUtil.equals(mLineInfo, t.mLineInfo) &&
                JceUtil.equals(iWebDefaultBitRate, t.iWebDefaultBitRate) &&
                JceUtil.equals(iMobileDefaultBitRate, t.iMobileDefaultBitRate) &&
                JceUtil.equals(tLiveBaseInfo, t.tLiveBaseInfo));
    }
    /**
     * Prints the stack trace of an exception it throws and catches itself, then returns 0 for
     * every instance.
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
        catch (CloneNotSupportedException e)
            {
            assert false;
            }
        return o;
    }
    public void writeTo(JceOutputStream _os)
    {
        // The ints at tags 1 and 2 are written even when 0, while null objects are skipped; a
        // notice with only iWebDefaultBitRate set to 1000 emits 1000 at tag 1 and 0 at tag 2, and
        // nothing else.
        if(null != mLineInfo)
            _os.write(mLineInfo, 0);
        _os.write(iWebDefaultBitRate, 1);
        _os.write(iMobileDefaultBitRate, 2);
        if(null != tLiveBaseInfo)
            _os.write(tLiveBaseInfo, 3);
    }
    public void readFrom(JceInputStream _is)
    {
        if(null == cache_mLineInfo)
        {
            // sample entry tells the stream reader the key and value types
            cache_mLineInfo = new HashMap<Integer,ArrayList<CdnLineInfo>>();
            // The inner list also needs a sample element, so the reader knows the type inside each
            // map value and not just that the value is a list.
            int protoKey = 0;
            ArrayList<CdnLineInfo> protoLines = new ArrayList<CdnLineInfo>();
            CdnLineInfo protoLine = new CdnLineInfo();
            protoLines.add(protoLine);
            cache_mLineInfo.put(protoKey, protoLines);
        }
        setMLineInfo((Map<Integer,ArrayList<CdnLineInfo>>)_is.read(cache_mLineInfo, 0, false));
        // Passing the current field value selects the int read overload, so primitives need no
        // prototype cache.
        setIWebDefaultBitRate(_is.read(iWebDefaultBitRate, 1, false));
        setIMobileDefaultBitRate(_is.read(iMobileDefaultBitRate, 2, false));
        // The tag 3 prototype is created lazily like the map cache and is never reset.
        if(null == cache_tLiveBaseInfo)
            cache_tLiveBaseInfo = new LiveBaseInfo();
        setTLiveBaseInfo((LiveBaseInfo)_is.read(cache_tLiveBaseInfo, 3, false));
    }
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mLineInfo, "mLineInfo");
        _ds.display(iWebDefaultBitRate, "iWebDefaultBitRate");
        _ds.display(iMobileDefaultBitRate, "iMobileDefaultBitRate");
        _ds.display(tLiveBaseInfo, "tLiveBaseInfo");
    }


    /**
     * These are shared across all instances and serve as type samples for readFrom once filled.
     */
    static Map<Integer,ArrayList<CdnLineInfo>> cache_mLineInfo;
    static LiveBaseInfo cache_tLiveBaseInfo;

    public Map<Integer,ArrayList<CdnLineInfo>> mLineInfo = null;
    /**
     * 网页默认码率
     */
    public int iWebDefaultBitRate = 0;
    /**
     * 手机默认码率
     */
    public int iMobileDefaultBitRate = 0;
    /**
     * 直播基本信息
     */
    public LiveBaseInfo tLiveBaseInfo = null;
}

/*
 * Describes a banner as a Jce struct: an id, a cover image, a jump type with a String-to-String
 * parameter map, and a display window from startTime to endTime. writeTo emits the six fields
 * under tags 0 to 5, and readFrom reads them back from the same tags. readFrom uses the static
 * cache_params map as the sample that tells the stream what types the params map holds. display
 * prints the fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class Banner extends JceStruct implements Cloneable
{
    public int bannerId = 0;/** banner ID */
    public String cover = "";/** banner封面图片地址 */
    public int targetType = 0;/** banner跳转类型 */
    /**
     * Starts null, and writeTo skips it while it is null, so a missing map puts no tag 3 on the
     * wire at all.
     */
    public Map<String, String> params = null;/** banner跳转类型参数集合 */
    public long startTime = 0L;/** 展示起始时间 */
    public long endTime = 0L;/** 展示结束时间 */

    public Banner()
    {
    }

    public Banner(int bannerId, String cover, int targetType, Map<String, String> params, long startTime, long endTime)
    {
        setBannerId(bannerId);
        setCover(cover);
        setTargetType(targetType);
        setParams(params);
        setStartTime(startTime);
        setEndTime(endTime);
    }

    public String className()
    {
        return "YaoGuo.Banner";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.Banner";
    }

    public int getBannerId()
    {
        return bannerId;
    }

    public void setBannerId(int bannerId)
    {
        this.bannerId = bannerId;
    }

    public String getCover()
    {
        return cover;
    }

    public void setCover(String cover)
    {
        this.cover = cover;
    }

    public int getTargetType()
    {
        return targetType;
    }

    public void setTargetType(int targetType)
    {
        this.targetType = targetType;
    }

    public Map<String, String> getParams()
    {
        return params;
    }

    public void setParams(Map<String, String> params)
    {
        this.params = params;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        // Null gives false. Otherwise all six fields, including the params map, must match through
        // JceUtil.equals.
        if (o == null) return false;
        Banner that = (Banner)o;
        result = JceUtil.equals(bannerId, that.bannerId) && JceUtil.equals(cover, that.cover) && JceUtil.equals(targetType, that.targetType) && JceUtil.equals(params, that.params) && JceUtil.equals(startTime, that.startTime) && JceUtil.equals(endTime, that.endTime);
        return result;
    }

    @Override
    public int hashCode()
    {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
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

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(bannerId, 0);
        if (cover != null)
        {
            _os.write(cover, 1);
        }
        _os.write(targetType, 2);
        // The map goes out under tag 3 only when it is set. The two times that follow are always
        // written.
        if (params != null)
        {
            _os.write(params, 3);
        }
        _os.write(startTime, 4);
        _os.write(endTime, 5);
    }

    /**
     * A static sample map shared by all instances and used only as the type template in readFrom.
     */
    static Map<String, String> cache_params = new HashMap<String, String>();

    static
    {
        // Its single entry gives the stream a String key and a String value to infer the map's
        // types from.
        cache_params.put("", "");
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setBannerId(_is.read(this.bannerId, 0, false));
        this.setCover(_is.readString(1, false));
        this.setTargetType(_is.read(this.targetType, 2, false));
        // The cast is unchecked. The map's real types come from cache_params, so changing the type
        // of params means changing the sample entry in the same way.
        this.setParams((Map<String, String>)_is.read((Object)cache_params, 3, false));
        this.setStartTime(_is.read(this.startTime, 4, false));
        this.setEndTime(_is.read(this.endTime, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Prints all six fields in tag order, the params map included, under the indent given by
        // _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bannerId, "bannerId");
        _ds.display(cover, "cover");
        _ds.display(targetType, "targetType");
        _ds.display(params, "params");
        _ds.display(startTime, "startTime");
        _ds.display(endTime, "endTime");
    }
}

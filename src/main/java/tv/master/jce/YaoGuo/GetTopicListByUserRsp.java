/*
 * Carries a user ID and that user's topic list as a JCE struct. writeTo encodes them under tags 0
 * and 1, readFrom decodes the same tags, and display prints them for logs. Decoding the list
 * relies on a static prototype list, filled once at class load, to know its element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 议题列表
 */
public final class GetTopicListByUserRsp extends JceStruct implements Cloneable {

    /**
     * Prototype list for decoding tag 1. It is shared by all instances and holds the single
     * SubscribeTopicInfo element added in the static block below.
     */
    static ArrayList<SubscribeTopicInfo> cache_vTopicInfo = new ArrayList<SubscribeTopicInfo>();

    public GetTopicListByUserRsp() {
        this.lUid = 0L;
        this.vTopicInfo = null;
    }

    public GetTopicListByUserRsp(long lUid, ArrayList<SubscribeTopicInfo> vTopicInfo) {
        this.lUid = lUid;
        this.vTopicInfo = vTopicInfo;
    }

    public long lUid;
    public long getLUid() {
        return lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }


    /**
     * 议题信息列表
     */
    public ArrayList<SubscribeTopicInfo> vTopicInfo;
    public ArrayList<SubscribeTopicInfo> getVTopicInfo() {
        return vTopicInfo;
    }
    public void setVTopicInfo(ArrayList<SubscribeTopicInfo> vTopicInfo) {
        this.vTopicInfo = vTopicInfo;
    }


    @Override
    public boolean equals(Object o) {
        if (null == o)
         {
            return false;
        }
        GetTopicListByUserRsp t = (GetTopicListByUserRsp) o;
        // Two responses are equal only when both the UID and the list match under JceUtil.equals.
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.vTopicInfo, t.vTopicInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies fields shallowly, so the clone shares the same vTopicInfo list
            // object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // A null list is left out, so tag 1 is missing from the output, while the UID at tag 0 is
        // always written.
        if (null != this.vTopicInfo) {
            _os.write(this.vTopicInfo, 1);
        }
    }

    static {
        // This element is the type template the reader uses for each list entry. Class
        // initialization puts it in place before any readFrom call can use it.
        SubscribeTopicInfo info = new SubscribeTopicInfo();
        cache_vTopicInfo.add(info);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so if tag 0 is absent lUid keeps whatever
        // it held before the read.
        this.lUid = _is.read(this.lUid, 0, false);
        this.vTopicInfo = (ArrayList<SubscribeTopicInfo>) _is.read((Object) cache_vTopicInfo, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.vTopicInfo, "vTopicInfo");
    }

	@Override
	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetTopicListByUserRsp";
	}
	
	public String className() {
		return "YaoGuo.GetTopicListByUserRsp";
	} 
}

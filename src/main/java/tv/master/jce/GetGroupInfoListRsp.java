/*
 * Holds a list of LiveGroupInfo entries and converts it to and from the JCE tagged binary format.
 * writeTo puts the list under tag 0 only when it is non-null. readFrom reads tag 0 back, using a
 * shared static one-element prototype list to tell the stream what element type to build. equals
 * compares the list contents through JceUtil, clone makes a shallow copy, and display prints the
 * field for debugging.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetGroupInfoListRsp extends com.duowan.taf.jce.JceStruct implements Cloneable {
    public java.util.ArrayList<LiveGroupInfo> vLiveGroupInfo = null;

    public GetGroupInfoListRsp() {
        this.vLiveGroupInfo = null;
    }

    public java.lang.String className() {
        return "YaoGuo.GetGroupInfoListRsp";
    }


    public String fullClassName() {
        return "tv.master.jce.GetGroupInfoListRsp";
    }


    public GetGroupInfoListRsp(java.util.ArrayList<LiveGroupInfo> vLiveGroupInfo) {
        this.vLiveGroupInfo = vLiveGroupInfo;
    }


    public java.util.ArrayList<LiveGroupInfo> getVLiveGroupInfo() {
        return vLiveGroupInfo;
    }


    public void setVLiveGroupInfo(java.util.ArrayList<LiveGroupInfo> vLiveGroupInfo) {
        this.vLiveGroupInfo = vLiveGroupInfo;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        GetGroupInfoListRsp t = (GetGroupInfoListRsp) o;
        return (
                JceUtil.equals(this.vLiveGroupInfo, t.vLiveGroupInfo));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Prototype shared by all instances and built on the first readFrom call; its one blank
     * LiveGroupInfo tells the stream the element type to decode.
     */
    static java.util.ArrayList<LiveGroupInfo> cache_vLiveGroupInfo;


    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references, so the clone and the original share the same
            // ArrayList.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so tag 0 is absent from the output rather than encoded as an
        // empty list.
        if (null != this.vLiveGroupInfo) {
            _os.write(this.vLiveGroupInfo, 0);
        }
    }


    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vLiveGroupInfo) {
            cache_vLiveGroupInfo = new java.util.ArrayList<>();
            LiveGroupInfo t2v = new LiveGroupInfo();
            cache_vLiveGroupInfo.add(t2v);
        }
        // Read as optional (false), so input missing tag 0, such as output written from a null
        // list, does not raise an error.
        this.setVLiveGroupInfo((java.util.ArrayList<LiveGroupInfo>) _is.read(cache_vLiveGroupInfo, 0, false));
    }

    @Override
    public void display(java.lang.StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vLiveGroupInfo, "vLiveGroupInfo");
    }

}

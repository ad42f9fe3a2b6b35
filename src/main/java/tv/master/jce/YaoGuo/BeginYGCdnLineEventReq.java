/*
 * Packs a live base info struct, a CDN line info struct and a pull RTMP URL string into a Jce
 * message under tags 0, 1 and 2. writeTo skips any of the three that is null, and readFrom decodes
 * each tag as optional, using the two static cache instances as type templates for the nested
 * structs. display renders all three fields, nesting the struct contents. The tag order is shared
 * between writeTo and readFrom and must not change on only one side.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BeginYGCdnLineEventReq extends JceStruct implements Cloneable {
    /**
     * Both static caches are shared by every instance and serve only as decode templates. readFrom
     * never stores them directly into the fields.
     */
    static YGLiveBaseInfo cacheTYGLiveBaseInfo = new YGLiveBaseInfo();
    static CdnLineInfo cacheTCdnLineInfo = new CdnLineInfo();
    public YGLiveBaseInfo tYGLiveBaseInfo = null;
    public CdnLineInfo tCdnLineInfo = null;
    public String sPullRTMPUrl = "";

    public String className() {
        return "YaoGuo.BeginYGCdnLineEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.BeginYGCdnLineEventReq";
    }

    /**
     * Leaves both structs null and the URL empty, so encoding a default request writes only tag 2.
     */
    public BeginYGCdnLineEventReq() {
    }

    public BeginYGCdnLineEventReq(YGLiveBaseInfo tYGLiveBaseInfo, CdnLineInfo tCdnLineInfo, String sPullRTMPUrl) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
        this.tCdnLineInfo = tCdnLineInfo;
        this.sPullRTMPUrl = sPullRTMPUrl;
    }

    public YGLiveBaseInfo getTYGLiveBaseInfo() {
        return this.tYGLiveBaseInfo;
    }

    public void setTYGLiveBaseInfo(YGLiveBaseInfo tYGLiveBaseInfo) {
        this.tYGLiveBaseInfo = tYGLiveBaseInfo;
    }

    public CdnLineInfo getTCdnLineInfo() {
        return this.tCdnLineInfo;
    }

    public void setTCdnLineInfo(CdnLineInfo tCdnLineInfo) {
        this.tCdnLineInfo = tCdnLineInfo;
    }

    public String getSPullRTMPUrl() {
        return this.sPullRTMPUrl;
    }

    public void setSPullRTMPUrl(String sPullRTMPUrl) {
        this.sPullRTMPUrl = sPullRTMPUrl;
    }

    /**
     * Equality holds only when both nested structs and the URL all match through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginYGCdnLineEventReq req = (BeginYGCdnLineEventReq) o;
            if (JceUtil.equals(this.tYGLiveBaseInfo, req.tYGLiveBaseInfo) && JceUtil.equals(this.tCdnLineInfo, req.tCdnLineInfo) && JceUtil.equals(this.sPullRTMPUrl, req.sPullRTMPUrl)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The shallow Object.clone copy shares both nested struct instances with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // All three fields are reference types, so each tag is written only when its field is
        // non-null.
        if (this.tYGLiveBaseInfo != null) {
            out.write(this.tYGLiveBaseInfo, 0);
        }
        if (this.tCdnLineInfo != null) {
            out.write(this.tCdnLineInfo, 1);
        }
        if (this.sPullRTMPUrl != null) {
            out.write(this.sPullRTMPUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream ins) {
        // The casts restore each template's concrete type, since the stream returns the decoded
        // struct under its base type.
        this.tYGLiveBaseInfo = (YGLiveBaseInfo) ins.read(cacheTYGLiveBaseInfo, 0, false);
        this.tCdnLineInfo = (CdnLineInfo) ins.read(cacheTCdnLineInfo, 1, false);
        this.sPullRTMPUrl = ins.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tYGLiveBaseInfo, "tYGLiveBaseInfo");
        ds.display(this.tCdnLineInfo, "tCdnLineInfo");
        ds.display(this.sPullRTMPUrl, "sPullRTMPUrl");
    }
}

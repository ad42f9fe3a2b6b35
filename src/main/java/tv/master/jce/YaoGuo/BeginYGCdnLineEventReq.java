package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with two nested structs at tags 0 and 1 and a string at tag 2. Both structs start null,
 * so unless set they are left out of writeTo.
 */
public final class BeginYGCdnLineEventReq extends JceStruct implements Cloneable {
    /**
     * These two static instances are shared by all objects of the class and passed on every
     * readFrom.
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

    public BeginYGCdnLineEventReq() {
    }

    /**
     * Stores the references as given, so later changes to the passed structs show up in this
     * object.
     */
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

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            BeginYGCdnLineEventReq req = (BeginYGCdnLineEventReq) o;
            if (e.a(this.tYGLiveBaseInfo, req.tYGLiveBaseInfo) && e.a(this.tCdnLineInfo, req.tCdnLineInfo) && e.a(this.sPullRTMPUrl, req.sPullRTMPUrl)) {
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

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares both nested structs with the original. The catch is
            // unreachable since Cloneable is implemented.
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        if (this.tYGLiveBaseInfo != null) {
            out.a(this.tYGLiveBaseInfo, 0);
        }
        if (this.tCdnLineInfo != null) {
            out.a(this.tCdnLineInfo, 1);
        }
        if (this.sPullRTMPUrl != null) {
            out.c(this.sPullRTMPUrl, 2);
        }
    }

    @Override
    public void readFrom(c ins) {
        // Tags 0 to 2 must match writeTo.
        this.tYGLiveBaseInfo = (YGLiveBaseInfo) ins.b(cacheTYGLiveBaseInfo, 0, false);
        this.tCdnLineInfo = (CdnLineInfo) ins.b(cacheTCdnLineInfo, 1, false);
        this.sPullRTMPUrl = ins.a(2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b ds = new b(sb, level);
        ds.a(this.tYGLiveBaseInfo, "tYGLiveBaseInfo");
        ds.a(this.tCdnLineInfo, "tCdnLineInfo");
        ds.a(this.sPullRTMPUrl, "sPullRTMPUrl");
    }
}

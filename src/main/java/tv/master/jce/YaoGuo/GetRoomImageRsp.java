package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response with the room image address. sUrl starts as "" rather than null, so a fresh instance
 * still writes it.
 */
public final class GetRoomImageRsp extends JceStruct implements Cloneable {
    /**
     * 直播间的图片地址
     * 0 sUrl
     */
    public String sUrl = "";

    public String className() {
        return "YaoGuo.GetRoomImageRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomImageRsp";
    }

    public GetRoomImageRsp() {
    }

    public GetRoomImageRsp(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null == o) {
            return false;
        }
        GetRoomImageRsp comResult = (GetRoomImageRsp) o;
        result = e.a(this.sUrl, comResult.sUrl);
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exe) {
            exe.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (GetRoomImageRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        // Only a null sUrl is skipped.
        if (null != this.sUrl) {
            _os.c(sUrl, 0);
        }
    }

    @Override
    public void readFrom(c _is) {
        // Unlike the int reads, no current value is passed in. sUrl is replaced by whatever the
        // call returns.
        this.sUrl = _is.a(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(sUrl, "sUrl");
    }
}

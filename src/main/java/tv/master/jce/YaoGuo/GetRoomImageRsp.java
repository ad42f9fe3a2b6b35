/*
 * Response struct returning one string, the room image address, under JCE tag 0. writeTo skips the
 * string when it is null. readFrom reads tag 0 back as an optional string. No nested struct is
 * involved, so no static template field is needed.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        result = JceUtil.equals(this.sUrl, comResult.sUrl);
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

    public void writeTo(JceOutputStream _os) {
        // Only a null sUrl is skipped; any non-null string, including the initial value, is
        // written.
        if (null != this.sUrl) {
            _os.write(sUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the int and long reads elsewhere, readString takes no fallback argument, so the
        // current sUrl is not passed to the stream.
        this.sUrl = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUrl, "sUrl");
    }
}

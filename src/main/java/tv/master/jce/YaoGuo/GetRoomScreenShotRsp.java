/*
 * Holds the screenshot URL sent back for a screenshot request and moves it through the Jce
 * tag-numbered format. writeTo puts it at tag 0, readFrom reads it back from tag 0 as an optional
 * field, and display prints it as text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取截图消息返回包
 */
public final class GetRoomScreenShotRsp extends JceStruct implements Cloneable {
    /**
     * 截图URL
     */
    public String sUrl = "";

    public GetRoomScreenShotRsp() {
    }

    public GetRoomScreenShotRsp(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    /**
     * Compares only sUrl through JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        GetRoomScreenShotRsp other = (GetRoomScreenShotRsp) object;
        return JceUtil.equals((Object) this.sUrl, (Object) other.sUrl);
    }

    /**
     * Returns 0 for every instance after printing a stack trace on each call, so equal objects
     * still share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null URL is left out, so tag 0 is absent from the stream rather than written empty.
        if (sUrl != null) {
            _os.write(sUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sUrl = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUrl, "sUrl");
    }

    @Override
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomScreenShotRsp";
    }

    @Override
    public String className() {
        return "YaoGuo.GetRoomScreenShotRsp";
    }
}

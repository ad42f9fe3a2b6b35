package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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

    /**
     * The value is stored as given, so null is accepted here and writeTo then leaves the URL out.
     */
    public GetRoomScreenShotRsp(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        GetRoomScreenShotRsp other = (GetRoomScreenShotRsp) object;
        return e.a((Object) this.sUrl, (Object) other.sUrl);
    }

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

    /**
     * A null sUrl adds nothing to the output. The number 0 pairs with sUrl here and in readFrom,
     * and the two must stay in step.
     */
    @Override
    public void writeTo(d _os) {
        if (sUrl != null) {
            _os.c(sUrl, 0);
        }
    }

    /**
     * The result replaces sUrl outright. No current value is handed in, unlike the int reads in
     * the other structs.
     */
    @Override
    public void readFrom(c _is) {
        this.sUrl = _is.a(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.sUrl, "sUrl");
    }

    /**
     * Both name strings repeat the package and class name and must be edited by hand on a rename.
     */
    @Override
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomScreenShotRsp";
    }

    @Override
    public String className() {
        return "YaoGuo.GetRoomScreenShotRsp";
    }
}

/*
 * Carries one string, a URL under tag 0, as the response to a room image request. writeTo writes
 * the string only when it is non-null, and readFrom reads it back with readString on the same tag.
 * No static template is needed because the field is a plain string. equals compares the single
 * field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomImageRsp extends JceStruct implements Cloneable {
    public String sUrl;

    /**
     * Starts with an empty string, which is non-null, so a fresh response still writes tag 0.
     */
    public GetRoomImageRsp() {
        this.sUrl = "";
        setSUrl(this.sUrl);
    }

    public GetRoomImageRsp(String url) {
        this.sUrl = "";
        setSUrl(url);
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String url) {
        this.sUrl = url;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Equality depends only on the URL string.
        if (!JceUtil.equals(this.sUrl, ((GetRoomImageRsp) object).sUrl)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Only a null URL leaves out tag 0; an empty string is still written.
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the numeric reads in the other structs, the current sUrl is not passed in, so the
        // field takes whatever readString returns for tag 0.
        this.sUrl = jceInputStream.readString(0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUrl, "sUrl");
    }

    public String fullClassName() {
        return "tv.master.jce.GetRoomImageRsp";
    }

    public String className() {
        return "YaoGuo.GetRoomImageRsp";
    }
}

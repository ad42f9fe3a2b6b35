/*
 * Holds a response with one string, sUrl, and moves it through the JCE tagged format under tag 0
 * in both writeTo and readFrom. equals compares sUrl, and hashCode returns 0 for every instance
 * after printing a stack trace.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomScreenShotRsp extends JceStruct implements Cloneable {
    public String sUrl = "";

    public GetRoomScreenShotRsp() {
        setSUrl(this.sUrl);
    }

    public GetRoomScreenShotRsp(String sUrl) {
        setSUrl(sUrl);
    }

    public String className() {
        return "YaoGuo.GetRoomScreenShotRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetRoomScreenShotRsp";
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sUrl, ((GetRoomScreenShotRsp) obj).sUrl);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy via Object.clone; the copy refers to the same sUrl string, which cannot change
     * because String is immutable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null sUrl writes nothing, which leaves tag 0 absent from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String url = this.sUrl;
        if (url != null) {
            jceOutputStream.write(url, 0);
        }
    }

    /**
     * Tag 0 is read as optional, so decoding a buffer without it does not fail.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSUrl(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sUrl, "sUrl");
    }
}

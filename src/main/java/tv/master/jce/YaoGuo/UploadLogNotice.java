/*
 * Jce struct carrying one string, sContent, under tag 0. writeTo, readFrom, equals, hashCode and
 * display all go through that single field, so a second field would need to be added to each of
 * them with its own tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Pushed to ask the client to upload its log; sContent says why.
 */
public final class UploadLogNotice extends JceStruct implements Cloneable {
    public String sContent = "";

    public String className() {
        return "YaoGuo.UploadLogNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UploadLogNotice";
    }

    public boolean equals(Object o) {
        if (!(o instanceof UploadLogNotice)) {
            return false;
        }
        UploadLogNotice t = (UploadLogNotice) o;
        return JceUtil.equals(this.sContent, t.sContent);
    }

    public int hashCode() {
        // The hash is taken over a one-element array of the field's hash, the same form
        // changeBitRateReq uses for its two fields.
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.sContent)});
    }

    public void writeTo(JceOutputStream _os) {
        // A null sContent is left out of the stream entirely rather than written, so tag 0 is
        // absent on the wire.
        if (this.sContent != null) {
            _os.write(this.sContent, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as not required, matching writeTo, which may have omitted it.
        this.sContent = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sContent, "sContent");
    }
}

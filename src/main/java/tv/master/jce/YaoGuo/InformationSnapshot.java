/*
 * Holds the first five fields of Information, namely the id, title, cover, posttime string and
 * lPostts, without sContent, and encodes them under the same JCE tags 0 to 4. writeTo always
 * writes the two numbers and writes each string only when it is non-null. readFrom reads the same
 * tags back, and every read is optional. equals, display and clone work on these five fields
 * alone.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class InformationSnapshot extends JceStruct implements Cloneable {
    public int tInfoId = 0;
    /**
     * The string fields default to empty rather than null, so a fresh instance writes all five
     * tags.
     */
    public String sTitle = "";
    public String sCover = "";
    public String sPosttime = "";
    public long lPostts = 0;

    public InformationSnapshot() {
    }

    public InformationSnapshot(int tInfoId, String sTitle, String sCover, String sPosttime, long lPostts) {
        this.tInfoId = tInfoId;
        this.sTitle = sTitle;
        this.sCover = sCover;
        this.sPosttime = sPosttime;
        this.lPostts = lPostts;
    }

    public int getTInfoId() {
        return this.tInfoId;
    }

    public void setTInfoId(int tInfoId) {
        this.tInfoId = tInfoId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSCover() {
        return this.sCover;
    }

    public void setSCover(String sCover) {
        this.sCover = sCover;
    }

    public String getSPosttime() {
        return this.sPosttime;
    }

    public void setSPosttime(String sPosttime) {
        this.sPosttime = sPosttime;
    }

    public long getLPostts() {
        return this.lPostts;
    }

    public void setLPostts(long lPostts) {
        this.lPostts = lPostts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        InformationSnapshot p = (InformationSnapshot) o;
        // Equality covers all five fields, and there is no content field to compare.
        if (!JceUtil.equals(this.tInfoId, p.tInfoId) || !JceUtil.equals(this.sTitle, p.sTitle) || !JceUtil.equals(this.sCover, p.sCover) || !JceUtil.equals(this.sPosttime, p.sPosttime) || !JceUtil.equals(this.lPostts, p.lPostts)) {
            return false;
        }
        return true;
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

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // super.clone copies the fields one by one; since they are an int, a long and
            // immutable Strings, the copy shares nothing that can change.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each field gets the same tag as in Information, 0 to 4, and only the three strings can
        // be absent. For example, a null sTitle leaves tags 0, 2, 3 and 4.
        _os.write(this.tInfoId, 0);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        if (this.sCover != null) {
            _os.write(this.sCover, 2);
        }
        if (this.sPosttime != null) {
            _os.write(this.sPosttime, 3);
        }
        _os.write(this.lPostts, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Optional reads in tag order; tInfoId and lPostts receive their current values as the
        // fallback for a missing tag.
        this.tInfoId = _is.read(this.tInfoId, 0, false);
        this.sTitle = _is.readString(1, false);
        this.sCover = _is.readString(2, false);
        this.sPosttime = _is.readString(3, false);
        this.lPostts = _is.read(this.lPostts, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tInfoId, "tInfoId");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sCover, "sCover");
        _ds.display(this.sPosttime, "sPosttime");
        _ds.display(this.lPostts, "lPostts");
    }

    public String className() {
        return "YaoGuo.InformationSnapshot";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.InformationSnapshot";
    }
}

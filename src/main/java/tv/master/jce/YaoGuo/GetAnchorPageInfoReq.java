/*
 * Holds a request made of a guid string, a page index, a records-per-page count, a keyword string
 * and a UserId, and converts it to and from the JCE tagged binary format. writeTo emits the fields
 * under tags 0 to 4 in constructor-parameter order, and readFrom reads those same tags back, so
 * the two methods must change together. readFrom uses the static cache_tId instance as the type
 * template for tag 4. Strings start empty and tId starts null, so a default-built request writes
 * both strings but leaves out the user id.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAnchorPageInfoReq extends JceStruct implements Cloneable {
    public int iPageIdx;
    public int iRecordPerPage;
    public String sGuid;
    public String sKeyWord;
    public UserId tId;

    /**
     * Each field is set to its default and then replaced by its argument; arguments are stored as
     * given, so a null string or tId is kept and later skipped by writeTo.
     */
    public GetAnchorPageInfoReq(String sGuid, int iPageIdx, int iRecordPerPage, String sKeyWord, UserId tId) {
        this.sGuid = "";
        this.iPageIdx = 0;
        this.iRecordPerPage = 0;
        this.sKeyWord = "";
        this.tId = null;
        this.sGuid = sGuid;
        this.iPageIdx = iPageIdx;
        this.iRecordPerPage = iRecordPerPage;
        this.sKeyWord = sKeyWord;
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.GetAnchorPageInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAnchorPageInfoReq";
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public int getIPageIdx() {
        return this.iPageIdx;
    }

    public void setIPageIdx(int iPageIdx) {
        this.iPageIdx = iPageIdx;
    }

    public int getIRecordPerPage() {
        return this.iRecordPerPage;
    }

    public void setIRecordPerPage(int iRecordPerPage) {
        this.iRecordPerPage = iRecordPerPage;
    }

    public String getSKeyWord() {
        return this.sKeyWord;
    }

    public void setSKeyWord(String sKeyWord) {
        this.sKeyWord = sKeyWord;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * Returns false for null; otherwise returns true only when all five fields match, each
     * compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAnchorPageInfoReq t = (GetAnchorPageInfoReq) o;
        if (JceUtil.equals(this.sGuid, t.sGuid) && JceUtil.equals(this.iPageIdx, t.iPageIdx) && JceUtil.equals(this.iRecordPerPage, t.iRecordPerPage) && JceUtil.equals(this.sKeyWord, t.sKeyWord) && JceUtil.equals(this.tId, t.tId)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Both strings start empty rather than null, so a default-built request still writes tags 0
     * and 3, and only tId is left out.
     */
    public GetAnchorPageInfoReq() {
        this.sGuid = "";
        this.iPageIdx = 0;
        this.iRecordPerPage = 0;
        this.sKeyWord = "";
        this.tId = null;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // With assertions enabled, a CloneNotSupportedException fails here; otherwise the
            // caller receives null.
            assert false;
            return null;
        }
    }

    /**
     * Null references are skipped, so their tags are absent from the output, while the two ints
     * are written every time, including when they are zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sGuid != null) {
            _os.write(this.sGuid, 0);
        }
        _os.write(this.iPageIdx, 1);
        _os.write(this.iRecordPerPage, 2);
        if (this.sKeyWord != null) {
            _os.write(this.sKeyWord, 3);
        }
        if (this.tId != null) {
            _os.write(this.tId, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sGuid = _is.readString(0, false);
        // Passing the current value as the default means a missing tag 1 leaves iPageIdx as it
        // was, e.g. 0 on a fresh instance.
        this.iPageIdx = _is.read(this.iPageIdx, 1, false);
        this.iRecordPerPage = _is.read(this.iRecordPerPage, 2, false);
        this.sKeyWord = _is.readString(3, false);
        // cache_tId only tells the stream which struct type to decode for tag 4; the result is
        // cast back to UserId.
        this.tId = (UserId) _is.read(cache_tId, 4, false);
    }

    /**
     * Appends each field with its name at the given indent level, in the same order as the tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.iPageIdx, "iPageIdx");
        _ds.display(this.iRecordPerPage, "iRecordPerPage");
        _ds.display(this.sKeyWord, "sKeyWord");
        _ds.display(this.tId, "tId");
    }

    static {
        // The declaration below has no initializer, so this assignment survives class
        // initialization even though it comes first in the text.
        cache_tId = new UserId();
    }

    static UserId cache_tId;
}

/*
 * Holds the fields of a room page request and converts them to and from the tagged JCE binary
 * format. writeTo writes sGuid, iPageIdx, iRecordPerPage, sKeyWord, tId and sLang under tags 0 to
 * 5. readFrom reads those same tags back, so both methods and any decoding peer must agree on the
 * mapping. display prints the fields for debugging, and the static cache_tId acts as a shared read
 * template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomPageInfoReq extends JceStruct implements Cloneable {
    /**
     * Static template passed to readFrom for tag 4, shared by every instance.
     */
    static UserId cache_tId = new UserId();
    public String sGuid = "";
    /**
     * Both int fields start at 0 and are always written, so a zero value still appears in the
     * stream under its tag.
     */
    public int iPageIdx = 0;
    public int iRecordPerPage = 0;
    public String sKeyWord = "";
    public UserId tId = null;
    public String sLang = "";

    public String className() {
        return "YaoGuo.GetRoomPageInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetRoomPageInfoReq";
    }

    public GetRoomPageInfoReq() {
    }

    /**
     * Stores each argument as given. Null strings or a null tId are later left out by writeTo.
     */
    public GetRoomPageInfoReq(String sGuid, int iPageIdx, int iRecordPerPage, String sKeyWord, UserId tId, String sLang) {
        this.sGuid = sGuid;
        this.iPageIdx = iPageIdx;
        this.iRecordPerPage = iRecordPerPage;
        this.sKeyWord = sKeyWord;
        this.tId = tId;
        this.sLang = sLang;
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

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        // A null argument is unequal. Otherwise the argument is cast, and all six fields are
        // compared with JceUtil.equals, stopping at the first mismatch.
        if (o == null) {
            return false;
        }
        GetRoomPageInfoReq t = (GetRoomPageInfoReq) o;
        if (!JceUtil.equals((Object) this.sGuid, (Object) t.sGuid) || !JceUtil.equals(this.iPageIdx, t.iPageIdx) || !JceUtil.equals(this.iRecordPerPage, t.iRecordPerPage) || !JceUtil.equals((Object) this.sKeyWord, (Object) t.sKeyWord) || !JceUtil.equals(this.tId, t.tId) || !JceUtil.equals((Object) this.sLang, (Object) t.sLang)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace to standard error on every call and returns 0, so all instances
            // share one hash value.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Delegates to the superclass. The catch returns null, and its assert fires only with
            // assertions enabled.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Only non-null strings and a non-null tId are written, so tags 0, 3, 4 and 5 can be
        // missing while tags 1 and 2 are always present.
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
        if (this.sLang != null) {
            _os.write(this.sLang, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.sGuid = _is.readString(0, false);
        // The current value is the fallback, so a missing tag 1 or 2 leaves the int unchanged.
        // Strings read with readString get no fallback, so their "" defaults are not kept on a
        // missing tag.
        this.iPageIdx = _is.read(this.iPageIdx, 1, false);
        this.iRecordPerPage = _is.read(this.iRecordPerPage, 2, false);
        this.sKeyWord = _is.readString(3, false);
        this.tId = (UserId) _is.read(cache_tId, 4, false);
        this.sLang = _is.readString(5, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.iPageIdx, "iPageIdx");
        _ds.display(this.iRecordPerPage, "iRecordPerPage");
        _ds.display(this.sKeyWord, "sKeyWord");
        _ds.display(this.tId, "tId");
        _ds.display(this.sLang, "sLang");
    }
}

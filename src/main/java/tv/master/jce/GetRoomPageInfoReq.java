/*
 * Describes a paged room search request and writes it to JCE tags 0 to 5. The fields are a guid, a
 * page index and page size, a keyword, an optional user id and a language. writeTo and readFrom
 * process the fields in that tag order, and display prints them in the same order. A static UserId
 * template is created by the first readFrom call and shared by all instances to type the struct at
 * tag 4.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRoomPageInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared template for tag 4; it is only used to tell the stream which struct to decode and
     * never holds request data.
     */
    static UserId cache_tId;
    public String sGuid = "";
    /**
     * No range checks are made on the page index or page size. Both default to 0 and are sent
     * exactly as set.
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
        return "tv.master.jce.GetRoomPageInfoReq";
    }

    /**
     * Re-applies each field initializer through its setter, so a new request has empty strings,
     * zero paging values and a null tId.
     */
    public GetRoomPageInfoReq() {
        setSGuid(this.sGuid);
        setIPageIdx(this.iPageIdx);
        setIRecordPerPage(this.iRecordPerPage);
        setSKeyWord(this.sKeyWord);
        setTId(this.tId);
        setSLang(this.sLang);
    }

    public GetRoomPageInfoReq(String sGuid, int iPageIdx, int iRecordPerPage, String sKeyWord, UserId tId, String sLang) {
        setSGuid(sGuid);
        setIPageIdx(iPageIdx);
        setIRecordPerPage(iRecordPerPage);
        setSKeyWord(sKeyWord);
        setTId(tId);
        setSLang(sLang);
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomPageInfoReq t = (GetRoomPageInfoReq) o;
        if (JceUtil.equals(this.sGuid, t.sGuid) && JceUtil.equals(this.iPageIdx, t.iPageIdx) && JceUtil.equals(this.iRecordPerPage, t.iRecordPerPage) && JceUtil.equals(this.sKeyWord, t.sKeyWord) && JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sLang, t.sLang)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 for every instance, whatever the field values are.
     */
    public int hashCode() {
        try {
            Exception e = new Exception("Need define key first!");
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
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
     * Null strings and a null tId are skipped, while iPageIdx and iRecordPerPage are always
     * written. With the defaults, the output holds tags 0, 1, 2, 3 and 5, and tId is omitted.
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
        if (this.sLang != null) {
            _os.write(this.sLang, 5);
        }
    }

    /**
     * The tags read here mirror writeTo. The paging ints pass their current values as the fallback
     * for when a tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        setSGuid(_is.readString(0, false));
        setIPageIdx(_is.read(this.iPageIdx, 1, false));
        setIRecordPerPage(_is.read(this.iRecordPerPage, 2, false));
        setSKeyWord(_is.readString(3, false));
        // The template is built before the tag 4 read so that the stream knows which struct type
        // to decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 4, false));
        setSLang(_is.readString(5, false));
    }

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

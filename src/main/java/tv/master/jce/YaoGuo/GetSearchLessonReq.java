/*
 * Carries a lesson search request: the caller's id, a keyword, a page size and page count for the
 * anchor results and for the lesson results, a terminal type and a language. writeTo and readFrom
 * map the fields to Jce tags 0 to 7 in declaration order, and both must keep the same tag for each
 * field so that a written struct reads back. equals compares the same eight fields, and display
 * prints them in that order. The four paging fields start at 10 per page and 5 pages.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 搜索课程请求包
 */
public final class GetSearchLessonReq extends JceStruct implements Cloneable {
    /**
     * 请求用户的tuid
     */
    public UserId tId = null;
    /**
     * 搜索词
     */
    public String sKeyWord = "";
    /**
     * 主播搜索结果每页条数
     */
    public int iAnchorRecordPerPage = 10;
    /**
     * 主播搜索结果请求页数
     */
    public int iAnchorReqPageNum = 5;
    /**
     * 课程搜索结果每页条数
     */
    public int iLessonRecordPerPage = 10;
    /**
     * 课程搜索结果请求页数
     */
    public int iLessonReqPageNum = 5;
    /**
     * 终端类型
     */
    public int iTerminalType = 0;
    /**
     * 语言类型
     */
    public String sLang = "";

    public GetSearchLessonReq() {
    }

    /**
     * Assigns every field as given, so unlike the no-argument form it can leave tId, sKeyWord or
     * sLang null, which writeTo then omits.
     */
    public GetSearchLessonReq(UserId tId, String sKeyWord, int iAnchorRecordPerPage, int iAnchorReqPageNum, int iLessonRecordPerPage, int iLessonReqPageNum, int iTerminalType, String sLang) {
        this.tId = tId;
        this.sKeyWord = sKeyWord;
        this.iAnchorRecordPerPage = iAnchorRecordPerPage;
        this.iAnchorReqPageNum = iAnchorReqPageNum;
        this.iLessonRecordPerPage = iLessonRecordPerPage;
        this.iLessonReqPageNum = iLessonReqPageNum;
        this.iTerminalType = iTerminalType;
        this.sLang = sLang;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSKeyWord() {
        return sKeyWord;
    }

    public void setSKeyWord(String sKeyWord) {
        this.sKeyWord = sKeyWord;
    }

    public int getIAnchorRecordPerPage() {
        return iAnchorRecordPerPage;
    }

    public void setIAnchorRecordPerPage(int iAnchorRecordPerPage) {
        this.iAnchorRecordPerPage = iAnchorRecordPerPage;
    }

    public int getIAnchorReqPageNum() {
        return iAnchorReqPageNum;
    }

    public void setIAnchorReqPageNum(int iAnchorReqPageNum) {
        this.iAnchorReqPageNum = iAnchorReqPageNum;
    }

    public int getILessonRecordPerPage() {
        return iLessonRecordPerPage;
    }

    public void setILessonRecordPerPage(int iLessonRecordPerPage) {
        this.iLessonRecordPerPage = iLessonRecordPerPage;
    }

    public int getILessonReqPageNum() {
        return iLessonReqPageNum;
    }

    public void setILessonReqPageNum(int iLessonReqPageNum) {
        this.iLessonReqPageNum = iLessonReqPageNum;
    }

    public int getITerminalType() {
        return iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    /**
     * Compares all eight fields, tId through its own equality via JceUtil; a null argument gives
     * false.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        GetSearchLessonReq other = (GetSearchLessonReq) object;
        return JceUtil.equals((Object) this.tId, (Object) other.tId) && JceUtil.equals((Object) this.sKeyWord, (Object) other.sKeyWord) && JceUtil.equals(this.iAnchorRecordPerPage, other.iAnchorRecordPerPage) && JceUtil.equals(this.iAnchorReqPageNum, other.iAnchorReqPageNum) && JceUtil.equals(this.iLessonRecordPerPage, other.iLessonRecordPerPage) && JceUtil.equals(this.iLessonReqPageNum, other.iLessonReqPageNum) && JceUtil.equals(this.iTerminalType, other.iTerminalType) && JceUtil.equals((Object) this.sLang, (Object) other.sLang);
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call, so any two equal
     * requests share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same UserId. The
     * catch cannot run because the class implements Cloneable.
     */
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
        // References are written only when non-null; a null tId, keyword or language leaves its
        // tag out of the stream.
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (sKeyWord != null) {
            _os.write(sKeyWord, 1);
        }
        // The five int fields are always written, defaults included; a fresh request writes 10, 5,
        // 10, 5 and 0 at tags 2 through 6.
        _os.write(iAnchorRecordPerPage, 2);
        _os.write(iAnchorReqPageNum, 3);
        _os.write(iLessonRecordPerPage, 4);
        _os.write(iLessonReqPageNum, 5);
        _os.write(iTerminalType, 6);
        if (sLang != null) {
            _os.write(sLang, 7);
        }
    }

    /**
     * Shared template instance handed to the stream to decode the struct at tag 0; one object
     * serves every instance of this class.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional. The int reads pass in the current field value as the
        // fallback, so an absent tag leaves that field unchanged, which is its default on a
        // freshly built object.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sKeyWord = _is.readString(1, false);
        this.iAnchorRecordPerPage = _is.read(this.iAnchorRecordPerPage, 2, false);
        this.iAnchorReqPageNum = _is.read(this.iAnchorReqPageNum, 3, false);
        this.iLessonRecordPerPage = _is.read(this.iLessonRecordPerPage, 4, false);
        this.iLessonReqPageNum = _is.read(this.iLessonReqPageNum, 5, false);
        this.iTerminalType = _is.read(this.iTerminalType, 6, false);
        this.sLang = _is.readString(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.tId, "tId");
        _ds.display(this.sKeyWord, "sKeyWord");
        _ds.display(this.iAnchorRecordPerPage, "iAnchorRecordPerPage");
        _ds.display(this.iAnchorReqPageNum, "iAnchorReqPageNum");
        _ds.display(this.iLessonRecordPerPage, "iLessonRecordPerPage");
        _ds.display(this.iLessonReqPageNum, "iLessonReqPageNum");
        _ds.display(this.iTerminalType, "iTerminalType");
        _ds.display(this.sLang, "sLang");
    }

    @Override
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSearchLessonReq";
    }

    @Override
    public String className() {
        return "YaoGuo.GetSearchLessonReq";
    }
}

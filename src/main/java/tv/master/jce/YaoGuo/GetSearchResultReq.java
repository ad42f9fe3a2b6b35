/*
 * Carries a general search request for anchor results and live-room results: the caller's id, a
 * keyword, a page size and page count for each of the two result sets, a terminal type and a
 * language. Fields map to Jce tags 0 to 7 in declaration order. writeTo and readFrom must agree on
 * that numbering, and equals and display follow it too. The four paging fields start at 10 per
 * page and 5 pages.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 搜索请求包
 */
public final class GetSearchResultReq extends JceStruct implements Cloneable {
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
     * 直播间搜索结果每页条数
     */
    public int iRoomRecordPerPage = 10;
    /**
     * 直播间搜索结果请求页数
     */
    public int iRoomReqPageNum = 5;
    /**
     * 终端类型
     */
    public int iTerminalType = 0;
    /**
     * 语言类型
     */
    public String sLang = "";

    public GetSearchResultReq() {
    }

    /**
     * Assigns all eight fields directly; passing null for tId, sKeyWord or sLang is allowed and
     * makes writeTo skip those tags.
     */
    public GetSearchResultReq(UserId tId, String sKeyWord, int iAnchorRecordPerPage, int iAnchorReqPageNum, int iRoomRecordPerPage, int iRoomReqPageNum, int iTerminalType, String sLang) {
        this.tId = tId;
        this.sKeyWord = sKeyWord;
        this.iAnchorRecordPerPage = iAnchorRecordPerPage;
        this.iAnchorReqPageNum = iAnchorReqPageNum;
        this.iRoomRecordPerPage = iRoomRecordPerPage;
        this.iRoomReqPageNum = iRoomReqPageNum;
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

    public int getIRoomRecordPerPage() {
        return iRoomRecordPerPage;
    }

    public void setIRoomRecordPerPage(int iRoomRecordPerPage) {
        this.iRoomRecordPerPage = iRoomRecordPerPage;
    }

    public int getIRoomReqPageNum() {
        return iRoomReqPageNum;
    }

    public void setIRoomReqPageNum(int iRoomReqPageNum) {
        this.iRoomReqPageNum = iRoomReqPageNum;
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
     * Compares all eight fields pairwise via JceUtil.equals, tId by its own equality; a null
     * argument yields false.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        GetSearchResultReq other = (GetSearchResultReq) object;
        return JceUtil.equals((Object) this.tId, (Object) other.tId) && JceUtil.equals((Object) this.sKeyWord, (Object) other.sKeyWord) && JceUtil.equals(this.iAnchorRecordPerPage, other.iAnchorRecordPerPage) && JceUtil.equals(this.iAnchorReqPageNum, other.iAnchorReqPageNum) && JceUtil.equals(this.iRoomRecordPerPage, other.iRoomRecordPerPage) && JceUtil.equals(this.iRoomReqPageNum, other.iRoomReqPageNum) && JceUtil.equals(this.iTerminalType, other.iTerminalType) && JceUtil.equals((Object) this.sLang, (Object) other.sLang);
    }

    /**
     * Every instance hashes to 0, and a stack trace is printed on each call before returning.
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
     * Shallow copy via Object.clone: the UserId object is shared between the clone and the
     * original. The catch cannot run because the class implements Cloneable.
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
        // Reference fields are written only when non-null, so a null leaves its tag out; the int
        // fields follow unconditionally at tags 2 to 6.
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (sKeyWord != null) {
            _os.write(sKeyWord, 1);
        }
        _os.write(iAnchorRecordPerPage, 2);
        _os.write(iAnchorReqPageNum, 3);
        _os.write(iRoomRecordPerPage, 4);
        _os.write(iRoomReqPageNum, 5);
        _os.write(iTerminalType, 6);
        if (sLang != null) {
            _os.write(sLang, 7);
        }
    }

    /**
     * One static UserId shared by every instance and passed to the stream as the template for
     * decoding tag 0.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is optional. When one is missing, the int reads return the current field value
        // passed in, so a freshly built object keeps 10, 5, 10, 5 and 0.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.sKeyWord = _is.readString(1, false);
        this.iAnchorRecordPerPage = _is.read(this.iAnchorRecordPerPage, 2, false);
        this.iAnchorReqPageNum = _is.read(this.iAnchorReqPageNum, 3, false);
        this.iRoomRecordPerPage = _is.read(this.iRoomRecordPerPage, 4, false);
        this.iRoomReqPageNum = _is.read(this.iRoomReqPageNum, 5, false);
        this.iTerminalType = _is.read(this.iTerminalType, 6, false);
        this.sLang = _is.readString(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The cast selects the JceStruct overload of display for the user id.
        _ds.display((JceStruct)this.tId, "tId");
        _ds.display(this.sKeyWord, "sKeyWord");
        _ds.display(this.iAnchorRecordPerPage, "iAnchorRecordPerPage");
        _ds.display(this.iAnchorReqPageNum, "iAnchorReqPageNum");
        _ds.display(this.iRoomRecordPerPage, "iRoomRecordPerPage");
        _ds.display(this.iRoomReqPageNum, "iRoomReqPageNum");
        _ds.display(this.iTerminalType, "iTerminalType");
        _ds.display(this.sLang, "sLang");
    }

    @Override
    public String fullClassName() {
        // className below returns the same name without the tv.master.jce prefix.
        return "tv.master.jce.YaoGuo.GetSearchResultReq";
    }

    @Override
    public String className() {
        return "YaoGuo.GetSearchResultReq";
    }
}

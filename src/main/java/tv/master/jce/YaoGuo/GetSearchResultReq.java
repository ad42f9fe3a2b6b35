package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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
     * Values are stored unchecked. Null for tId or either string makes writeTo skip that field.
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
     * All eight fields take part in equality, matching the set that writeTo sends.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        GetSearchResultReq other = (GetSearchResultReq) object;
        return e.a((Object) this.tId, (Object) other.tId) && e.a((Object) this.sKeyWord, (Object) other.sKeyWord) && e.a(this.iAnchorRecordPerPage, other.iAnchorRecordPerPage) && e.a(this.iAnchorReqPageNum, other.iAnchorReqPageNum) && e.a(this.iRoomRecordPerPage, other.iRoomRecordPerPage) && e.a(this.iRoomReqPageNum, other.iRoomReqPageNum) && e.a(this.iTerminalType, other.iTerminalType) && e.a((Object) this.sLang, (Object) other.sLang);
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
     * tId, sKeyWord and sLang are left out when null. The paging ints and terminal type are always
     * written, with no check that page sizes or page numbers are positive.
     */
    @Override
    public void writeTo(d _os) {
        if (tId != null) {
            _os.a(tId, 0);
        }
        if (sKeyWord != null) {
            _os.c(sKeyWord, 1);
        }
        _os.a(iAnchorRecordPerPage, 2);
        _os.a(iAnchorReqPageNum, 3);
        _os.a(iRoomRecordPerPage, 4);
        _os.a(iRoomReqPageNum, 5);
        _os.a(iTerminalType, 6);
        if (sLang != null) {
            _os.c(sLang, 7);
        }
    }

    /**
     * One static instance serves every read of field 0 across all GetSearchResultReq objects.
     * Nothing in this class modifies it.
     */
    static UserId cache_tId = new UserId();

    /**
     * The numbers 0 to 7 must pair with the same fields as in writeTo. Numbers 4 and 5 carry room
     * paging here, while GetSearchLessonReq uses the same numbers for lesson paging, so the two
     * layouts match but the meanings differ. Int reads hand in the current value, so a fresh
     * instance passes 10, 5, 10, 5 and 0.
     */
    @Override
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.sKeyWord = _is.a(1, false);
        this.iAnchorRecordPerPage = _is.a(this.iAnchorRecordPerPage, 2, false);
        this.iAnchorReqPageNum = _is.a(this.iAnchorReqPageNum, 3, false);
        this.iRoomRecordPerPage = _is.a(this.iRoomRecordPerPage, 4, false);
        this.iRoomReqPageNum = _is.a(this.iRoomReqPageNum, 5, false);
        this.iTerminalType = _is.a(this.iTerminalType, 6, false);
        this.sLang = _is.a(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a((JceStruct)this.tId, "tId");
        _ds.a(this.sKeyWord, "sKeyWord");
        _ds.a(this.iAnchorRecordPerPage, "iAnchorRecordPerPage");
        _ds.a(this.iAnchorReqPageNum, "iAnchorReqPageNum");
        _ds.a(this.iRoomRecordPerPage, "iRoomRecordPerPage");
        _ds.a(this.iRoomReqPageNum, "iRoomReqPageNum");
        _ds.a(this.iTerminalType, "iTerminalType");
        _ds.a(this.sLang, "sLang");
    }

    /**
     * Both name strings repeat the package and class name and must be edited by hand on a rename.
     */
    @Override
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetSearchResultReq";
    }

    @Override
    public String className() {
        return "YaoGuo.GetSearchResultReq";
    }
}

/*
 * Holds a search request made of a user identity, a keyword, paging settings for anchors and
 * rooms, a terminal type and a language string, and serializes it to the JCE tagged format.
 * writeTo emits tags 0 to 7 in the same order as the full constructor's parameters, and readFrom
 * reads the same tags back, so adding or renumbering a field means changing both methods together.
 * The int fields are always written, and the object fields only when they are non-null. The static
 * cache_tId is shared by all instances and only tells the stream which struct type to build for
 * tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetSearchResultReq extends JceStruct implements Cloneable {
    /**
     * Paging defaults are 10 records per page and 5 for the requested page number, for anchors and
     * rooms alike; because ints are always written, a request that never sets these fields still
     * sends these values.
     */
    public int iAnchorRecordPerPage = 10;
    public int iAnchorReqPageNum = 5;
    public int iRoomRecordPerPage = 10;
    public int iRoomReqPageNum = 5;
    public int iTerminalType = 0;
    public String sKeyWord = "";
    public String sLang = "";
    public UserId tId = null;

    /**
     * Reassigns each field its own initializer value, so a new request starts with the defaults
     * above.
     */
    public GetSearchResultReq() {
        setTId(this.tId);
        setSKeyWord(this.sKeyWord);
        setIAnchorRecordPerPage(this.iAnchorRecordPerPage);
        setIAnchorReqPageNum(this.iAnchorReqPageNum);
        setIRoomRecordPerPage(this.iRoomRecordPerPage);
        setIRoomReqPageNum(this.iRoomReqPageNum);
        setITerminalType(this.iTerminalType);
        setSLang(this.sLang);
    }

    /**
     * Parameter order follows tag order 0 to 7, not the order in which the fields are declared.
     */
    public GetSearchResultReq(UserId tId, String sKeyWord, int iAnchorRecordPerPage, int iAnchorReqPageNum, int iRoomRecordPerPage, int iRoomReqPageNum, int iTerminalType, String sLang) {
        setTId(tId);
        setSKeyWord(sKeyWord);
        setIAnchorRecordPerPage(iAnchorRecordPerPage);
        setIAnchorReqPageNum(iAnchorReqPageNum);
        setIRoomRecordPerPage(iRoomRecordPerPage);
        setIRoomReqPageNum(iRoomReqPageNum);
        setITerminalType(iTerminalType);
        setSLang(sLang);
    }

    public String className() {
        return "YaoGuo.GetSearchResultReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetSearchResultReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSKeyWord() {
        return this.sKeyWord;
    }

    public void setSKeyWord(String sKeyWord) {
        this.sKeyWord = sKeyWord;
    }

    public int getIAnchorRecordPerPage() {
        return this.iAnchorRecordPerPage;
    }

    public void setIAnchorRecordPerPage(int iAnchorRecordPerPage) {
        this.iAnchorRecordPerPage = iAnchorRecordPerPage;
    }

    public int getIAnchorReqPageNum() {
        return this.iAnchorReqPageNum;
    }

    public void setIAnchorReqPageNum(int iAnchorReqPageNum) {
        this.iAnchorReqPageNum = iAnchorReqPageNum;
    }

    public int getIRoomRecordPerPage() {
        return this.iRoomRecordPerPage;
    }

    public void setIRoomRecordPerPage(int iRoomRecordPerPage) {
        this.iRoomRecordPerPage = iRoomRecordPerPage;
    }

    public int getIRoomReqPageNum() {
        return this.iRoomReqPageNum;
    }

    public void setIRoomReqPageNum(int iRoomReqPageNum) {
        this.iRoomReqPageNum = iRoomReqPageNum;
    }

    public int getITerminalType() {
        return this.iTerminalType;
    }

    public void setITerminalType(int iTerminalType) {
        this.iTerminalType = iTerminalType;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    /**
     * Compares all eight fields in tag order; a difference in any one of them makes the requests
     * unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetSearchResultReq getSearchResultReq = (GetSearchResultReq) obj;
        if (!JceUtil.equals(this.tId, getSearchResultReq.tId) || !JceUtil.equals(this.sKeyWord, getSearchResultReq.sKeyWord) || !JceUtil.equals(this.iAnchorRecordPerPage, getSearchResultReq.iAnchorRecordPerPage) || !JceUtil.equals(this.iAnchorReqPageNum, getSearchResultReq.iAnchorReqPageNum) || !JceUtil.equals(this.iRoomRecordPerPage, getSearchResultReq.iRoomRecordPerPage) || !JceUtil.equals(this.iRoomReqPageNum, getSearchResultReq.iRoomReqPageNum) || !JceUtil.equals(this.iTerminalType, getSearchResultReq.iTerminalType) || !JceUtil.equals(this.sLang, getSearchResultReq.sLang)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance and prints a stack trace on each call, so the fields play no
     * part in the hash.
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
     * Shallow copy: the clone and the original share one UserId object, so a change made to that
     * object through either one shows in both.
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
     * Example: with tId null and sLang null, only tags 1 to 6 are written, and tags 0 and 7 are
     * simply absent; sKeyWord defaults to an empty string, not null, so tag 1 is still written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String keyWord = this.sKeyWord;
        if (keyWord != null) {
            jceOutputStream.write(keyWord, 1);
        }
        jceOutputStream.write(this.iAnchorRecordPerPage, 2);
        jceOutputStream.write(this.iAnchorReqPageNum, 3);
        jceOutputStream.write(this.iRoomRecordPerPage, 4);
        jceOutputStream.write(this.iRoomReqPageNum, 5);
        jceOutputStream.write(this.iTerminalType, 6);
        String lang = this.sLang;
        if (lang != null) {
            jceOutputStream.write(lang, 7);
        }
    }

    /**
     * Template for decoding tag 0, created on the first readFrom and then shared across all
     * instances of this class.
     */
    static UserId cache_tId;

    /**
     * Each int read passes the field's current value, which the stream returns when that optional
     * tag is missing; for example, a fresh request decoded from a buffer that lacks tag 2 keeps
     * iAnchorRecordPerPage at 10.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Strings are read without a fallback value, unlike the int fields.
        setSKeyWord(jceInputStream.readString(1, false));
        setIAnchorRecordPerPage(jceInputStream.read(this.iAnchorRecordPerPage, 2, false));
        setIAnchorReqPageNum(jceInputStream.read(this.iAnchorReqPageNum, 3, false));
        setIRoomRecordPerPage(jceInputStream.read(this.iRoomRecordPerPage, 4, false));
        setIRoomReqPageNum(jceInputStream.read(this.iRoomReqPageNum, 5, false));
        setITerminalType(jceInputStream.read(this.iTerminalType, 6, false));
        setSLang(jceInputStream.readString(7, false));
    }

    /**
     * Writes each field with its name to sb in tag order, at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sKeyWord, "sKeyWord");
        jceDisplayer.display(this.iAnchorRecordPerPage, "iAnchorRecordPerPage");
        jceDisplayer.display(this.iAnchorReqPageNum, "iAnchorReqPageNum");
        jceDisplayer.display(this.iRoomRecordPerPage, "iRoomRecordPerPage");
        jceDisplayer.display(this.iRoomReqPageNum, "iRoomReqPageNum");
        jceDisplayer.display(this.iTerminalType, "iTerminalType");
        jceDisplayer.display(this.sLang, "sLang");
    }
}

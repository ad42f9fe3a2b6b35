/*
 * Holds eleven values, one of them a nested UserId, and converts them to and from the tagged Jce
 * binary form, with each field bound to a fixed tag from 0 to 10. writeTo emits the fields in tag
 * order and readFrom reads back the same tags, so a tag number changed in one method must be
 * changed in the other. Decoding the UserId goes through a static template shared by every
 * instance and created on the first read. Strings start as empty strings rather than null, so a
 * freshly built object writes every tag except the UserId's.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class BeginLiveReq extends JceStruct implements Cloneable {
    /**
     * Type template handed to the input stream when decoding tag 0. It is static, so a single
     * instance serves all BeginLiveReq objects, and readFrom creates it on first use.
     */
    static UserId cache_tId;
    public UserId tId;
    public long lAUid;
    public int iGameId;
    public long lRoomId;
    public String sNick;
    public String sLiveDesc;
    public int iBitRate;
    public int iLiveType;
    public int iMainCdnLine;
    public String sStreamName;
    public String sLang;

    public String className() {
        // Returns the struct's name in its Jce module namespace, whereas fullClassName returns the
        // Java class name.
        return "YaoGuo.BeginLiveReq";
    }

    public String fullClassName() {
        return "tv.master.jce.BeginLiveReq";
    }

    /**
     * Fields start at zero, empty strings and a null tId, and the setter calls store those same
     * values again. A new object therefore writes tags 1 to 10 but leaves out tag 0 until tId is
     * set.
     */
    public BeginLiveReq() {
        this.tId = null;
        this.lAUid = 0L;
        this.iGameId = 0;
        this.lRoomId = 0L;
        this.sNick = "";
        this.sLiveDesc = "";
        this.iBitRate = 0;
        this.iLiveType = 0;
        this.iMainCdnLine = 0;
        this.sStreamName = "";
        this.sLang = "";
        setTId(this.tId);
        setLAUid(this.lAUid);
        setIGameId(this.iGameId);
        setLRoomId(this.lRoomId);
        setSNick(this.sNick);
        setSLiveDesc(this.sLiveDesc);
        setIBitRate(this.iBitRate);
        setILiveType(this.iLiveType);
        setIMainCdnLine(this.iMainCdnLine);
        setSStreamName(this.sStreamName);
        setSLang(this.sLang);
    }

    /**
     * The defaults are assigned first and every setter then replaces one with its argument. A null
     * string passed in stays null, and writeTo leaves that tag out.
     */
    public BeginLiveReq(UserId tId, long lAUid, int iGameId, long lRoomId, String sNick, String sLiveDesc, int iBitRate, int iLiveType, int iMainCdnLine, String sStreamName, String sLang) {
        this.tId = null;
        this.lAUid = 0L;
        this.iGameId = 0;
        this.lRoomId = 0L;
        this.sNick = "";
        this.sLiveDesc = "";
        this.iBitRate = 0;
        this.iLiveType = 0;
        this.iMainCdnLine = 0;
        this.sStreamName = "";
        this.sLang = "";
        setTId(tId);
        setLAUid(lAUid);
        setIGameId(iGameId);
        setLRoomId(lRoomId);
        setSNick(sNick);
        setSLiveDesc(sLiveDesc);
        setIBitRate(iBitRate);
        setILiveType(iLiveType);
        setIMainCdnLine(iMainCdnLine);
        setSStreamName(sStreamName);
        setSLang(sLang);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long lAUid) {
        this.lAUid = lAUid;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSLiveDesc() {
        return this.sLiveDesc;
    }

    public void setSLiveDesc(String sLiveDesc) {
        this.sLiveDesc = sLiveDesc;
    }

    public int getIBitRate() {
        return this.iBitRate;
    }

    public void setIBitRate(int iBitRate) {
        this.iBitRate = iBitRate;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public int getIMainCdnLine() {
        return this.iMainCdnLine;
    }

    public void setIMainCdnLine(int iMainCdnLine) {
        this.iMainCdnLine = iMainCdnLine;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public String getSLang() {
        return this.sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        BeginLiveReq t = (BeginLiveReq) other;
        // Two requests are equal only when all eleven fields match under JceUtil.equals. The exact
        // getClass check makes any other type unequal before the cast.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lAUid, t.lAUid) && JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.sNick, t.sNick) && JceUtil.equals(this.sLiveDesc, t.sLiveDesc) && JceUtil.equals(this.iBitRate, t.iBitRate) && JceUtil.equals(this.iLiveType, t.iLiveType) && JceUtil.equals(this.iMainCdnLine, t.iMainCdnLine) && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.sLang, t.sLang);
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
     * Object.clone copies fields shallowly, so the copy and the original share the same UserId
     * instance held in tId.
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
     * Primitive fields are always written, while tId and the four strings are written only when
     * non-null. A reader of this output then finds those tags absent rather than empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lAUid, 1);
        _os.write(this.iGameId, 2);
        _os.write(this.lRoomId, 3);
        if (this.sNick != null) {
            _os.write(this.sNick, 4);
        }
        if (this.sLiveDesc != null) {
            _os.write(this.sLiveDesc, 5);
        }
        _os.write(this.iBitRate, 6);
        _os.write(this.iLiveType, 7);
        _os.write(this.iMainCdnLine, 8);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 9);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 10);
        }
    }

    /**
     * Every tag is read as optional. For primitives the current field value is passed as the
     * default, so an absent tag leaves that field unchanged.
     */
    public void readFrom(JceInputStream _is) {
        // Lazy creation means the template costs nothing until the first decode. Because the field
        // is static, every instance after that reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        setLAUid(_is.read(this.lAUid, 1, false));
        setIGameId(_is.read(this.iGameId, 2, false));
        setLRoomId(_is.read(this.lRoomId, 3, false));
        setSNick(_is.readString(4, false));
        setSLiveDesc(_is.readString(5, false));
        setIBitRate(_is.read(this.iBitRate, 6, false));
        setILiveType(_is.read(this.iLiveType, 7, false));
        setIMainCdnLine(_is.read(this.iMainCdnLine, 8, false));
        setSStreamName(_is.readString(9, false));
        setSLang(_is.readString(10, false));
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in the same order
     * as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lAUid, "lAUid");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sLiveDesc, "sLiveDesc");
        _ds.display(this.iBitRate, "iBitRate");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.iMainCdnLine, "iMainCdnLine");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.sLang, "sLang");
    }
}

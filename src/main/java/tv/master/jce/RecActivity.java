/*
 * Describes one recommended-activity slot as a Jce struct: position, type, room id, jump and image
 * URLs, title, language, terminal type and a top flag, under tags 0 to 8. writeTo and readFrom
 * list the tags in identical order, and renumbering either side stops peers from decoding the
 * fields correctly. The ints and the long are always written, the four strings only when non-null.
 * On read every tag is optional, and primitive fields keep their current values when a tag is
 * absent. display prints the same nine fields in tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 推荐活动位数据
 */
public final class RecActivity extends JceStruct implements Cloneable {
    /**
     * 位置Id
     */
    public int iPos = 0;
    /**
     * 类型
     */
    public int iType = 0;
    /**
     * 房间Id
     */
    public long lRoomId = 0L;
    /**
     * 跳转地址
     */
    public String sUrlJump = "";
    /**
     * 展示图片
     */
    public String sUrlImg = "";
    /**
     * 标题
     */
    public String sTitle = "";
    /**
     * 语言
     */
    public String sLang = "";
    /**
     * 终端类型
     * @see ETermType
     */
    public int eTermType = 0;
    /**
     * 是否置顶
     */
    public int isTop = 0;

    /**
     * Leaves every field at its declared default: zeros and empty strings, with eTermType 0 rather
     * than a named ETermType value.
     */
    public RecActivity() {
    }

    /**
     * Takes eTermType as a raw int, so any value can be stored whether or not it matches an
     * ETermType constant.
     */
    public RecActivity(int iPos, int iType, long lRoomId, String sUrlJump, String sUrlImg, String sTitle, String sLang, int eTermType, int isTop) {
        this.iPos = iPos;
        this.iType = iType;
        this.lRoomId = lRoomId;
        this.sUrlJump = sUrlJump;
        this.sUrlImg = sUrlImg;
        this.sTitle = sTitle;
        this.sLang = sLang;
        this.eTermType = eTermType;
        this.isTop = isTop;
    }

    public String className() {
        return "YaoGuo.RecActivity";
    }

    public String fullClassName() {
        return "tv.master.jce.RecActivity";
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSUrlJump() {
        return sUrlJump;
    }

    public void setSUrlJump(String sUrlJump) {
        this.sUrlJump = sUrlJump;
    }

    public String getSUrlImg() {
        return sUrlImg;
    }

    public void setSUrlImg(String sUrlImg) {
        this.sUrlImg = sUrlImg;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    /**
     * @see ETermType
     * @return eTermType
     */
    public int getETermType() {
        return eTermType;
    }

    /**
     * @see ETermType
     * @param eTermType
     */
    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }

    /**
     * Returns the raw int stored under tag 8; nothing in this class limits it to 0 or 1.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Casts only after the exact class check above has passed.
        RecActivity t = (RecActivity) o;
        // Compares all nine fields through JceUtil.equals, in tag order.
        return (JceUtil.equals(iPos, t.iPos)) && 
               (JceUtil.equals(iType, t.iType)) && 
               (JceUtil.equals(lRoomId, t.lRoomId)) && 
               (JceUtil.equals(sUrlJump, t.sUrlJump)) && 
               (JceUtil.equals(sUrlImg, t.sUrlImg)) && 
               (JceUtil.equals(sTitle, t.sTitle)) && 
               (JceUtil.equals(sLang, t.sLang)) && 
               (JceUtil.equals(eTermType, t.eTermType)) && 
               (JceUtil.equals(isTop, t.isTop));
    }

    /**
     * Prints a stack trace on each call and returns 0 for every instance, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the result of super.clone(); if CloneNotSupportedException is thrown and assertions
     * are off, null is returned.
     */
    @Override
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
        // Tags 0, 1 and 2 are always emitted, so even a fresh object encodes iPos, iType and
        // lRoomId as zeros.
        _os.write(this.iPos, 0);
        _os.write(this.iType, 1);
        _os.write(this.lRoomId, 2);
        // Each string is written only when non-null; for example, with sUrlImg and sTitle null,
        // tags 4 and 5 are missing and a reader treats them as absent.
        if (this.sUrlJump != null) {
            _os.write(this.sUrlJump, 3);
        }
        if (this.sUrlImg != null) {
            _os.write(this.sUrlImg, 4);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 5);
        }
        if (this.sLang != null) {
            _os.write(this.sLang, 6);
        }
        _os.write(this.eTermType, 7);
        _os.write(this.isTop, 8);
    }

    static int cache_eTermType;

    @Override
    public void readFrom(JceInputStream _is) {
        // A tag missing from the input leaves that int at its current value, 0 on a fresh object.
        this.iPos = _is.read(this.iPos, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.lRoomId = _is.read(this.lRoomId, 2, false);
        // The four URL, title and language strings are decoded with readString at tags 3 to 6.
        this.sUrlJump = _is.readString(3, false);
        this.sUrlImg = _is.readString(4, false);
        this.sTitle = _is.readString(5, false);
        this.sLang = _is.readString(6, false);
        // eTermType is read as a plain int at tag 7, without any template object.
        this.eTermType = _is.read(this.eTermType, 7, false);
        this.isTop = _is.read(this.isTop, 8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders all nine fields with their names at indentation level _level, matching the tag
        // order used by writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPos, "iPos");
        _ds.display(this.iType, "iType");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sUrlJump, "sUrlJump");
        _ds.display(this.sUrlImg, "sUrlImg");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sLang, "sLang");
        _ds.display(this.eTermType, "eTermType");
        _ds.display(this.isTop, "isTop");
    }

}

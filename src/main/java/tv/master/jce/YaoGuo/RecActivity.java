/*
 * Holds one recommended activity room entry and converts it to and from the Jce tagged binary
 * format. writeTo puts the nine fields under tags 0 to 8, and readFrom reads the same tags back in
 * the same order, so a field's tag must stay identical in both methods. Every tag is read as
 * optional, so a shorter stream still decodes, and the int and long fields keep their current
 * values when their tag is absent. equals compares all nine fields, clone makes a shallow copy,
 * and display prints each field by name for logging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * API 推荐活动房间数据结构
 */
public final class RecActivity extends JceStruct implements Cloneable{
    /**
     * 房间展示位置
     */
    public int iPos = 0;

    /**
     * 展示类型
     */
    public int iType = 0;

    /**
     *房间id
     */
    public long lRoomId = 0L;

    /**
     * 转跳地址
     */
    public String sUrlJump = "";

    /**
     * 封面大图地址
     */
    public String sUrlImg = "";

    /**
     *活动名称
     */
    public String sTitle = "";

    /**
     * 所使用语言环境
     */
    public String sLang = "";


    /**
     * 设备类型
     */
    public int eTermType = 0;

    /**
     * 是否置顶
     */
    public int isTop = 0;

    public RecActivity() {
    }
    public String className() {
        return "YaoGuo.RecActivity";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecActivity";
    }
    /**
     * Assigns all nine fields directly with no null or range checks, so a null string passed here
     * stays null and is then left out by writeTo.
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
    public int getETermType() {
        return eTermType;
    }
    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }
    public int getIsTop() {
        return isTop;
    }
    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
	@Override
	public boolean equals(Object o) {
        // A null argument yields false; otherwise the argument is cast and all nine fields are
        // compared pairwise through JceUtil.equals.
        if (o == null) {
            return false;
        }

        RecActivity t = (RecActivity) o;

        return (JceUtil.equals(iPos,t.iPos) &&
                JceUtil.equals(iType,t.iType) &&
                JceUtil.equals(lRoomId,t.lRoomId) &&
                JceUtil.equals(sUrlJump,t.sUrlJump) &&
                JceUtil.equals(sUrlImg,t.sUrlImg) &&
                JceUtil.equals(sTitle,t.sTitle) &&
                JceUtil.equals(sLang,t.sLang) &&
                JceUtil.equals(eTermType,t.eTermType) &&
                JceUtil.equals(isTop,t.isTop));
	}
	@Override
	public int hashCode() {
        // Creates and catches an exception only to print its stack trace, then returns 0, so every
        // instance gets the same hash code whatever its fields hold.
        try{
            throw new Exception("Need define key first!");
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return 0;
	}
	@Override
	public Object clone() {
    Object o = null;
    // Object.clone copies each field one for one, so the copy shares the String references with
    // this object; because the class implements Cloneable, the catch branch is not expected to
    // run.
    try {
          o = super.clone();
    }
    catch (CloneNotSupportedException e) {
          assert false; // 不可能
    }
    return o;
	}
    @Override
	public void writeTo(JceOutputStream _os) {
		// The three numeric fields are always written, even when zero, and tags 0 to 2 must match
		// the ones readFrom uses.
		_os.write(iPos, 0);		
		_os.write(iType, 1);		
		_os.write(lRoomId, 2);
		// A null string is skipped instead of written, so the encoded form then carries no entry
		// for its tag (3 to 6).
		if (null != sUrlJump) {
			_os.write(sUrlJump, 3);
		}
		if (null != sUrlImg) {
			_os.write(sUrlImg, 4);
		}
		if (null != sTitle) {
			_os.write(sTitle, 5);
		}
		if (null != sLang) {
			_os.write(sLang, 6);
		}
		// eTermType and isTop follow the strings at tags 7 and 8 and, like the other numbers, are
		// written unconditionally.
		_os.write(eTermType, 7);
		_os.write(isTop, 8);
	}
    
    static int cache_eTermType = 0; 
    
	@Override
	public void readFrom(JceInputStream _is) {
		// The second argument is the tag and false marks it optional; the current field value is
		// passed as the value to keep when that tag is missing from the stream.
		this.iPos = _is.read(this.iPos, 0, false);
		this.iType = _is.read(this.iType, 1, false);
		this.lRoomId = _is.read(this.lRoomId, 2, false);
		// Strings are read by tag alone, with no current value passed in, unlike the numeric
		// fields around them.
		this.sUrlJump = _is.readString(3, false);
		this.sUrlImg = _is.readString(4, false);
		this.sTitle = _is.readString(5, false);
		this.sLang = _is.readString(6, false);
		this.eTermType = _is.read(this.eTermType, 7, false);
		this.isTop = _is.read(this.isTop, 8, false);
	}
	@Override
    public void display(StringBuilder _os, int _level) {
		// JceDisplayer appends each value, labelled with its field name, to the builder at indent
		// level _level, in the same order as the tags.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iPos, "iPos");
		_ds.display(iType, "iType");
		_ds.display(lRoomId, "lRoomId");
		_ds.display(sUrlJump, "sUrlJump");
		_ds.display(sUrlImg, "sUrlImg");
		_ds.display(sTitle, "sTitle");
		_ds.display(sLang, "sLang");
		_ds.display(eTermType, "eTermType");
		_ds.display(isTop, "isTop");
	}

}

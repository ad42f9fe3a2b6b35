/*
 * Request for a recommendation list holding the requester id, request language, user language and
 * terminal type, encoded in Jce tagged form. writeTo places them at tags 0 to 3, skipping null
 * values, though eTermType is always written, and readFrom reads them back at those same tags.
 * RecAllReq embeds two instances of this struct under its own tags.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * API 推荐一览数据请求结构
 */
public final class RecListReq extends JceStruct implements Cloneable {
    /**
     * 请求者信息
     */
    public UserId tId = null;

    /**
     * 请求语言
     */
    public String sLang = "";

    /**
     * 用户语言
     */
    public String sUserLang = "";

    /**
     * 设备类型
     */
    public int eTermType = 2;

    public RecListReq() {
    }
    public String className() {
        return "YaoGuo.RecListReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecListReq";
    }
    /**
     * Stores the four values as given; without this constructor eTermType starts at 2 from its
     * field declaration.
     */
    public RecListReq(UserId tId, String sLang, String sUserLang, int eTermType) {
        this.tId = tId;
        this.sLang = sLang;
        this.sUserLang = sUserLang;
        this.eTermType = eTermType;
    }
    public UserId getTId() {
        return tId;
    }
    public void setTId(UserId tId) {
        this.tId = tId;
    }
    public String getSLang() {
        return sLang;
    }
    public void setSLang(String sLang) {
        this.sLang = sLang;
    }
    public String getSUserLang() {
        return sUserLang;
    }
    public void setSUserLang(String sUserLang) {
        this.sUserLang = sUserLang;
    }
    public int getETermType() {
        return eTermType;
    }
    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }
	@Override
	public boolean equals(Object o) {
        // A null argument gives false; otherwise all four fields are compared through
        // JceUtil.equals.
        if (o == null) {
            return false;
        }

        RecListReq t = (RecListReq) o;

        return (JceUtil.equals(tId,t.tId) &&
                JceUtil.equals(sLang,t.sLang) &&
                JceUtil.equals(sUserLang,t.sUserLang) &&
                JceUtil.equals(eTermType,t.eTermType));
	}
	@Override
	public int hashCode() {
        // Prints a stack trace on every call and returns 0 for every instance.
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
    try {
          // Shallow copy; the nested UserId is shared with the original.
          o = super.clone();
    }
    catch (CloneNotSupportedException e) {
          assert false; // 不可能
    }
    return o;
	}
    
    @Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers must stay in step with readFrom; a null id or language string produces no
		// entry at all.
		if (null != tId) {
			_os.write(tId, 0);
		}
		if (null != sLang) {
			_os.write(sLang, 1);
		}
		if (null != sUserLang) {
			_os.write(sUserLang, 2);
		}
		_os.write(eTermType, 3);
	}

    
	/**
	 * Shared UserId prototype that tells the stream which struct type sits at tag 0.
	 */
	static UserId cache_tId = new UserId();
    
	static int cache_eTermType = 0; 
    
	@Override
	public void readFrom(JceInputStream _is) {
		// eTermType passes its current value, 2 for a freshly built object, as the fallback when
		// tag 3 is absent.
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.sLang = _is.readString(1, false);
		this.sUserLang = _is.readString(2, false);
		this.eTermType = _is.read(this.eTermType, 3, false);
	}
	
	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(sLang, "sLang");
		_ds.display(sUserLang, "sUserLang");
		_ds.display(eTermType, "eTermType");
	}

}

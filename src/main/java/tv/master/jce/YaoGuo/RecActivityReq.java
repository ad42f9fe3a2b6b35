/*
 * Carries a request for recommended activity rooms and encodes it in the Jce tagged format.
 * writeTo emits the user id, terminal type, two strings and display type under tags 0 to 4,
 * skipping any that are null, and readFrom reads the same tags back, so both methods must keep
 * matching numbers. The nested UserId is decoded with the help of a shared static prototype.
 * equals, clone and display walk the same five fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * API 推荐活动房间请求数据结构
 */
public final class RecActivityReq extends JceStruct implements Cloneable {
    /**
     * 登陆用户id
     */
    public UserId tUserId = null;

    /**
     * 来源版本
     */
    public int eTermType = 2;

    /**
     * 语言标识
     */
    public String sLang = "";

    /**
     * 请求活动名称
     */
    public String sName = "";

    /**
     * 展示类型
     */
    public int display_type = 0;

    public RecActivityReq() {
    }
    public String className() {
        return "YaoGuo.RecActivityReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecActivityReq";
    }
    /**
     * Stores the arguments as given; a null tUserId, sLang or sName is allowed and is simply
     * omitted by writeTo.
     */
    public RecActivityReq(UserId tUserId, int eTermType, String sLang, String sName, int display_type) {
        this.tUserId = tUserId;
        this.eTermType = eTermType;
        this.sLang = sLang;
        this.sName = sName;
        this.display_type = display_type;
    }
    public UserId getTUserId() {
        return tUserId;
    }
    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }
    public int getETermType() {
        return eTermType;
    }
    public void setETermType(int eTermType) {
        this.eTermType = eTermType;
    }
    public String getSLang() {
        return sLang;
    }
    public void setSLang(String sLang) {
        this.sLang = sLang;
    }
    public String getSName() {
        return sName;
    }
    public void setSName(String sName) {
        this.sName = sName;
    }
    public int getDisplay_type() {
        return display_type;
    }
    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise the five fields, including the nested UserId, are
        // compared pairwise through JceUtil.equals.
        if (o == null) {
            return false;
        }

        RecActivityReq t = (RecActivityReq) o;

        return (JceUtil.equals(tUserId,t.tUserId) &&
                JceUtil.equals(eTermType,t.eTermType) &&
                JceUtil.equals(sLang,t.sLang) &&
                JceUtil.equals(sName,t.sName) &&
                JceUtil.equals(display_type,t.display_type));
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
            // The copy is shallow, so it and the original share one UserId object, and changing
            // that object through either reference affects both.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert false; // 不可能
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the user id and the two strings can be null and be left out; eTermType and
        // display_type are always written, at tags 1 and 4.
        if (null != tUserId) {
            _os.write(tUserId, 0);
        }
        _os.write(eTermType, 1);
        if (null != sLang) {
            _os.write(sLang, 2);
        }
        if (null != sName) {
            _os.write(sName, 3);
        }
        _os.write(display_type, 4);
    }

    /**
     * One UserId shared by all instances, passed to the stream so it knows which struct type tag 0
     * holds.
     */
    static UserId cache_tUserId = new UserId();
    static int cache_eTermType = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // The decoded struct comes back as a plain object and is cast to UserId; the int reads
        // pass the current field value as the fallback for an absent optional tag.
        this.tUserId = (UserId) _is.read(cache_tUserId, 0, false);
        this.eTermType = _is.read(this.eTermType, 1, false);
        this.sLang = _is.readString(2, false);
        this.sName = _is.readString(3, false);
        this.display_type = _is.read(this.display_type, 4, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUserId, "tUserId");
        _ds.display(eTermType, "eTermType");
        _ds.display(sLang, "sLang");
        _ds.display(sName, "sName");
        _ds.display(display_type, "display_type");
    }

}

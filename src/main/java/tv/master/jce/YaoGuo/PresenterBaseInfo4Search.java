/*
 * Wraps a PresenterBaseInfo and a cover string as a Jce struct. The nested struct travels under
 * tag 0 and the cover string under tag 1. writeTo, readFrom and display all handle them in that
 * order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 主播简要信息（包含封面）
 * 
 */
public final class PresenterBaseInfo4Search extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.PresenterBaseInfo4Search";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterBaseInfo4Search";
    }

    /**
     * baseInfo starts null, so writeTo skips tag 0 until a value is set.
     */
    public PresenterBaseInfo4Search() {
        this.baseInfo = null;
        this.covers = "";
    }

    public PresenterBaseInfo4Search(PresenterBaseInfo baseInfo, String covers) {
        this.baseInfo = baseInfo;
        this.covers = covers;
    }

    /**
     * 详细信息
     */
    public PresenterBaseInfo baseInfo = null;

    /**
     * 封面资源
     */
    public String covers = "";

    public PresenterBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(PresenterBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getCovers() {
        return covers;
    }

    public void setCovers(String covers) {
        this.covers = covers;
    }

    /**
     * A null argument gives false. Otherwise the nested struct is compared through JceUtil.equals,
     * then the covers string.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        PresenterBaseInfo4Search other = (PresenterBaseInfo4Search) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.baseInfo, other.baseInfo))
                && (com.duowan.taf.jce.JceUtil.equals(this.covers, other.covers));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Either field is written only when non-null, so an instance with both fields null writes
     * nothing.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.baseInfo) {
            _os.write(this.baseInfo, 0);
        }
        if (null != this.covers) {
            _os.write(this.covers, 1);
        }
    }

    /**
     * A single static PresenterBaseInfo, shared by every instance of this class, that readFrom
     * passes to read for tag 0.
     */
    static PresenterBaseInfo cache_baseInfo = new PresenterBaseInfo();

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The object read for tag 0 is cast back to PresenterBaseInfo and replaces baseInfo.
        this.baseInfo = (PresenterBaseInfo) _is.read(cache_baseInfo, 0, false);
        this.covers = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.baseInfo, "baseInfo");
        _ds.display(this.covers, "covers");
    }

}

/*
 * Combines a presenter's base profile with four int counters as a Jce struct. The nested
 * PresenterBaseInfo goes under tag 0, and follower count, level, rank and score go under tags 1 to
 * 4. writeTo, readFrom and display walk these fields in the same tag order, and equals compares
 * all five. The nested struct is held by reference, so changes made through getTBaseInfo are seen
 * by this object.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 主播资料
 * 
 */
public final class PresenterInfo extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.PresenterInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterInfo";
    }

    /**
     * tBaseInfo starts null, so a freshly built instance serializes only tags 1 to 4.
     */
    public PresenterInfo() {
        this.tBaseInfo = null;
        this.iFollowerCount = 0;
        this.iLevel = 0;
        this.iRank = 0;
        this.iScore = 0;
    }

    /**
     * Keeps the given PresenterBaseInfo reference itself rather than a copy.
     */
    public PresenterInfo(PresenterBaseInfo tBaseInfo, int iFollowerCount, int iLevel, int iRank, int iScore) {
        this.tBaseInfo = tBaseInfo;
        this.iFollowerCount = iFollowerCount;
        this.iLevel = iLevel;
        this.iRank = iRank;
        this.iScore = iScore;
    }

    /**
     * 基本信息
     */
    public PresenterBaseInfo tBaseInfo = null;

    /**
     * 关注人数
     */
    public int iFollowerCount = 0;

    /**
     * 主播等级
     */
    public int iLevel = 0;

    /**
     * 主播排名
     */
    public int iRank = 0;

    /**
     * 分数
     */
    public int iScore = 0;

    public PresenterBaseInfo getTBaseInfo() {
        return tBaseInfo;
    }

    public void setTBaseInfo(PresenterBaseInfo tBaseInfo) {
        this.tBaseInfo = tBaseInfo;
    }

    public int getIFollowerCount() {
        return iFollowerCount;
    }

    public void setIFollowerCount(int iFollowerCount) {
        this.iFollowerCount = iFollowerCount;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIScore() {
        return iScore;
    }

    public void setIScore(int iScore) {
        this.iScore = iScore;
    }

    /**
     * A null argument gives false. Otherwise the nested struct is compared first through
     * JceUtil.equals, then the four ints, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        PresenterInfo other = (PresenterInfo) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tBaseInfo, other.tBaseInfo))
                && (com.duowan.taf.jce.JceUtil.equals(this.iFollowerCount, other.iFollowerCount))
                && (com.duowan.taf.jce.JceUtil.equals(this.iLevel, other.iLevel))
                && (com.duowan.taf.jce.JceUtil.equals(this.iRank, other.iRank))
                && (com.duowan.taf.jce.JceUtil.equals(this.iScore, other.iScore));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, null is returned when
     * assertions are disabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The nested struct is written only when non-null; the four ints after it are always
        // written.
        if (null != this.tBaseInfo) {
            _os.write(this.tBaseInfo, 0);
        }
        _os.write(this.iFollowerCount, 1);
        _os.write(this.iLevel, 2);
        _os.write(this.iRank, 3);
        _os.write(this.iScore, 4);
    }

    /**
     * A static PresenterBaseInfo, shared across all PresenterInfo objects, that readFrom hands to
     * read for tag 0.
     */
    static PresenterBaseInfo cache_tBaseInfo = new PresenterBaseInfo();

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The object read for tag 0 is cast to PresenterBaseInfo and replaces tBaseInfo. The ints
        // that follow fall back to their current values when their tags are absent, for example 0
        // on a fresh instance.
        this.tBaseInfo = (PresenterBaseInfo) _is.read(cache_tBaseInfo, 0, false);
        this.iFollowerCount = _is.read(this.iFollowerCount, 1, false);
        this.iLevel = _is.read(this.iLevel, 2, false);
        this.iRank = _is.read(this.iRank, 3, false);
        this.iScore = _is.read(this.iScore, 4, false);
    }

    /**
     * Prints the nested struct under the name tBaseInfo, then the four ints, at indent level
     * _level.
     */
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tBaseInfo, "tBaseInfo");
        _ds.display(this.iFollowerCount, "iFollowerCount");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.iScore, "iScore");
    }

}

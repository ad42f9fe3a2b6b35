/*
 * Holds a presenter's profile and moves it to and from the JCE binary format by numbered tags. The
 * profile is a nested base-info struct plus follower count, level, rank and score. writeTo emits
 * the fields under tags 0 to 4, and readFrom reads the same tags back, so the tag numbers in the
 * two methods must stay paired. The nested struct is decoded through a static prototype shared by
 * all instances. equals compares all five fields, clone makes a shallow copy, and display renders
 * the fields as text.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主播个人信息
 */
public final class PresenterInfo extends JceStruct implements Cloneable {
    /**
     * Prototype handed to the stream reader so it knows which struct type to decode at tag 0. It
     * is created lazily by the first readFrom and then shared by every instance.
     */
    static PresenterBaseInfo cache_tBaseInfo;
    public String className() {
        return "YaoGuo.PresenterInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.PresenterInfo";
    }

    /**
     * 主播基本信息
     */
    public PresenterBaseInfo tBaseInfo = null;

    /**
     * 粉丝数
     */
    public int iFollowerCount = 0;

    /**
     * 等级
     */
    public int iLevel = 0;

    /**
     * 排名
     */
    public int iRank = 0;

    public int iScore = 0;
    /**
     * Passes each field's initializer value through its setter, so a new instance starts with a
     * null base info and all four counters at 0.
     */
    public PresenterInfo() {
        setTBaseInfo(this.tBaseInfo);
        setIFollowerCount(this.iFollowerCount);
        setILevel(this.iLevel);
        setIRank(this.iRank);
        setIScore(this.iScore);
    }

    public PresenterInfo(PresenterBaseInfo tBaseInfo, int iFollowerCount, int iLevel, int iRank, int iScore) {
        setTBaseInfo(tBaseInfo);
        setIFollowerCount(iFollowerCount);
        setILevel(iLevel);
        setIRank(iRank);
        setIScore(iScore);
    }

    public PresenterBaseInfo getTBaseInfo() {
        return this.tBaseInfo;
    }

    public void setTBaseInfo(PresenterBaseInfo tBaseInfo) {
        this.tBaseInfo = tBaseInfo;
    }

    public int getIFollowerCount() {
        return this.iFollowerCount;
    }

    public void setIFollowerCount(int iFollowerCount) {
        this.iFollowerCount = iFollowerCount;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIScore() {
        return this.iScore;
    }

    public void setIScore(int iScore) {
        this.iScore = iScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PresenterInfo t = (PresenterInfo) o;
        // Two instances are equal only when all five fields match, with the base info compared
        // through its own equality.
        return (JceUtil.equals(this.tBaseInfo, t.tBaseInfo)
                && JceUtil.equals(this.iFollowerCount, t.iFollowerCount)
                && JceUtil.equals(this.iLevel, t.iLevel)
                && JceUtil.equals(this.iRank, t.iRank)
                && JceUtil.equals(this.iScore, t.iScore));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, and each call prints a stack trace before returning.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same PresenterBaseInfo
            // object as the source.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null base info is left out entirely, so tag 0 is absent from the output. The four ints
        // are always written.
        if (null != this.tBaseInfo) {
            _os.write(this.tBaseInfo, 0);
        }
        _os.write(this.iFollowerCount, 1);
        _os.write(this.iLevel, 2);
        _os.write(this.iRank, 3);
        _os.write(this.iScore, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        
        // Only the first read builds the prototype; later reads from any instance reuse it.
        if(cache_tBaseInfo == null) {
            cache_tBaseInfo = new PresenterBaseInfo();
        }
        this.setTBaseInfo((PresenterBaseInfo) _is.read(cache_tBaseInfo, 0, false));
        
        // Each int read passes the field's current value, which the reader returns when the tag is
        // missing, so an absent tag leaves that field unchanged.
        this.setIFollowerCount(_is.read(this.iFollowerCount, 1, false));
        this.setILevel(_is.read(this.iLevel, 2, false));
        this.setIRank(_is.read(this.iRank, 3, false));
        this.setIScore(_is.read(this.iScore, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBaseInfo, "tBaseInfo");
        _ds.display(this.iFollowerCount, "iFollowerCount");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iRank, "iRank");
        _ds.display(this.iScore, "iScore");
    }
}

/*
 * Returns a presenter's profile: a PresenterBaseInfo struct under tag 0 followed by follower
 * count, level, rank and score as ints under tags 1 to 4. writeTo writes the nested struct only
 * when it is set, while all four ints are always written. readFrom reads the five tags back in the
 * same order, using the static cache_tPresenterBaseInfo, shared across instances and created
 * lazily, as the template for tag 0. display lists the fields in that same tag order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterInfoRsp extends JceStruct implements Cloneable {
    public PresenterBaseInfo tPresenterBaseInfo;
    public int iFollowerCount;
    public int iLevel;
    public int iRank;
    public int iScore;

    /**
     * Leaves the base info null and every counter at 0, so an untouched response encodes only tags
     * 1 to 4 with zeros.
     */
    public GetPresenterInfoRsp() {
        this.tPresenterBaseInfo = null;
        this.iFollowerCount = 0;
        this.iLevel = 0;
        this.iRank = 0;
        this.iScore = 0;
        setTPresenterBaseInfo(this.tPresenterBaseInfo);
        setIFollowerCount(this.iFollowerCount);
        setILevel(this.iLevel);
        setIRank(this.iRank);
        setIScore(this.iScore);
    }

    /**
     * Arguments map in order to tags 0 to 4; a null presenterBaseInfo keeps tag 0 out of the
     * output.
     */
    public GetPresenterInfoRsp(PresenterBaseInfo presenterBaseInfo, int followerCount, int level, int rank, int score) {
        this.tPresenterBaseInfo = null;
        this.iFollowerCount = 0;
        this.iLevel = 0;
        this.iRank = 0;
        this.iScore = 0;
        setTPresenterBaseInfo(presenterBaseInfo);
        setIFollowerCount(followerCount);
        setILevel(level);
        setIRank(rank);
        setIScore(score);
    }

    public PresenterBaseInfo getTPresenterBaseInfo() {
        return this.tPresenterBaseInfo;
    }

    public void setTPresenterBaseInfo(PresenterBaseInfo presenterBaseInfo) {
        this.tPresenterBaseInfo = presenterBaseInfo;
    }

    public int getIFollowerCount() {
        return this.iFollowerCount;
    }

    public void setIFollowerCount(int followerCount) {
        this.iFollowerCount = followerCount;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int level) {
        this.iLevel = level;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int rank) {
        this.iRank = rank;
    }

    public int getIScore() {
        return this.iScore;
    }

    public void setIScore(int score) {
        this.iScore = score;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetPresenterInfoRsp getPresenterInfoRsp = (GetPresenterInfoRsp) object;
        // All five fields must match for equality, and the chain stops at the first mismatch.
        if (!(JceUtil.equals(this.tPresenterBaseInfo, getPresenterInfoRsp.tPresenterBaseInfo) && JceUtil.equals(this.iFollowerCount, getPresenterInfoRsp.iFollowerCount) && JceUtil.equals(this.iLevel, getPresenterInfoRsp.iLevel) && JceUtil.equals(this.iRank, getPresenterInfoRsp.iRank) && JceUtil.equals(this.iScore, getPresenterInfoRsp.iScore))) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The nested struct is optional; skipping it when it is null leaves tag 0 absent on the
        // wire.
        if (this.tPresenterBaseInfo != null) {
            jceOutputStream.write((JceStruct) this.tPresenterBaseInfo, 0);
        }
        // The ints are written in ascending tag order 1 to 4, which readFrom mirrors.
        jceOutputStream.write(this.iFollowerCount, 1);
        jceOutputStream.write(this.iLevel, 2);
        jceOutputStream.write(this.iRank, 3);
        jceOutputStream.write(this.iScore, 4);
    }

    /**
     * Shared by every instance and used only as the struct template passed to the stream.
     */
    static PresenterBaseInfo cache_tPresenterBaseInfo;

    public void readFrom(JceInputStream jceInputStream) {
        // Built on the first readFrom and reused afterwards.
        if (cache_tPresenterBaseInfo == null) {
            cache_tPresenterBaseInfo = new PresenterBaseInfo();
        }
        // The field gets the struct the stream returns for tag 0 rather than the cached template
        // itself.
        this.tPresenterBaseInfo = (PresenterBaseInfo) jceInputStream.read((JceStruct) cache_tPresenterBaseInfo, 0, false);
        // Each int read passes the field's current value as the result to use when its tag is
        // missing. A partially populated message therefore leaves earlier values untouched.
        this.iFollowerCount = jceInputStream.read(this.iFollowerCount, 1, false);
        this.iLevel = jceInputStream.read(this.iLevel, 2, false);
        this.iRank = jceInputStream.read(this.iRank, 3, false);
        this.iScore = jceInputStream.read(this.iScore, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        // Print order matches the tag order so the dump lines up with the encoded layout.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tPresenterBaseInfo, "tPresenterBaseInfo");
        jceDisplayer.display(this.iFollowerCount, "iFollowerCount");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.iRank, "iRank");
        jceDisplayer.display(this.iScore, "iScore");
    }

    public String fullClassName() {
        return "tv.master.jce.GetPresenterInfoRsp";
    }

    public String className() {
        return "YaoGuo.GetPresenterInfoRsp";
    }
}

/*
 * Bundles a PresenterBaseInfo with four int counters and a boolean flag for the JCE wire format,
 * under tags 0 to 5. writeTo emits the fields in tag order, readFrom decodes the same tags back,
 * and display prints them in that order, so each field's tag number must agree across all three
 * methods. equals compares all six fields through JceUtil.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterInfoRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetPresenterInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterInfoRsp";
    }

    public PresenterBaseInfo tPresenterBaseInfo = null;

    public int iFollowerCount = 0;

    public int iLevel = 0;

    public int iRank = 0;

    public int iScore = 0;

    /**
     * Unlike the other fields this one defaults to true, so both a default-constructed response
     * and a fresh one decoded without tag 5 report true unless a value is set.
     */
    public boolean bSubscribeFlag = true;

    public GetPresenterInfoRsp() {
    }

    /**
     * Stores the arguments as given, in the same order as their tags 0 to 5.
     */
    public GetPresenterInfoRsp(PresenterBaseInfo tPresenterBaseInfo, int iFollowerCount, int iLevel, int iRank, int iScore, boolean bSubscribeFlag) {
        this.tPresenterBaseInfo = tPresenterBaseInfo;
        this.iFollowerCount = iFollowerCount;
        this.iLevel = iLevel;
        this.iRank = iRank;
        this.iScore = iScore;
        this.bSubscribeFlag = bSubscribeFlag;
    }

    public PresenterBaseInfo getTPresenterBaseInfo() {
        return tPresenterBaseInfo;
    }

    public void setTPresenterBaseInfo(PresenterBaseInfo tPresenterBaseInfo) {
        this.tPresenterBaseInfo = tPresenterBaseInfo;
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

    public boolean getBSubscribeFlag() {
        return bSubscribeFlag;
    }

    public void setBSubscribeFlag(boolean bSubscribeFlag) {
        this.bSubscribeFlag = bSubscribeFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetPresenterInfoRsp t = (GetPresenterInfoRsp) o;
        return (JceUtil.equals(tPresenterBaseInfo, t.tPresenterBaseInfo) && JceUtil.equals(iFollowerCount, t.iFollowerCount) && JceUtil.equals(iLevel, t.iLevel) && JceUtil.equals(iRank, t.iRank) && JceUtil.equals(iScore, t.iScore) && JceUtil.equals(bSubscribeFlag, t.bSubscribeFlag));
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tPresenterBaseInfo can be skipped, when it is null; the five primitives are always
        // written, so even a default response carries tags 1 to 5.
        if (null != tPresenterBaseInfo) {
            _os.write(tPresenterBaseInfo, 0);
        }
        _os.write(iFollowerCount, 1);
        _os.write(iLevel, 2);
        _os.write(iRank, 3);
        _os.write(iScore, 4);
        _os.write(bSubscribeFlag, 5);
    }

    /**
     * Static prototype that tells the stream to decode tag 0 as a PresenterBaseInfo; one instance
     * is shared by every readFrom call.
     */
    static PresenterBaseInfo cache_tPresenterBaseInfo = new PresenterBaseInfo();

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read is optional and passes the current field value as the fallback; for example,
        // if a sender omits tag 5, bSubscribeFlag keeps its prior value, which is true on a fresh
        // instance.
        tPresenterBaseInfo = (PresenterBaseInfo) _is.read(cache_tPresenterBaseInfo, 0, false);
        iFollowerCount = _is.read(iFollowerCount, 1, false);
        iLevel = _is.read(iLevel, 2, false);
        iRank = _is.read(iRank, 3, false);
        iScore = _is.read(iScore, 4, false);
        bSubscribeFlag = _is.read(bSubscribeFlag, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // The labels match the field names, so each output line can be tied back to its field and
        // tag.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tPresenterBaseInfo, "tPresenterBaseInfo");
        _ds.display(iFollowerCount, "iFollowerCount");
        _ds.display(iLevel, "iLevel");
        _ds.display(iRank, "iRank");
        _ds.display(iScore, "iScore");
        _ds.display(bSubscribeFlag, "bSubscribeFlag");
    }

}

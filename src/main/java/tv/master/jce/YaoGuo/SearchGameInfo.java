/*
 * Holds five search-result fields as a JCE struct: two strings and three ints. writeTo emits them
 * under tags 0 to 4 and readFrom reads the same tags back, so both methods must keep matching
 * numbers and types. display prints the fields and equals compares all five.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SearchGameInfo extends JceStruct implements Cloneable {

    public String sGameName = "";
    public int iGameId = 0;
    public int iLiveCount = 0;
    public int iAudiences = 0;
    public String sImgUrl = "";

    public String className() {
        return "YaoGuo.SearchGameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SearchGameInfo";
    }

    /**
     * Leaves the declared defaults in place, so the strings are empty rather than null and all
     * three ints are zero.
     */
    public SearchGameInfo() {
    }

    /**
     * Assigns the fields directly, without null checks; a null string stored here is later omitted
     * by writeTo.
     */
    public SearchGameInfo(String sGameName, int iGameId, int iLiveCount, int iAudiences, String sImgUrl) {
        this.sGameName = sGameName;
        this.iGameId = iGameId;
        this.iLiveCount = iLiveCount;
        this.iAudiences = iAudiences;
        this.sImgUrl = sImgUrl;
    }

    public String getSGameName() {
        return sGameName;
    }

    public void setSGameName(String sGameName) {
        this.sGameName = sGameName;
    }

    public int getIGameId() {
        return iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public int getILiveCount() {
        return iLiveCount;
    }

    public void setILiveCount(int iLiveCount) {
        this.iLiveCount = iLiveCount;
    }

    public int getIAudiences() {
        return iAudiences;
    }

    public void setIAudiences(int iAudiences) {
        this.iAudiences = iAudiences;
    }

    public String getSImgUrl() {
        return sImgUrl;
    }

    public void setSImgUrl(String sImgUrl) {
        this.sImgUrl = sImgUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SearchGameInfo that = (SearchGameInfo) o;

        // Compares the five fields in tag order through JceUtil.equals and stops at the first
        // difference.
        if (!JceUtil.equals(sGameName, that.sGameName)) return false;
        if (!JceUtil.equals(iGameId, that.iGameId)) return false;
        if (!JceUtil.equals(iLiveCount, that.iLiveCount)) return false;
        if (!JceUtil.equals(iAudiences, that.iAudiences)) return false;
        if (!JceUtil.equals(sImgUrl, that.sImgUrl)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone produces a shallow copy, so the two string fields are shared with the copy and
     * the ints are duplicated.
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

    /**
     * The ints are always written, but each string is written only when it is non-null. Example: a
     * null sGameName leaves tag 0 out, so the stream begins at tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sGameName) {
            _os.write(sGameName, 0);
        }
        _os.write(iGameId, 1);
        _os.write(iLiveCount, 2);
        _os.write(iAudiences, 3);
        if (null != sImgUrl) {
            _os.write(sImgUrl, 4);
        }
    }

    /**
     * Tags are read in writeTo's order, with none required. Each int falls back to its current
     * value when its tag is missing.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sGameName = _is.readString(0, false);
        this.iGameId = _is.read(this.iGameId, 1, false);
        this.iLiveCount = _is.read(this.iLiveCount, 2, false);
        this.iAudiences = _is.read(this.iAudiences, 3, false);
        this.sImgUrl = _is.readString(4, false);
    }

    /**
     * Prints the fields under their names at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sGameName, "sGameName");
        _ds.display(iGameId, "iGameId");
        _ds.display(iLiveCount, "iLiveCount");
        _ds.display(iAudiences, "iAudiences");
        _ds.display(sImgUrl, "sImgUrl");
    }
}

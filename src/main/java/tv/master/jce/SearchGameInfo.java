/*
 * Carries five values (sGameName, iGameId, iLiveCount, iAudiences, sImgUrl) and converts them to
 * and from the tagged Jce binary format through the JceStruct methods. writeTo emits them under
 * tags 0 to 4 in declaration order, and readFrom reads the same tags back in the same order, so
 * the tag numbers on both sides must stay in step. The no-argument constructor fills in empty
 * strings and zeros, which readFrom then keeps as fallbacks for the int fields. equals compares
 * all five fields, and display prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SearchGameInfo extends JceStruct implements Cloneable {

    /**
     * Empty strings rather than null mean that writeTo emits tags 0 and 4 for a freshly built
     * object instead of skipping them.
     */
    public SearchGameInfo() {
        sGameName = "";
        iGameId = 0;
        iLiveCount = 0;
        iAudiences = 0;
        sImgUrl = "";
    }
    public String sGameName;

    public int iGameId;

    public int iLiveCount;

    public int iAudiences;

    public String sImgUrl;

    public String className() {
        return "YaoGuo.SearchGameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.SearchGameInfo";
    }

    /**
     * Stores the arguments as given; a null string passed here is later left out of the stream by
     * writeTo.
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

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SearchGameInfo t = (SearchGameInfo) o;
        // Passes only when the runtime classes match exactly, and then only if each of the five
        // fields matches its counterpart.
        return (JceUtil.equals(sGameName, t.sGameName))
                && (JceUtil.equals(iGameId, t.iGameId))
                && (JceUtil.equals(iLiveCount, t.iLiveCount))
                && (JceUtil.equals(iAudiences, t.iAudiences))
                && (JceUtil.equals(sImgUrl, t.sImgUrl));
    }

    /**
     * Builds and catches an exception only to print its stack trace, then returns 0, so every
     * instance has the same hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original refer to the same String
     * objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null name is left out of the stream entirely, so a reader finds tag 0 absent rather
        // than an empty string.
        if (null != sGameName) {
            _os.write(sGameName, 0);
        }
        // The int fields are written every time, even when they hold zero.
        _os.write(iGameId, 1);
        _os.write(iLiveCount, 2);
        _os.write(iAudiences, 3);
        if (null != sImgUrl) {
            _os.write(sImgUrl, 4);
        }
    }

    /**
     * Each read passes false as its required flag, so a missing tag does not fail the read. Each
     * int read also receives the field's current value as its fallback, and that value comes back
     * when the tag is absent. For example, a stream that holds only tag 0 leaves iGameId,
     * iLiveCount and iAudiences at whatever they held before, which is 0 after the no-argument
     * constructor.
     */
    public void readFrom(JceInputStream _is) {
        setSGameName(_is.readString(0, false));
        setIGameId(_is.read(iGameId, 1, false));
        setILiveCount(_is.read(iLiveCount, 2, false));
        setIAudiences(_is.read(iAudiences, 3, false));
        setSImgUrl(_is.readString(4, false));
    }

    /**
     * Appends each field under its own name to the builder, at the indentation depth given by
     * _level, in the same order that writeTo uses.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sGameName, "sGameName");
        _ds.display(iGameId, "iGameId");
        _ds.display(iLiveCount, "iLiveCount");
        _ds.display(iAudiences, "iAudiences");
        _ds.display(sImgUrl, "sImgUrl");
    }
}

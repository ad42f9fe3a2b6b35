package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Five-field record numbered 0 to 4. Unlike SearchBaseInfo, the no-argument constructor relies
 * only on the field initializers.
 */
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

    public SearchGameInfo() {
    }

    /**
     * Strings are stored as given. A null is kept here and later skipped by writeTo.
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

        // All five fields take part in the comparison, so a new field needs an entry here too.
        if (!e.a(sGameName, that.sGameName)) return false;
        if (!e.a(iGameId, that.iGameId)) return false;
        if (!e.a(iLiveCount, that.iLiveCount)) return false;
        if (!e.a(iAudiences, that.iAudiences)) return false;
        if (!e.a(sImgUrl, that.sImgUrl)) return false;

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

    @Override
    public void writeTo(d _os) {
        // The two string fields are written only when non-null. The three int fields are always
        // written under 1 to 3.
        if (null != sGameName) {
            _os.c(sGameName, 0);
        }
        _os.a(iGameId, 1);
        _os.a(iLiveCount, 2);
        _os.a(iAudiences, 3);
        if (null != sImgUrl) {
            _os.c(sImgUrl, 4);
        }
    }

    @Override
    public void readFrom(c _is) {
        // Fields are assigned directly rather than through setters. Each number passed must match
        // the one used for that field in writeTo.
        this.sGameName = _is.a(0, false);
        this.iGameId = _is.a(this.iGameId, 1, false);
        this.iLiveCount = _is.a(this.iLiveCount, 2, false);
        this.iAudiences = _is.a(this.iAudiences, 3, false);
        this.sImgUrl = _is.a(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(sGameName, "sGameName");
        _ds.a(iGameId, "iGameId");
        _ds.a(iLiveCount, "iLiveCount");
        _ds.a(iAudiences, "iAudiences");
        _ds.a(sImgUrl, "sImgUrl");
    }
}

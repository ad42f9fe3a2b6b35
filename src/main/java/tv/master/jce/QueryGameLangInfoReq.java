/*
 * Request that names a user, a game id and a language short name, sent under tags 0, 1 and 2. The
 * game id is always written, while the user id and the language are left out when they are null.
 * readFrom reads the same three tags in the same order. A new instance starts with a null id, game
 * 0 and "zh-cn".
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryGameLangInfoReq extends JceStruct implements Cloneable {
    /**
     * UserId prototype for decoding tag 0, built lazily and shared by all instances.
     */
    static UserId cache_tId;
    public String className() {
        return "YaoGuo.QueryGameLangInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.QueryGameLangInfoReq";
    }

    public UserId tId = null;
    public int iGameID = 0;

    public String sLangShortName = "zh-cn";
    /**
     * Results in a null id, game id 0 and language "zh-cn".
     */
    public QueryGameLangInfoReq() {
        setTId(this.tId);
        setIGameID(this.iGameID);
        setSLangShortName(this.sLangShortName);
    }

    public QueryGameLangInfoReq(UserId tId, int iGameID, String sLangShortName) {
        setTId(tId);
        setIGameID(iGameID);
        setSLangShortName(sLangShortName);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryGameLangInfoReq t = (QueryGameLangInfoReq) o;
        // Equal only when the id, game id and language all match.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.iGameID, t.iGameID)
                && JceUtil.equals(this.sLangShortName, t.sLangShortName));
    }

    @Override
    public int hashCode() {
        try {
            // Every instance hashes to 0, and each call prints a stack trace.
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
            // Shallow copy that shares the UserId object with the source.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        // The game id is written even when it is 0, so the receiver always finds tag 1.
        _os.write(this.iGameID, 1);
        if (null != this.sLangShortName) {
            _os.write(this.sLangShortName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        
        if(cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        
        // The current game id is passed as the value to return if tag 1 is missing.
        this.setIGameID(_is.read(this.iGameID, 1, false));
        
        // No fallback is passed, so the "zh-cn" default is not kept when tag 2 is absent.
        this.setSLangShortName(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the id, game id and language by name in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameID, "iGameID");
        _ds.display(this.sLangShortName, "sLangShortName");
    }
}

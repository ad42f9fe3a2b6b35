/*
 * Holds a user id, a room id, a room name, a game id and a language short name, and moves them in
 * and out of the Jce format as one struct. writeTo encodes the fields under tags 0 to 4 in
 * declaration order. readFrom decodes the same tags back through the setters, so the two methods
 * must keep the same tag numbers and types. The nested UserId is decoded against the static
 * cache_tId template, which is shared by every instance. clone is shallow, so a copy shares the
 * original's tId object.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ChangeLiveRoomInfoReq extends JceStruct implements Cloneable
{

    public String className() {
        return "YaoGuo.ChangeLiveRoomInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.ChangeLiveRoomInfoReq";
    }
 

    /**
     * Runs each field's initial value back through its setter, so a new instance starts with tId
     * null, both ids 0, an empty room name and the language "zh-cn".
     */
    public ChangeLiveRoomInfoReq() {
        setTId(this.tId);
        setLRoomId(this.lRoomId);
        setSRoomName(this.sRoomName);
        setIGameId(this.iGameId);
        setSLangShortName(this.sLangShortName);
    }

    public ChangeLiveRoomInfoReq(UserId tId, long lRoomId, String sRoomName, int iGameId, String sLangShortName) {
        setTId(tId);
        setLRoomId(lRoomId);
        setSRoomName(sRoomName);
        setIGameId(iGameId);
        setSLangShortName(sLangShortName);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSRoomName() {
        return this.sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    public String getSLangShortName() {
        return this.sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        ChangeLiveRoomInfoReq t = (ChangeLiveRoomInfoReq)o;
        // Two requests are equal only when all five fields match, including the nested UserId,
        // which JceUtil.equals compares by value.
        return (JceUtil.equals(this.tId, t.tId)) && 
          (JceUtil.equals(this.lRoomId, t.lRoomId)) && 
          (JceUtil.equals(this.sRoomName, t.sRoomName)) && 
          (JceUtil.equals(this.iGameId, t.iGameId)) && 
          (JceUtil.equals(this.sLangShortName, t.sLangShortName));
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Object fields left null are skipped, so their tag is absent from the output. The two
     * primitives are always written, even when 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lRoomId, 1);
        if (this.sRoomName != null) {
            _os.write(this.sRoomName, 2);
        }
        _os.write(this.iGameId, 3);
        if (this.sLangShortName != null)
            _os.write(this.sLangShortName, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        // Lazily builds the shared UserId template the first time any instance decodes.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        // Passing the current lRoomId as the default keeps its prior value when tag 1 is not in
        // the input. The same holds for iGameId under tag 3.
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setSRoomName(_is.readString(2, false));
        setIGameId(_is.read(this.iGameId, 3, false));
        setSLangShortName(_is.readString(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sRoomName, "sRoomName");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sLangShortName, "sLangShortName");
    }

    public UserId tId = null;
    public long lRoomId = 0L;
    public String sRoomName = "";
    public int iGameId = 0;
    /**
     * This default is encoded under tag 4 whenever the caller never sets a language.
     */
    public String sLangShortName = "zh-cn";

    /**
     * Static, so one template serves every instance and readFrom creates it only once.
     */
    static UserId cache_tId;
}

/*
 * Flat record of thirteen number and string values describing one presenter, mapped one-to-one
 * onto Jce tags 0 through 12 in declaration order. writeTo emits every numeric field
 * unconditionally and the two strings only when non-null, readFrom mirrors the same tags with each
 * one optional, and display prints them in that same order. Several fields start at non-zero
 * defaults, and a fresh instance keeps those defaults when the stream lacks the matching tag.
 * equals requires every field to match.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PresenterBaseInfo extends JceStruct
    implements Cloneable
{

    public String className()
    {
        return "YaoGuo.PresenterBaseInfo";
    }

    public String fullClassName()
    {
        return "tv.master.jce.PresenterBaseInfo";
    }

    /**
     * Defaults are iStatus 1, iIdentity 1 and iFrozenStatus 2, every other number 0 and both
     * strings empty; the setter calls afterwards rewrite each field with the value it already
     * holds.
     */
    public PresenterBaseInfo()
    {
        lPid = 0L;
        iStatus = 1;
        iCertifiedFlag = 0;
        iIdentity = 1;
        sNick = "";
        iGender = 0;
        sAvatar = "";
        iFrozenStatus = 2;
        lRoomId = 0;
        iTotDuration = 0;
        iTotLiveCount = 0;
        iLastLiveGameId = 0;
        iLastLiveEndTime = 0;
        setLPid(lPid);
        setIStatus(iStatus);
        setICertifiedFlag(iCertifiedFlag);
        setIIdentity(iIdentity);
        setSNick(sNick);
        setIGender(iGender);
        setSAvatar(sAvatar);
        setIFrozenStatus(iFrozenStatus);
        setLRoomId(lRoomId);
        setITotDuration(iTotDuration);
        setITotLiveCount(iTotLiveCount);
        setILastLiveGameId(iLastLiveGameId);
        setILastLiveEndTime(iLastLiveEndTime);
    }

    /**
     * Every field first receives the same default as the no-argument constructor and is then
     * overwritten by its argument, so those defaults never reach the finished object; lRoomId is
     * taken as an int, matching its field.
     */
    public PresenterBaseInfo(long lPid, int iStatus, int iCertifiedFlag, int iIdentity, String sNick, int iGender, String sAvatar, 
            int iFrozenStatus, int lRoomId, int iTotDuration, int iTotLiveCount, int iLastLiveGameId, int iLastLiveEndTime)
    {
        this.lPid = 0L;
        this.iStatus = 1;
        this.iCertifiedFlag = 0;
        this.iIdentity = 1;
        this.sNick = "";
        this.iGender = 0;
        this.sAvatar = "";
        this.iFrozenStatus = 2;
        this.lRoomId = 0;
        this.iTotDuration = 0;
        this.iTotLiveCount = 0;
        this.iLastLiveGameId = 0;
        this.iLastLiveEndTime = 0;
        setLPid(lPid);
        setIStatus(iStatus);
        setICertifiedFlag(iCertifiedFlag);
        setIIdentity(iIdentity);
        setSNick(sNick);
        setIGender(iGender);
        setSAvatar(sAvatar);
        setIFrozenStatus(iFrozenStatus);
        setLRoomId(lRoomId);
        setITotDuration(iTotDuration);
        setITotLiveCount(iTotLiveCount);
        setILastLiveGameId(iLastLiveGameId);
        setILastLiveEndTime(iLastLiveEndTime);
    }

    public long getLPid()
    {
        return lPid;
    }

    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public int getICertifiedFlag()
    {
        return iCertifiedFlag;
    }

    public void setICertifiedFlag(int iCertifiedFlag)
    {
        this.iCertifiedFlag = iCertifiedFlag;
    }

    public int getIIdentity()
    {
        return iIdentity;
    }

    public void setIIdentity(int iIdentity)
    {
        this.iIdentity = iIdentity;
    }

    public String getSNick()
    {
        return sNick;
    }

    public void setSNick(String sNick)
    {
        this.sNick = sNick;
    }

    public int getIGender()
    {
        return iGender;
    }

    public void setIGender(int iGender)
    {
        this.iGender = iGender;
    }

    public String getSAvatar()
    {
        return sAvatar;
    }

    public void setSAvatar(String sAvatar)
    {
        this.sAvatar = sAvatar;
    }

    public int getIFrozenStatus()
    {
        return iFrozenStatus;
    }

    public void setIFrozenStatus(int iFrozenStatus)
    {
        this.iFrozenStatus = iFrozenStatus;
    }

    public int getLRoomId()
    {
        return lRoomId;
    }

    public void setLRoomId(int lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public int getITotDuration()
    {
        return iTotDuration;
    }

    public void setITotDuration(int iTotDuration)
    {
        this.iTotDuration = iTotDuration;
    }

    public int getITotLiveCount()
    {
        return iTotLiveCount;
    }

    public void setITotLiveCount(int iTotLiveCount)
    {
        this.iTotLiveCount = iTotLiveCount;
    }

    public int getILastLiveGameId()
    {
        return iLastLiveGameId;
    }

    public void setILastLiveGameId(int iLastLiveGameId)
    {
        this.iLastLiveGameId = iLastLiveGameId;
    }

    public int getILastLiveEndTime()
    {
        return iLastLiveEndTime;
    }

    public void setILastLiveEndTime(int iLastLiveEndTime)
    {
        this.iLastLiveEndTime = iLastLiveEndTime;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
        {
            return false;
        } else
        {
            PresenterBaseInfo t = (PresenterBaseInfo)o;
            // Compares all thirteen fields, strings included, so any single difference, such as
            // iGender 0 against 1, makes two objects unequal.
            return JceUtil.equals(lPid, t.lPid) && JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(iCertifiedFlag, t.iCertifiedFlag) && JceUtil.equals(iIdentity, t.iIdentity) && JceUtil.equals(sNick, t.sNick) && JceUtil.equals(iGender, t.iGender) && JceUtil.equals(sAvatar, t.sAvatar) && JceUtil.equals(iFrozenStatus, t.iFrozenStatus) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(iTotDuration, t.iTotDuration) && JceUtil.equals(iTotLiveCount, t.iTotLiveCount) && JceUtil.equals(iLastLiveGameId, t.iLastLiveGameId) && JceUtil.equals(iLastLiveEndTime, t.iLastLiveEndTime);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Writes follow tag order 0 to 12; a reader matches by tag, so renumbering any of these
        // breaks compatibility with data already encoded.
        _os.write(lPid, 0);
        _os.write(iStatus, 1);
        _os.write(iCertifiedFlag, 2);
        _os.write(iIdentity, 3);
        // Skipping a null string leaves tag 4 absent, and readFrom then handles that tag as
        // missing.
        if(sNick != null)
            _os.write(sNick, 4);
        _os.write(iGender, 5);
        if(sAvatar != null)
            _os.write(sAvatar, 6);
        _os.write(iFrozenStatus, 7);
        // lRoomId is declared int, so tag 8 is written and read as an int, unlike lPid at tag 0,
        // which is a long.
        _os.write(lRoomId, 8);
        _os.write(iTotDuration, 9);
        _os.write(iTotLiveCount, 10);
        _os.write(iLastLiveGameId, 11);
        _os.write(iLastLiveEndTime, 12);
    }

    /**
     * Each numeric read passes the current field as its fallback for a missing tag. Example: a new
     * instance decoded from a stream that lacks tag 7 keeps iFrozenStatus at 2, and one lacking
     * tag 1 keeps iStatus at 1; on a reused instance the fallback is whatever the previous decode
     * left there.
     */
    public void readFrom(JceInputStream _is)
    {
        setLPid(_is.read(lPid, 0, false));
        setIStatus(_is.read(iStatus, 1, false));
        setICertifiedFlag(_is.read(iCertifiedFlag, 2, false));
        setIIdentity(_is.read(iIdentity, 3, false));
        // The two string reads take no fallback from the object, so missing tags 4 and 6 are left
        // to readString's own handling.
        setSNick(_is.readString(4, false));
        setIGender(_is.read(iGender, 5, false));
        setSAvatar(_is.readString(6, false));
        setIFrozenStatus(_is.read(iFrozenStatus, 7, false));
        setLRoomId(_is.read(lRoomId, 8, false));
        setITotDuration(_is.read(iTotDuration, 9, false));
        setITotLiveCount(_is.read(iTotLiveCount, 10, false));
        setILastLiveGameId(_is.read(iLastLiveGameId, 11, false));
        setILastLiveEndTime(_is.read(iLastLiveEndTime, 12, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Labels match the field names and follow tag order, so the printed layout lines up with
        // the encoded layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lPid, "lPid");
        _ds.display(iStatus, "iStatus");
        _ds.display(iCertifiedFlag, "iCertifiedFlag");
        _ds.display(iIdentity, "iIdentity");
        _ds.display(sNick, "sNick");
        _ds.display(iGender, "iGender");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(iFrozenStatus, "iFrozenStatus");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iTotDuration, "iTotDuration");
        _ds.display(iTotLiveCount, "iTotLiveCount");
        _ds.display(iLastLiveGameId, "iLastLiveGameId");
        _ds.display(iLastLiveEndTime, "iLastLiveEndTime");
    }

    public long lPid;
    public int iStatus;
    public int iCertifiedFlag;
    public int iIdentity;
    public String sNick;
    public int iGender;
    public String sAvatar;
    public int iFrozenStatus;
    /**
     * Declared int while lPid is long; the getter, setter and constructor parameter all use int to
     * match.
     */
    public int lRoomId;
    public int iTotDuration;
    public int iTotLiveCount;
    public int iLastLiveGameId;
    public int iLastLiveEndTime;
}

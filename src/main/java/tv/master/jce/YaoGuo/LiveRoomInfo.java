/*
 * Holds one live room's settings as a Jce struct and converts them to and from the Jce binary
 * form. writeTo emits the ten fields under tags 0 to 9, and readFrom fills them back from the same
 * tags through the setters. display prints each field by name, and equals compares all ten. The
 * fields are public and also reachable through plain getters and setters, so any holder of an
 * instance can change it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播房间信息
 */
public final class LiveRoomInfo extends JceStruct implements Cloneable {

    /**
     * Returns the Jce-side struct name, which is kept apart from the Java class name that
     * fullClassName returns.
     */
    public String className() {
        return "Master.LiveRoomInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveRoomInfo";
    }

    /**
     * 房间id
     */
    public int iRoomId = 0;

    /**
     * 房间名称
     */
    public String sRoomName = "";

    public long lPid = 0L;

    /**
     * 房间类型
     */
    public int iRoomType = 0;

    public int iTempletType = 0;

    public int iPriorityLevel = 0;

    public String sLiveUrl = "";

    public String sPassword = "";

    /**
     * 欢迎词
     */
    public String sWelcomeWord = "";

    /**
     * 直播简介
     */
    public String sIntroduce = "";

    /**
     * Runs each field's initializer value through its setter, so a fresh instance holds zeros and
     * empty strings rather than null strings, and writeTo emits every tag until some setter stores
     * null.
     */
    public LiveRoomInfo() {
        setIRoomId(this.iRoomId);
        setSRoomName(this.sRoomName);
        setLPid(this.lPid);
        setIRoomType(this.iRoomType);
        setITempletType(this.iTempletType);
        setIPriorityLevel(this.iPriorityLevel);
        setSLiveUrl(this.sLiveUrl);
        setSPassword(this.sPassword);
        setSWelcomeWord(this.sWelcomeWord);
        setSIntroduce(this.sIntroduce);
    }

    /**
     * Any String argument may be null; a field set that way is then left out of the writeTo
     * output.
     */
    public LiveRoomInfo(int iRoomId, String sRoomName, long lPid, int iRoomType, int iTempletType, int iPriorityLevel, String sLiveUrl, String sPassword, String sWelcomeWord, String sIntroduce) {
        setIRoomId(iRoomId);
        setSRoomName(sRoomName);
        setLPid(lPid);
        setIRoomType(iRoomType);
        setITempletType(iTempletType);
        setIPriorityLevel(iPriorityLevel);
        setSLiveUrl(sLiveUrl);
        setSPassword(sPassword);
        setSWelcomeWord(sWelcomeWord);
        setSIntroduce(sIntroduce);
    }

    public int getIRoomId() {
        return iRoomId;
    }

    public void setIRoomId(int iRoomId) {
        this.iRoomId = iRoomId;
    }

    public String getSRoomName() {
        return sRoomName;
    }

    public void setSRoomName(String sRoomName) {
        this.sRoomName = sRoomName;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIRoomType() {
        return iRoomType;
    }

    public void setIRoomType(int iRoomType) {
        this.iRoomType = iRoomType;
    }

    public int getITempletType() {
        return iTempletType;
    }

    public void setITempletType(int iTempletType) {
        this.iTempletType = iTempletType;
    }

    public int getIPriorityLevel() {
        return iPriorityLevel;
    }

    public void setIPriorityLevel(int iPriorityLevel) {
        this.iPriorityLevel = iPriorityLevel;
    }

    public String getSLiveUrl() {
        return sLiveUrl;
    }

    public void setSLiveUrl(String sLiveUrl) {
        this.sLiveUrl = sLiveUrl;
    }

    public String getSPassword() {
        return sPassword;
    }

    public void setSPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getSWelcomeWord() {
        return sWelcomeWord;
    }

    public void setSWelcomeWord(String sWelcomeWord) {
        this.sWelcomeWord = sWelcomeWord;
    }

    public String getSIntroduce() {
        return sIntroduce;
    }

    public void setSIntroduce(String sIntroduce) {
        this.sIntroduce = sIntroduce;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveRoomInfo that = (LiveRoomInfo) o;

        // Every field takes part, sPassword included, so two rooms that differ only in password
        // are unequal.
        return JceUtil.equals(iRoomId, that.iRoomId) && JceUtil.equals(sRoomName, that.sRoomName) && JceUtil.equals(lPid, that.lPid) && JceUtil.equals(iRoomType, that.iRoomType) && JceUtil.equals(iTempletType, that.iTempletType) && JceUtil.equals(iPriorityLevel, that.iPriorityLevel) && JceUtil.equals(sLiveUrl, that.sLiveUrl) && JceUtil.equals(sPassword, that.sPassword) && JceUtil.equals(sWelcomeWord, that.sWelcomeWord) && JceUtil.equals(sIntroduce, that.sIntroduce);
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
     * Returns the superclass copy; if that throws CloneNotSupportedException, the assertion trips
     * only when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // These tag numbers are the wire contract: they must match readFrom and the peer's struct
        // definition, or the two sides will assign values to the wrong fields.
        _os.write(iRoomId, 0);
        // A null string is skipped rather than written, so its tag is simply absent from the
        // stream, while the int and long fields are always written.
        if (null != sRoomName) {
            _os.write(sRoomName, 1);
        }
        _os.write(lPid, 2);
        _os.write(iRoomType, 3);
        _os.write(iTempletType, 4);
        _os.write(iPriorityLevel, 5);
        if (null != sLiveUrl) {
            _os.write(sLiveUrl, 6);
        }
        if (null != sPassword) {
            _os.write(sPassword, 7);
        }
        if (null != sWelcomeWord) {
            _os.write(sWelcomeWord, 8);
        }
        if (null != sIntroduce) {
            _os.write(sIntroduce, 9);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each read is optional (false); numeric reads pass the current field value as the
        // default, so a missing tag leaves that field unchanged, for example iRoomId stays 0 on a
        // fresh instance.
        this.setIRoomId(_is.read(this.iRoomId, 0, false));
        // String reads take no default argument, so sRoomName is replaced by whatever readString
        // returns for tag 1, even when that tag is missing.
        this.setSRoomName(_is.readString(1, false));
        this.setLPid(_is.read(this.lPid, 2, false));
        this.setIRoomType(_is.read(this.iRoomType, 3, false));
        this.setITempletType(_is.read(this.iTempletType, 4, false));
        this.setIPriorityLevel(_is.read(this.iPriorityLevel, 5, false));
        this.setSLiveUrl(_is.readString(6, false));
        this.setSPassword(_is.readString(7, false));
        this.setSWelcomeWord(_is.readString(8, false));
        this.setSIntroduce(_is.readString(9, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder, indented by _level, in the same order
        // as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRoomId, "iRoomId");
        _ds.display(sRoomName, "sRoomName");
        _ds.display(lPid, "lPid");
        _ds.display(iRoomType, "iRoomType");
        _ds.display(iTempletType, "iTempletType");
        _ds.display(iPriorityLevel, "iPriorityLevel");
        _ds.display(sLiveUrl, "sLiveUrl");
        _ds.display(sPassword, "sPassword");
        _ds.display(sWelcomeWord, "sWelcomeWord");
        _ds.display(sIntroduce, "sIntroduce");
    }
}

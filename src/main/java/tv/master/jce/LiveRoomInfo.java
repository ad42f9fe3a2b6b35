/*
 * Holds one live room's settings as a Jce struct: room number, name, presented user id, chat and
 * template types, permission level, stream address, password, welcome text and introduction.
 * writeTo and readFrom map the ten fields to tags 0 through 9 in the same order, so a struct
 * written by one instance reads back into another field for field. The constructors and readFrom
 * store every value through the setters, which assign without checks. display prints the same ten
 * fields as labelled text.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class  LiveRoomInfo  extends JceStruct  implements Cloneable
{
    /**
     * Gives the struct's name under the Master namespace, which differs from the Java package name
     * that fullClassName returns.
     */
    public String className()
    {
        return "Master.LiveRoomInfo";
    }
    public String fullClassName()
    {
        return "tv.master.jce.LiveRoomInfo";
    }
    /**
     * 房间号
     */
    public int iRoomId = 0;

    /**
     * 房间名字
     */
    public String sRoomName = "";

    /**
     * 呈现用户ID
     */
    public long lPid = 0;

    /**
     * 群聊类型
     */
    public int iRoomType = 0;

    /**
     * 房间模板类型
     */
    public int iTempletType = 0;

    /**
     * 权限等级
     */
    public int iPriorityLevel = 0;

    /**
     * 推流地址
     */
    public String sLiveUrl = "";

    /**
     * 房间密码
     */
    public String sPassword = "";

    /**
     * 欢迎语
     */
    public String sWelcomeWord = "";

    /**
     * 简介
     */
    public String sIntroduce = "";

    /**
     * Field initializers have already run when this body executes, so each setter call stores the
     * default it has just read: 0 for the numbers and "" for the strings.
     */
    public LiveRoomInfo()
    {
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
     * Stores the ten arguments in declaration order with no checks; a null string stays null, and
     * writeTo then leaves out that string's tag.
     */
    public LiveRoomInfo(int iRoomId, String sRoomName, long lPid, int iRoomType, int iTempletType, int iPriorityLevel, String sLiveUrl, String sPassword, String sWelcomeWord, String sIntroduce)
    {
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
    public int getIRoomId()
    {
        return this.iRoomId;
    }
    public void setIRoomId(int iRoomId)
    {
        this.iRoomId = iRoomId;
    }

    public String getSRoomName()
    {
        return this.sRoomName;
    }
    public void setSRoomName(String sRoomName)
    {
        this.sRoomName = sRoomName;
    }

    public long getLPid()
    {
        return this.lPid;
    }
    public void setLPid(long lPid)
    {
        this.lPid = lPid;
    }

    public int getIRoomType()
    {
        return this.iRoomType;
    }
    public void setIRoomType(int iRoomType)
    {
        this.iRoomType = iRoomType;
    }

    public int getITempletType()
    {
        return this.iTempletType;
    }
    public void setITempletType(int iTempletType)
    {
        this.iTempletType = iTempletType;
    }

    public int getIPriorityLevel()
    {
        return this.iPriorityLevel;
    }
    public void setIPriorityLevel(int iPriorityLevel)
    {
        this.iPriorityLevel = iPriorityLevel;
    }

    public String getSLiveUrl()
    {
        return this.sLiveUrl;
    }
    public void setSLiveUrl(String sLiveUrl)
    {
        this.sLiveUrl = sLiveUrl;
    }

    public String getSPassword()
    {
        return this.sPassword;
    }
    public void setSPassword(String sPassword)
    {
        this.sPassword = sPassword;
    }

    public String getSWelcomeWord()
    {
        return this.sWelcomeWord;
    }
    public void setSWelcomeWord(String sWelcomeWord)
    {
        this.sWelcomeWord = sWelcomeWord;
    }

    public String getSIntroduce()
    {
        return this.sIntroduce;
    }
    public void setSIntroduce(String sIntroduce)
    {
        this.sIntroduce = sIntroduce;
    }
    /**
     * Two instances are equal only when they have the same runtime class and all ten fields match
     * pairwise through JceUtil.equals, checked in declaration order with the first mismatch ending
     * the comparison.
     */
    @Override
    public boolean  equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null) { 
            return false;
        } 
        if (getClass() != o.getClass()) {
            return false ;
        }
        LiveRoomInfo t = (LiveRoomInfo) o;
        return (JceUtil.equals(this.iRoomId, t.iRoomId) && JceUtil.equals(this.sRoomName, t.sRoomName) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.iRoomType, t.iRoomType) && JceUtil.equals(this.iTempletType, t.iTempletType) && JceUtil.equals(this.iPriorityLevel, t.iPriorityLevel) && JceUtil.equals(this.sLiveUrl, t.sLiveUrl) && JceUtil.equals(this.sPassword, t.sPassword) && JceUtil.equals(this.sWelcomeWord, t.sWelcomeWord) && JceUtil.equals(this.sIntroduce, t.sIntroduce));
    }

    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the fields one by one, so the copy shares its String objects with the
     * original. Because the class implements Cloneable, the catch branch is not expected to run.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert false ;
        }
        return o;
    }

    /**
     * The four numeric fields are written every time. Each string is written only when it is
     * non-null, so a null string leaves a gap at its tag. For example, with sPassword null the
     * stream carries tags 0 to 6 followed by 8 and 9.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRoomId, 0);
        if (null != this.sRoomName) {
            _os.write(this.sRoomName, 1);
        }
        _os.write(this.lPid, 2);
        _os.write(this.iRoomType, 3);
        _os.write(this.iTempletType, 4);
        _os.write(this.iPriorityLevel, 5);
        if (null != this.sLiveUrl) {
            _os.write(this.sLiveUrl, 6);
        }
        if (null != this.sPassword) {
            _os.write(this.sPassword, 7);
        }
        if (null != this.sWelcomeWord) {
            _os.write(this.sWelcomeWord, 8);
        }
        if (null != this.sIntroduce) {
            _os.write(this.sIntroduce, 9);
        }
    }

    /**
     * Each tag is read as optional (false). For the numeric fields, the current field value is
     * passed in as the value to keep when the tag is absent. The tag numbers here must stay in
     * step with writeTo, or values would land in the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.setIRoomId(_is.read(this.iRoomId, 0, false));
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

    /**
     * Appends each field with its name at the given indentation level, in the same order as the
     * wire tags, so the text output lines up with what writeTo emits.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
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

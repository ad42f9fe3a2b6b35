/*
 * Holds one chat-message send request and converts it to and from the JCE tagged binary format.
 * writeTo emits the fields under tags 0 to 10 and readFrom reads them back under the same tags, so
 * both tag lists must change together when a field is added or moved. Nested struct and list
 * fields are decoded using the static cache_ instances as type templates. display renders the same
 * fields as named text in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 发送消息请求
 **/
public final class SendMessageReq extends JceStruct implements Cloneable {

    /**
     * Templates that tell JceInputStream which type to build when decoding the nested fields; they
     * are static and shared by every instance of this class.
     */
    static UserId cache_tUserId = new UserId();
    static ContentFormat cache_tFormat = new ContentFormat();
    static BulletFormat cache_tBulletFormat = new BulletFormat();
    static ArrayList<UidNickName> cache_vAtSomeone = new ArrayList<UidNickName>();

    static {
        // The list template gets one element so the reader can learn the element type of
        // vAtSomeone, which a generic ArrayList does not carry at runtime once its type is erased.
        UidNickName uidName = new UidNickName();
        cache_vAtSomeone.add(uidName);
    }

    public String className() {
        return "YaoGuo.SendMessageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SendMessageReq";
    }

    public SendMessageReq() {
    }

    /**
     * Stores every argument as given, with no copying or null checks, so the caller's list and
     * struct objects stay shared with this request.
     */
    public SendMessageReq(UserId tUserId, long lRoomId, String sContent, int iShowMode,
                          ContentFormat tFormat, BulletFormat tBulletFormat,
                          ArrayList<UidNickName> vAtSomeone, long lPid, String sNickName, int iGender, int iLessonId) {
        this.tUserId = tUserId;
        this.lRoomId = lRoomId;
        this.sContent = sContent;
        this.iShowMode = iShowMode;
        this.tFormat = tFormat;
        this.tBulletFormat = tBulletFormat;
        this.vAtSomeone = vAtSomeone;
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.iGender = iGender;
        this.iLessonId = iLessonId;
    }

    /**
     * 用户信息
     */
    public UserId tUserId = null;

    /**
     * 直播间id
     */
    public long lRoomId = 0;

    /**
     * 聊天内容
     */
    public String sContent = "";

    /**
     * 聊天内容显示模式
     */
    public int iShowMode = 0;

    /**
     * 聊天内容附加信息
     */
    public ContentFormat tFormat = null;

    /**
     * 弹幕信息
     */
    public BulletFormat tBulletFormat = null;

    /**
     * 被@的用户昵称
     */
    public ArrayList<UidNickName> vAtSomeone = null;

    /**
     * 主播id
     */
    public long lPid = 0;

    /**
     * 昵称
     */
    public String sNickName = "";

    /**
     * 性别
     */
    public int iGender = 0;

    /**
     * 课程id
     */
    public int iLessonId = 0;

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIShowMode() {
        return iShowMode;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public ContentFormat getTFormat() {
        return tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }

    public BulletFormat getTBulletFormat() {
        return tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) {
        this.tBulletFormat = tBulletFormat;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIGender() {
        return iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public int getILessonId() {
        return iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    /**
     * Compares all eleven fields pairwise with JceUtil.equals, in tag order; a null argument gives
     * false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SendMessageReq t = (SendMessageReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.sContent, t.sContent)
                && JceUtil.equals(this.iShowMode, t.iShowMode)
                && JceUtil.equals(this.tFormat, t.tFormat)
                && JceUtil.equals(this.tBulletFormat, t.tBulletFormat)
                && JceUtil.equals(this.vAtSomeone, t.vAtSomeone)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.iGender, t.iGender)
                && JceUtil.equals(this.iLessonId, t.iLessonId));
    }

    /**
     * Every call builds and catches an exception only to print its stack trace, then returns 0, so
     * all instances hash alike.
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
     * Delegates to super.clone and returns its result; if that throws CloneNotSupportedException
     * the method returns null, and the assert fires only when assertions are enabled.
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

    /**
     * Null reference fields are left out, so their tags are absent on the wire, while primitive
     * fields are always written. For example, a new request with only lRoomId set writes tags 1,
     * 2, 3, 7, 8, 9 and 10: tags 2 and 8 appear because sContent and sNickName start as empty
     * strings rather than null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lRoomId, 1);
        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }
        _os.write(this.iShowMode, 3);
        if (null != this.tFormat) {
            _os.write(this.tFormat, 4);
        }
        if (null != this.tBulletFormat) {
            _os.write(this.tBulletFormat, 5);
        }
        if (null != this.vAtSomeone) {
            _os.write(this.vAtSomeone, 6);
        }
        _os.write(this.lPid, 7);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 8);
        }
        _os.write(this.iGender, 9);
        _os.write(this.iLessonId, 10);
    }

    /**
     * Every tag is read with the required flag false; primitive reads pass the current field value
     * as the default, while struct and list reads pass the static templates.
     */
    public void readFrom(JceInputStream _is) {
        this.tUserId = (UserId) _is.read(cache_tUserId, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.sContent = _is.readString(2, false);
        this.iShowMode = _is.read(this.iShowMode, 3, false);
        this.tFormat = (ContentFormat) _is.read(cache_tFormat, 4, false);
        this.tBulletFormat = (BulletFormat) _is.read(cache_tBulletFormat, 5, false);
        // The cast to Object selects the generic read overload, and the template list's single
        // element fixes the element type.
        this.vAtSomeone = (ArrayList<UidNickName>) _is.read((Object) cache_vAtSomeone, 6, false);
        this.lPid = _is.read(this.lPid, 7, false);
        this.sNickName = _is.readString(8, false);
        this.iGender = _is.read(this.iGender, 9, false);
        this.iLessonId = _is.read(this.iLessonId, 10, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name to _os at indentation _level, following the tag order
        // used by writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iShowMode, "iShowMode");
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.vAtSomeone, "vAtSomeone");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.iLessonId, "iLessonId");
    }
}

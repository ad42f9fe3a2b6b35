/*
 * Carries a notice of thirteen fields and moves it to and from the Jce tagged format under tags 0
 * to 12. The fields include sender info, room and lesson numbers, message text, two format
 * structs, two decoration lists and an at-list. writeTo, readFrom, the full constructor and
 * display all walk the fields in the same tag order. Nested structs and lists are read with the
 * static cache_ prototypes, which every instance shares. Reference fields start null and are
 * skipped on write while null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MessageNotice extends JceStruct implements Cloneable {
    /**
     * Prototype structs for tags 5, 4 and 0; readFrom passes them to input.read so the stream
     * knows which type to build.
     */
    static BulletFormat cache_tBulletFormat = new BulletFormat();
    static ContentFormat cache_tFormat = new ContentFormat();
    static SenderInfo cache_tUserInfo = new SenderInfo();
    /**
     * Declared without a value here; the static block below creates it, along with the suffix
     * list.
     */
    static ArrayList<UidNickName> cache_vAtSomeone;
    /**
     * Each list prototype holds exactly one element, whose type tells the reader what to decode
     * for each entry of that list.
     */
    static ArrayList<DecorationInfo> cache_vDecorationPrefix = new ArrayList<>();
    static ArrayList<DecorationInfo> cache_vDecorationSuffix;
    /**
     * Struct and list fields stay null until a constructor, setter or readFrom sets them.
     */
    public BulletFormat tBulletFormat = null;
    public ContentFormat tFormat = null;
    public SenderInfo tUserInfo = null;
    public ArrayList<UidNickName> vAtSomeone = null;
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    /**
     * Numeric fields default to 0 and are always present in written output.
     */
    public int iLessonId = 0;
    public int iShowMode = 0;
    public int iTermType = 0;
    public long lPid = 0;
    public long lRoomId = 0;
    /**
     * Unlike the struct and list fields, the two strings start empty rather than null.
     */
    public String sAvatar = "";
    public String sContent = "";

    static {
        // The prefix list is already built by its initializer above, which runs before this block,
        // so only its element is added; the other two lists are created here.
        cache_vDecorationPrefix.add(new DecorationInfo());
        cache_vDecorationSuffix = new ArrayList<>();
        cache_vDecorationSuffix.add(new DecorationInfo());
        cache_vAtSomeone = new ArrayList<>();
        cache_vAtSomeone.add(new UidNickName());
    }

    public String className() {
        return "YaoGuo.MessageNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MessageNotice";
    }

    public MessageNotice() {
    }

    /**
     * Stores every argument as given, including the three list references, so later changes the
     * caller makes to those lists show up in this notice.
     */
    public MessageNotice(SenderInfo senderInfo, long roomId, String content, int showMode, ContentFormat contentFormat, BulletFormat bulletFormat, int termType, ArrayList<DecorationInfo> decorationPrefix, ArrayList<DecorationInfo> decorationSuffix, ArrayList<UidNickName> atSomeone, long pid, String avatar, int lessonId) {
        this.tUserInfo = senderInfo;
        this.lRoomId = roomId;
        this.sContent = content;
        this.iShowMode = showMode;
        this.tFormat = contentFormat;
        this.tBulletFormat = bulletFormat;
        this.iTermType = termType;
        this.vDecorationPrefix = decorationPrefix;
        this.vDecorationSuffix = decorationSuffix;
        this.vAtSomeone = atSomeone;
        this.lPid = pid;
        this.sAvatar = avatar;
        this.iLessonId = lessonId;
    }

    public SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo senderInfo) {
        this.tUserInfo = senderInfo;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String content) {
        this.sContent = content;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int showMode) {
        this.iShowMode = showMode;
    }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat contentFormat) {
        this.tFormat = contentFormat;
    }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat bulletFormat) {
        this.tBulletFormat = bulletFormat;
    }

    public int getITermType() {
        return this.iTermType;
    }

    public void setITermType(int termType) {
        this.iTermType = termType;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> decorationPrefix) {
        this.vDecorationPrefix = decorationPrefix;
    }

    public ArrayList<DecorationInfo> getVDecorationSuffix() {
        return this.vDecorationSuffix;
    }

    public void setVDecorationSuffix(ArrayList<DecorationInfo> decorationSuffix) {
        this.vDecorationSuffix = decorationSuffix;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> atSomeone) {
        this.vAtSomeone = atSomeone;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String avatar) {
        this.sAvatar = avatar;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int lessonId) {
        this.iLessonId = lessonId;
    }

    /**
     * No class check precedes the cast, so another type throws ClassCastException; otherwise all
     * thirteen fields must match, with the lists compared as whole objects.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MessageNotice messageNotice = (MessageNotice) obj;
        if (!JceUtil.equals(this.tUserInfo, messageNotice.tUserInfo) || !JceUtil.equals(this.lRoomId, messageNotice.lRoomId) || !JceUtil.equals((Object) this.sContent, (Object) messageNotice.sContent) || !JceUtil.equals(this.iShowMode, messageNotice.iShowMode) || !JceUtil.equals(this.tFormat, messageNotice.tFormat) || !JceUtil.equals(this.tBulletFormat, messageNotice.tBulletFormat) || !JceUtil.equals(this.iTermType, messageNotice.iTermType) || !JceUtil.equals((Object) this.vDecorationPrefix, (Object) messageNotice.vDecorationPrefix) || !JceUtil.equals((Object) this.vDecorationSuffix, (Object) messageNotice.vDecorationSuffix) || !JceUtil.equals((Object) this.vAtSomeone, (Object) messageNotice.vAtSomeone) || !JceUtil.equals(this.lPid, messageNotice.lPid) || !JceUtil.equals((Object) this.sAvatar, (Object) messageNotice.sAvatar) || !JceUtil.equals(this.iLessonId, messageNotice.iLessonId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy: nested structs and the three lists are shared between the clone and the
     * original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Each reference field is written only when non-null, leaving its tag absent; the five number
     * fields are always written.
     */
    public void writeTo(JceOutputStream output) {
        if (this.tUserInfo != null) {
            output.write(this.tUserInfo, 0);
        }
        output.write(this.lRoomId, 1);
        if (this.sContent != null) {
            output.write(this.sContent, 2);
        }
        output.write(this.iShowMode, 3);
        if (this.tFormat != null) {
            output.write(this.tFormat, 4);
        }
        if (this.tBulletFormat != null) {
            output.write(this.tBulletFormat, 5);
        }
        output.write(this.iTermType, 6);
        if (this.vDecorationPrefix != null) {
            output.write(this.vDecorationPrefix, 7);
        }
        if (this.vDecorationSuffix != null) {
            output.write(this.vDecorationSuffix, 8);
        }
        if (this.vAtSomeone != null) {
            output.write(this.vAtSomeone, 9);
        }
        output.write(this.lPid, 10);
        if (this.sAvatar != null) {
            output.write(this.sAvatar, 11);
        }
        output.write(this.iLessonId, 12);
    }

    /**
     * Every tag is optional; numeric reads pass the current value in along with the tag.
     */
    public void readFrom(JceInputStream input) {
        this.tUserInfo = (SenderInfo) input.read(cache_tUserInfo, 0, false);
        this.lRoomId = input.read(this.lRoomId, 1, false);
        this.sContent = input.readString(2, false);
        this.iShowMode = input.read(this.iShowMode, 3, false);
        this.tFormat = (ContentFormat) input.read(cache_tFormat, 4, false);
        this.tBulletFormat = (BulletFormat) input.read(cache_tBulletFormat, 5, false);
        this.iTermType = input.read(this.iTermType, 6, false);
        // The list reads return raw ArrayList values that are assigned without any element check,
        // so element types rest on the one-element prototypes.
        this.vDecorationPrefix = (ArrayList) input.read((Object) cache_vDecorationPrefix, 7, false);
        this.vDecorationSuffix = (ArrayList) input.read((Object) cache_vDecorationSuffix, 8, false);
        this.vAtSomeone = (ArrayList) input.read((Object) cache_vAtSomeone, 9, false);
        this.lPid = input.read(this.lPid, 10, false);
        this.sAvatar = input.readString(11, false);
        this.iLessonId = input.read(this.iLessonId, 12, false);
    }

    /**
     * Appends all thirteen fields in tag order at the given nesting level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tUserInfo, "tUserInfo");
        formatter.display(this.lRoomId, "lRoomId");
        formatter.display(this.sContent, "sContent");
        formatter.display(this.iShowMode, "iShowMode");
        formatter.display(this.tFormat, "tFormat");
        formatter.display(this.tBulletFormat, "tBulletFormat");
        formatter.display(this.iTermType, "iTermType");
        formatter.display(this.vDecorationPrefix, "vDecorationPrefix");
        formatter.display(this.vDecorationSuffix, "vDecorationSuffix");
        formatter.display(this.vAtSomeone, "vAtSomeone");
        formatter.display(this.lPid, "lPid");
        formatter.display(this.sAvatar, "sAvatar");
        formatter.display(this.iLessonId, "iLessonId");
    }
}

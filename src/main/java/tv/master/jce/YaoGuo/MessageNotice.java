package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Chat message notice with thirteen fields, numbered 0 to 12 in writeTo and readFrom. The
 * constructor's arguments follow that numbering, not the declaration order.
 */
public final class MessageNotice extends JceStruct implements Cloneable {
    /**
     * Shared static instances passed to readFrom for the struct fields 0, 4 and 5. Every
     * MessageNotice reads against these same objects.
     */
    static BulletFormat cache_tBulletFormat = new BulletFormat();
    static ContentFormat cache_tFormat = new ContentFormat();
    static SenderInfo cache_tUserInfo = new SenderInfo();
    static ArrayList<UidNickName> cache_vAtSomeone;
    /**
     * Only this list is created at its declaration; the other two cache lists are created in the
     * static block below.
     */
    static ArrayList<DecorationInfo> cache_vDecorationPrefix = new ArrayList<>();
    static ArrayList<DecorationInfo> cache_vDecorationSuffix;
    public BulletFormat tBulletFormat = null;
    public ContentFormat tFormat = null;
    public SenderInfo tUserInfo = null;
    public ArrayList<UidNickName> vAtSomeone = null;
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    public int iLessonId = 0;
    public int iShowMode = 0;
    public int iTermType = 0;
    public long lPid = 0;
    public long lRoomId = 0;
    public String sAvatar = "";
    public String sContent = "";

    static {
        // Static initializers run in source order, so the declaration above has already created
        // this list. Moving this block above the declarations would make this add throw
        // NullPointerException.
        cache_vDecorationPrefix.add(new DecorationInfo());
        // Each cache list ends up holding exactly one element before any readFrom call.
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
     * Structs and lists are stored by reference, not copied. Later changes to a passed list show
     * up in this notice.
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

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MessageNotice messageNotice = (MessageNotice) obj;
        // Equal only when all thirteen fields match. The string and list fields are passed as
        // Object.
        if (!e.a(this.tUserInfo, messageNotice.tUserInfo) || !e.a(this.lRoomId, messageNotice.lRoomId) || !e.a((Object) this.sContent, (Object) messageNotice.sContent) || !e.a(this.iShowMode, messageNotice.iShowMode) || !e.a(this.tFormat, messageNotice.tFormat) || !e.a(this.tBulletFormat, messageNotice.tBulletFormat) || !e.a(this.iTermType, messageNotice.iTermType) || !e.a((Object) this.vDecorationPrefix, (Object) messageNotice.vDecorationPrefix) || !e.a((Object) this.vDecorationSuffix, (Object) messageNotice.vDecorationSuffix) || !e.a((Object) this.vAtSomeone, (Object) messageNotice.vAtSomeone) || !e.a(this.lPid, messageNotice.lPid) || !e.a((Object) this.sAvatar, (Object) messageNotice.sAvatar) || !e.a(this.iLessonId, messageNotice.iLessonId)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        // If super.clone throws, null is returned unless assertions are enabled.
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * Null struct, string and list fields are skipped. The five number fields (lRoomId, iShowMode,
     * iTermType, lPid and iLessonId) are always written.
     */
    public void writeTo(d output) {
        if (this.tUserInfo != null) {
            output.a(this.tUserInfo, 0);
        }
        output.a(this.lRoomId, 1);
        if (this.sContent != null) {
            output.c(this.sContent, 2);
        }
        output.a(this.iShowMode, 3);
        if (this.tFormat != null) {
            output.a(this.tFormat, 4);
        }
        if (this.tBulletFormat != null) {
            output.a(this.tBulletFormat, 5);
        }
        output.a(this.iTermType, 6);
        if (this.vDecorationPrefix != null) {
            output.a(this.vDecorationPrefix, 7);
        }
        if (this.vDecorationSuffix != null) {
            output.a(this.vDecorationSuffix, 8);
        }
        if (this.vAtSomeone != null) {
            output.a(this.vAtSomeone, 9);
        }
        output.a(this.lPid, 10);
        if (this.sAvatar != null) {
            output.c(this.sAvatar, 11);
        }
        output.a(this.iLessonId, 12);
    }

    /**
     * Every field is replaced by the value read for its number, in the same 0 to 12 order that
     * writeTo uses.
     */
    public void readFrom(c input) {
        this.tUserInfo = (SenderInfo) input.b(cache_tUserInfo, 0, false);
        this.lRoomId = input.a(this.lRoomId, 1, false);
        this.sContent = input.a(2, false);
        this.iShowMode = input.a(this.iShowMode, 3, false);
        this.tFormat = (ContentFormat) input.b(cache_tFormat, 4, false);
        this.tBulletFormat = (BulletFormat) input.b(cache_tBulletFormat, 5, false);
        this.iTermType = input.a(this.iTermType, 6, false);
        // These ArrayList casts are unchecked, so the compiler does not verify the element types.
        this.vDecorationPrefix = (ArrayList) input.a((Object) cache_vDecorationPrefix, 7, false);
        this.vDecorationSuffix = (ArrayList) input.a((Object) cache_vDecorationSuffix, 8, false);
        this.vAtSomeone = (ArrayList) input.a((Object) cache_vAtSomeone, 9, false);
        this.lPid = input.a(this.lPid, 10, false);
        this.sAvatar = input.a(11, false);
        this.iLessonId = input.a(this.iLessonId, 12, false);
    }

    public void display(StringBuilder stringBuilder, int level) {
        b formatter = new b(stringBuilder, level);
        formatter.a(this.tUserInfo, "tUserInfo");
        formatter.a(this.lRoomId, "lRoomId");
        formatter.a(this.sContent, "sContent");
        formatter.a(this.iShowMode, "iShowMode");
        formatter.a(this.tFormat, "tFormat");
        formatter.a(this.tBulletFormat, "tBulletFormat");
        formatter.a(this.iTermType, "iTermType");
        formatter.a(this.vDecorationPrefix, "vDecorationPrefix");
        formatter.a(this.vDecorationSuffix, "vDecorationSuffix");
        formatter.a(this.vAtSomeone, "vAtSomeone");
        formatter.a(this.lPid, "lPid");
        formatter.a(this.sAvatar, "sAvatar");
        formatter.a(this.iLessonId, "iLessonId");
    }
}

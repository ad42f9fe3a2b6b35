/*
 * Holds one chat notice for a room and serializes it to and from the JCE tagged binary format.
 * Fields map to tags 0 through 10 in declaration order; writeTo and readFrom must use the same tag
 * for each field, and display lists them in that order as well. Object fields are written only
 * when non-null, while numeric fields are always written. readFrom reads every tag as not required
 * and relies on static prototype objects, created on first use and shared by all instances, to
 * tell the stream which type to build for struct and list tags.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MessageNotice extends JceStruct implements Cloneable {

    /**
     * Prototype used only by readFrom to give the decoder the type expected at tag 0.
     */
    static SenderInfo cache_tUserInfo;
    public SenderInfo tUserInfo = null;

    /**
     * Numeric fields default to zero and, unlike the object fields, are written even when zero.
     */
    public long lRoomId = 0L;

    public String sContent = "";

    public int iShowMode = 0;

    static ContentFormat cache_tFormat;
    public ContentFormat tFormat = null;

    static BulletFormat cache_tBulletFormat;
    public BulletFormat tBulletFormat = null;

    public int iTermType = 0;

    /**
     * Each list prototype holds a single sample element that gives the decoder the item type for
     * its tag.
     */
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    public ArrayList<DecorationInfo> vDecorationPrefix = null;

    static ArrayList<DecorationInfo> cache_vDecorationSuffix;
    public ArrayList<DecorationInfo> vDecorationSuffix = null;

    static ArrayList<UidNickName> cache_vAtSomeone;
    public ArrayList<UidNickName> vAtSomeone = null;

    public long lPid = 0L;

    /**
     * Returns the name qualified by the schema module, which differs from the Java package name
     * that fullClassName returns.
     */
    public String className() {
        return "YaoGuo.MessageNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.MessageNotice";
    }


    /**
     * Field initializers run before this body, so each setter just stores the default again; the
     * result has null objects and lists, empty content and zero numbers.
     */
    public MessageNotice() {
        setTUserInfo(this.tUserInfo);
        setLRoomId(this.lRoomId);
        setSContent(this.sContent);
        setIShowMode(this.iShowMode);
        setTFormat(this.tFormat);
        setTBulletFormat(this.tBulletFormat);
        setITermType(this.iTermType);
        setVDecorationPrefix(this.vDecorationPrefix);
        setVDecorationSuffix(this.vDecorationSuffix);
        setVAtSomeone(this.vAtSomeone);
        setLPid(this.lPid);
    }

    /**
     * Stores every argument through its setter as given, null included; the lists are kept by
     * reference.
     */
    public MessageNotice(SenderInfo tUserInfo, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, int iTermType, ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, ArrayList<UidNickName> vAtSomeone, long lPid) {
        setTUserInfo(tUserInfo);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setIShowMode(iShowMode);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setITermType(iTermType);
        setVDecorationPrefix(vDecorationPrefix);
        setVDecorationSuffix(vDecorationSuffix);
        setVAtSomeone(vAtSomeone);
        setLPid(lPid);
    }

    public SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIShowMode() {
        return this.iShowMode;
    }

    public void setIShowMode(int iShowMode) {
        this.iShowMode = iShowMode;
    }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) {
        this.tBulletFormat = tBulletFormat;
    }

    public int getITermType() {
        return this.iTermType;
    }

    public void setITermType(int iTermType) {
        this.iTermType = iTermType;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public ArrayList<DecorationInfo> getVDecorationSuffix() {
        return this.vDecorationSuffix;
    }

    public void setVDecorationSuffix(ArrayList<DecorationInfo> vDecorationSuffix) {
        this.vDecorationSuffix = vDecorationSuffix;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    /**
     * Equal only to another MessageNotice whose eleven fields all match under JceUtil.equals; the
     * class is final, so the getClass check never meets a subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageNotice t = (MessageNotice)o;
        return (JceUtil.equals(this.tUserInfo, t.tUserInfo))
            && (JceUtil.equals(this.lRoomId, t.lRoomId))
            && (JceUtil.equals(this.sContent, t.sContent))
            && (JceUtil.equals(this.iShowMode, t.iShowMode))
            && (JceUtil.equals(this.tFormat, t.tFormat))
            && (JceUtil.equals(this.tBulletFormat, t.tBulletFormat))
            && (JceUtil.equals(this.iTermType, t.iTermType))
            && (JceUtil.equals(this.vDecorationPrefix, t.vDecorationPrefix))
            && (JceUtil.equals(this.vDecorationSuffix, t.vDecorationSuffix))
            && (JceUtil.equals(this.vAtSomeone, t.vAtSomeone))
            && (JceUtil.equals(this.lPid, t.lPid));
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance, so equal notices hash
     * alike, as do all others.
     */
    public int hashCode() {
        try {
        throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
        ex.printStackTrace();
        }
      return 0;
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the assert fires when assertions
     * are enabled; otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert(false);
        }
        return o;
    }

    /**
     * The tag numbers here are the wire contract: changing one, or reusing it for another field,
     * breaks decoding by any peer using the old numbering.
     */
    public void writeTo(JceOutputStream _os) {
        // A null object field is left out of the stream entirely rather than written as empty.
        if (null != this.tUserInfo) {
            _os.write(this.tUserInfo, 0);
        }
        // Written unconditionally, so a zero room id travels as an explicit value.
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
        _os.write(this.iTermType, 6);
        if (null != this.vDecorationPrefix) {
            _os.write(this.vDecorationPrefix, 7);
        }
        if (null != this.vDecorationSuffix) {
            _os.write(this.vDecorationSuffix, 8);
        }
        if (null != this.vAtSomeone) {
            _os.write(this.vAtSomeone, 9);
        }
        _os.write(this.lPid, 10);
    }

    /**
     * Reads in ascending tag order, matching writeTo; the false argument marks each tag as not
     * required, so a missing tag does not throw.
     */
    public void readFrom(JceInputStream _is) {
        // Created once on the first call and reused by every later readFrom on any instance.
        if (null == cache_tUserInfo) {
            cache_tUserInfo = new SenderInfo();
        }
        this.setTUserInfo((SenderInfo) _is.read(cache_tUserInfo, 0, false));
        // The current field value is passed in as the fallback, so a stream without tag 1 leaves
        // the room id as it was, 0 after construction.
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setSContent(_is.readString(2, false));
        this.setIShowMode(_is.read(this.iShowMode, 3, false));
        if (null == cache_tFormat) {
            cache_tFormat = new ContentFormat();
        }
        this.setTFormat((ContentFormat) _is.read(cache_tFormat, 4, false));
        if (null == cache_tBulletFormat) {
            cache_tBulletFormat = new BulletFormat();
        }
        this.setTBulletFormat((BulletFormat) _is.read(cache_tBulletFormat, 5, false));
        this.setITermType(_is.read(this.iTermType, 6, false));
        // The single sample element tells the decoder what each item of tag 7 is; the suffix and
        // mention lists below follow the same pattern for tags 8 and 9.
        if (null == cache_vDecorationPrefix) {
            cache_vDecorationPrefix = new ArrayList<DecorationInfo>();
            DecorationInfo tmpDecorationInfo = new DecorationInfo();
            cache_vDecorationPrefix.add(tmpDecorationInfo);
        }
        this.setVDecorationPrefix((ArrayList<DecorationInfo>) _is.read(cache_vDecorationPrefix, 7, false));
        if (null == cache_vDecorationSuffix) {
            cache_vDecorationSuffix = new ArrayList<DecorationInfo>();
            DecorationInfo tmpDecorationInfo = new DecorationInfo();
            cache_vDecorationSuffix.add(tmpDecorationInfo);
        }
        this.setVDecorationSuffix((ArrayList<DecorationInfo>) _is.read(cache_vDecorationSuffix, 8, false));
        if (null == cache_vAtSomeone) {
            cache_vAtSomeone = new ArrayList<UidNickName>();
            UidNickName tmpUidNickName = new UidNickName();
            cache_vAtSomeone.add(tmpUidNickName);
        }
        this.setVAtSomeone((ArrayList<UidNickName>) _is.read(cache_vAtSomeone, 9, false));
        // Tag 10 is last; a stream that lacks it leaves lPid at its current value.
        this.setLPid(_is.read(this.lPid, 10, false));
    }

    /**
     * Appends a readable dump of each field, labelled by its name, to _os at indentation _level,
     * in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserInfo, "tUserInfo");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iShowMode, "iShowMode");
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.iTermType, "iTermType");
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.vAtSomeone, "vAtSomeone");
        _ds.display(this.lPid, "lPid");
    }
}

/*
 * Describes a message with an optional Banner, an int type code, a title, content, a position, a
 * show-once value, and version and platform strings, serialized as a Jce struct under tags 0 to 7.
 * The constructor, writeTo, readFrom, equals and display all take the fields in tag order, which
 * differs from the order in which the fields are declared. writeTo omits null objects and strings.
 * readFrom restores each tag and uses a static Banner template for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SysMessage extends JceStruct implements Cloneable {
    /**
     * A static template shared by every instance and passed to read for tag 0; the result is cast
     * to Banner.
     */
    static Banner cache_bannerData = new Banner();
    static int cache_msgType = 0;
    static int cache_pos = 0;
    /**
     * Declaration order is not tag order: bannerData (tag 0) and title (tag 2) are declared last,
     * so follow writeTo rather than this list when adding a field.
     */
    public int msgType = 0;
    public String content = "";
    public int pos = 0;
    public int showOnce = 0;
    public String version = "";
    public String platform = "";

    /**
     * Starts null, so a default message writes no tag 0, while its empty strings still produce
     * tags 2, 3, 6 and 7.
     */
    public Banner bannerData = null;
    public String title = "";

    public String className() {
        return "YaoGuo.SysMessage";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SysMessage";
    }

    public SysMessage() {
    }

    /**
     * Arguments run in tag order 0 to 7. bannerData and the strings are stored as given, so a null
     * here means that tag is omitted on write.
     */
    public SysMessage(Banner bannerData, int msgType, String title, String content, int pos, int showOnce, String version, String platform) {
        this.bannerData = bannerData;
        this.msgType = msgType;
        this.title = title;
        this.content = content;
        this.pos = pos;
        this.showOnce = showOnce;
        this.version = version;
        this.platform = platform;
    }

    public Banner getBannerData() {
        return this.bannerData;
    }

    public void setBannerData(Banner bannerData) {
        this.bannerData = bannerData;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPos() {
        return this.pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getShowOnce() {
        return this.showOnce;
    }

    public void setShowOnce(int showOnce) {
        this.showOnce = showOnce;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SysMessage t = (SysMessage) o;
        if (JceUtil.equals(this.bannerData, t.bannerData) && JceUtil.equals(this.msgType, t.msgType) && JceUtil.equals((Object) this.title, (Object) t.title) && JceUtil.equals((Object) this.content, (Object) t.content) && JceUtil.equals(this.pos, t.pos) && JceUtil.equals(this.showOnce, t.showOnce) && JceUtil.equals((Object) this.version, (Object) t.version) && JceUtil.equals((Object) this.platform, (Object) t.platform)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Writes tags 0 to 7 in order. bannerData, title, content, version and platform are each
     * skipped when null, while msgType, pos and showOnce are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.bannerData != null) {
            _os.write(this.bannerData, 0);
        }
        _os.write(this.msgType, 1);
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        if (this.content != null) {
            _os.write(this.content, 3);
        }
        _os.write(this.pos, 4);
        _os.write(this.showOnce, 5);
        if (this.version != null) {
            _os.write(this.version, 6);
        }
        if (this.platform != null) {
            _os.write(this.platform, 7);
        }
    }

    /**
     * Mirrors writeTo tag for tag. The primitive reads pass the current field value as their first
     * argument, while the strings come from readString and the banner from the shared template,
     * with no per-instance value passed in.
     */
    public void readFrom(JceInputStream _is) {
        this.bannerData = (Banner) _is.read(cache_bannerData, 0, false);
        this.msgType = _is.read(this.msgType, 1, false);
        this.title = _is.readString(2, false);
        this.content = _is.readString(3, false);
        this.pos = _is.read(this.pos, 4, false);
        this.showOnce = _is.read(this.showOnce, 5, false);
        this.version = _is.readString(6, false);
        this.platform = _is.readString(7, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.bannerData, "bannerData");
        _ds.display(this.msgType, "msgType");
        _ds.display(this.title, "title");
        _ds.display(this.content, "content");
        _ds.display(this.pos, "pos");
        _ds.display(this.showOnce, "showOnce");
        _ds.display(this.version, "version");
        _ds.display(this.platform, "platform");
    }
}

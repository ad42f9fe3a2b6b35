/*
 * Holds the eleven fields of a request to change a live draw and converts them to and from the
 * tagged Jce binary format. writeTo emits each field under a fixed tag from 0 to 10, and readFrom
 * reads the same tags back in the same order, so both methods and the peer on the other end must
 * agree on every tag number. Instances are plain mutable holders: the constructor and setters
 * assign fields directly, and equals, clone and display all walk the same field list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class EditLiveDrawReq extends JceStruct implements Cloneable {
    /**
     * Static template that readFrom hands to the stream so tag 0 is decoded as a UserId structure;
     * one object serves every instance of the class.
     */
    static UserId cache_tId = new UserId();
    static int cache_drawType = 0;
    static int cache_shareType = 0;
    /**
     * Stays null until set or read; while null, writeTo leaves tag 0 out of the output instead of
     * writing it.
     */
    public UserId tId = null;
    public long drawId = 0;
    public String prizeName = "";
    public int prizeCount = 0;
    public int drawType = 0;
    public int userScope = 0;
    public int duration = 0;
    public String bullet = "";
    public int giftId = 0;
    public int giftCount = 0;
    public int shareType = 0;

    public String className() {
        return "YaoGuo.EditLiveDrawReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EditLiveDrawReq";
    }

    public EditLiveDrawReq() {
    }

    public EditLiveDrawReq(UserId tId, long drawId, String prizeName, int prizeCount, int drawType, int userScope, int duration, String bullet, int giftId, int giftCount, int shareType) {
        this.tId = tId;
        this.drawId = drawId;
        this.prizeName = prizeName;
        this.prizeCount = prizeCount;
        this.drawType = drawType;
        this.userScope = userScope;
        this.duration = duration;
        this.bullet = bullet;
        this.giftId = giftId;
        this.giftCount = giftCount;
        this.shareType = shareType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getDrawId() {
        return this.drawId;
    }

    public void setDrawId(long drawId) {
        this.drawId = drawId;
    }

    public String getPrizeName() {
        return this.prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getPrizeCount() {
        return this.prizeCount;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    public int getDrawType() {
        return this.drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public int getUserScope() {
        return this.userScope;
    }

    public void setUserScope(int userScope) {
        this.userScope = userScope;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBullet() {
        return this.bullet;
    }

    public void setBullet(String bullet) {
        this.bullet = bullet;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftCount() {
        return this.giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getShareType() {
        return this.shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * Compares every field through JceUtil.equals, so two requests are equal only when all eleven
     * values match. The argument must be null or an EditLiveDrawReq, because the cast below throws
     * ClassCastException for any other type.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EditLiveDrawReq t = (EditLiveDrawReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.drawId, t.drawId) || !JceUtil.equals((Object) this.prizeName, (Object) t.prizeName) || !JceUtil.equals(this.prizeCount, t.prizeCount) || !JceUtil.equals(this.drawType, t.drawType) || !JceUtil.equals(this.userScope, t.userScope) || !JceUtil.equals(this.duration, t.duration) || !JceUtil.equals((Object) this.bullet, (Object) t.bullet) || !JceUtil.equals(this.giftId, t.giftId) || !JceUtil.equals(this.giftCount, t.giftCount) || !JceUtil.equals(this.shareType, t.shareType)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it builds and
     * catches itself, so all instances share one hash and land in one bucket of a hash-based
     * collection.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy: numbers are copied and strings are shared but immutable,
     * while the copy and the original point at the same UserId, so a change made to that object
     * through one shows in the other. The catch branch cannot run because the class implements
     * Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Writes fields in tag order 0 to 10; reference fields that are null are skipped so their tag
     * is absent, while the numeric fields are always written, zero included. Any tag changed here
     * must also change in readFrom and on the peer.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.drawId, 1);
        if (this.prizeName != null) {
            _os.write(this.prizeName, 2);
        }
        _os.write(this.prizeCount, 3);
        _os.write(this.drawType, 4);
        _os.write(this.userScope, 5);
        _os.write(this.duration, 6);
        if (this.bullet != null) {
            _os.write(this.bullet, 7);
        }
        _os.write(this.giftId, 8);
        _os.write(this.giftCount, 9);
        _os.write(this.shareType, 10);
    }

    /**
     * Every read passes false for required, so a missing tag does not fail the decode. Numeric
     * reads pass the current field value as the default, so on a freshly built object a tag absent
     * from the stream leaves that field at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.drawId = _is.read(this.drawId, 1, false);
        this.prizeName = _is.readString(2, false);
        this.prizeCount = _is.read(this.prizeCount, 3, false);
        this.drawType = _is.read(this.drawType, 4, false);
        this.userScope = _is.read(this.userScope, 5, false);
        this.duration = _is.read(this.duration, 6, false);
        this.bullet = _is.readString(7, false);
        this.giftId = _is.read(this.giftId, 8, false);
        this.giftCount = _is.read(this.giftCount, 9, false);
        this.shareType = _is.read(this.shareType, 10, false);
    }

    /**
     * Appends a labelled entry for each field to the builder at the given indent level, in the
     * same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.drawId, "drawId");
        _ds.display(this.prizeName, "prizeName");
        _ds.display(this.prizeCount, "prizeCount");
        _ds.display(this.drawType, "drawType");
        _ds.display(this.userScope, "userScope");
        _ds.display(this.duration, "duration");
        _ds.display(this.bullet, "bullet");
        _ds.display(this.giftId, "giftId");
        _ds.display(this.giftCount, "giftCount");
        _ds.display(this.shareType, "shareType");
    }
}

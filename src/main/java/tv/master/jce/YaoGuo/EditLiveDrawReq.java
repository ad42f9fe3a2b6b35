package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request carrying the editable settings of a live draw. Each field travels under a fixed tag,
 * from tId at 0 through shareType at 10, and writeTo and readFrom must use the same numbers.
 */
public final class EditLiveDrawReq extends JceStruct implements Cloneable {
    /**
     * One template instance shared by every EditLiveDrawReq; readFrom passes it to the reader for
     * tag 0.
     */
    static UserId cache_tId = new UserId();
    static int cache_drawType = 0;
    static int cache_shareType = 0;
    /**
     * Unlike the string fields, which start as "", tId starts null, so writeTo leaves out tag 0
     * until a UserId is set.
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
     * Compares all eleven fields. Strings are passed as Object to pick the object comparison.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EditLiveDrawReq t = (EditLiveDrawReq) o;
        if (!e.a(this.tId, t.tId) || !e.a(this.drawId, t.drawId) || !e.a((Object) this.prizeName, (Object) t.prizeName) || !e.a(this.prizeCount, t.prizeCount) || !e.a(this.drawType, t.drawType) || !e.a(this.userScope, t.userScope) || !e.a(this.duration, t.duration) || !e.a((Object) this.bullet, (Object) t.bullet) || !e.a(this.giftId, t.giftId) || !e.a(this.giftCount, t.giftCount) || !e.a(this.shareType, t.shareType)) {
            return false;
        }
        return true;
    }

    /**
     * Always returns 0, which stays consistent with equals. Each call also prints a stack trace.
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
     * Shallow copy from Object.clone: the copy shares the same tId object, so changes to its
     * contents show through both copies.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not reached; with assertions
            // disabled it would return null.
            assert false;
            return null;
        }
    }

    /**
     * Null references are skipped rather than written, so tags 0, 2 and 7 may be absent from the
     * output; the eight primitive fields are always written.
     */
    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a(this.tId, 0);
        }
        _os.a(this.drawId, 1);
        if (this.prizeName != null) {
            _os.c(this.prizeName, 2);
        }
        _os.a(this.prizeCount, 3);
        _os.a(this.drawType, 4);
        _os.a(this.userScope, 5);
        _os.a(this.duration, 6);
        if (this.bullet != null) {
            _os.c(this.bullet, 7);
        }
        _os.a(this.giftId, 8);
        _os.a(this.giftCount, 9);
        _os.a(this.shareType, 10);
    }

    /**
     * The tag numbers mirror writeTo one for one. Renumbering a field means changing both methods.
     */
    public void readFrom(c _is) {
        this.tId = (UserId) _is.b(cache_tId, 0, false);
        this.drawId = _is.a(this.drawId, 1, false);
        this.prizeName = _is.a(2, false);
        this.prizeCount = _is.a(this.prizeCount, 3, false);
        this.drawType = _is.a(this.drawType, 4, false);
        this.userScope = _is.a(this.userScope, 5, false);
        this.duration = _is.a(this.duration, 6, false);
        this.bullet = _is.a(7, false);
        this.giftId = _is.a(this.giftId, 8, false);
        this.giftCount = _is.a(this.giftCount, 9, false);
        this.shareType = _is.a(this.shareType, 10, false);
    }

    /**
     * Appends every field under its own name at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.drawId, "drawId");
        _ds.a(this.prizeName, "prizeName");
        _ds.a(this.prizeCount, "prizeCount");
        _ds.a(this.drawType, "drawType");
        _ds.a(this.userScope, "userScope");
        _ds.a(this.duration, "duration");
        _ds.a(this.bullet, "bullet");
        _ds.a(this.giftId, "giftId");
        _ds.a(this.giftCount, "giftCount");
        _ds.a(this.shareType, "shareType");
    }
}

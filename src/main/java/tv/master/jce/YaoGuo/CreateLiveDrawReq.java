/*
 * Request body for creating a live draw, encoded as a Jce struct of thirteen fields on tags 0
 * through 12. The fields are declared in alphabetical order, but the constructor, equals, writeTo,
 * readFrom and display all follow tag order, from the UserId on tag 0 to shareType on tag 12. The
 * nested UserId is decoded through the static cache_tId prototype, and no tag is required on read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CreateLiveDrawReq extends JceStruct implements Cloneable {
    /**
     * Static prototype passed to readFrom for tag 0; one object is shared by every instance of
     * this class.
     */
    static UserId cache_tId = new UserId();
    static int cache_drawType = 0;
    static int cache_shareType = 0;
    public long drawId = 0;
    public String bullet = "";
    public int drawType = 0;
    public int duration = 0;
    public int giftCount = 0;
    public int giftId = 0;
    public int lessonId = 0;
    public int prizeCount = 0;
    public String prizeName = "";
    public long roomId = 0;
    public int shareType = 0;
    /**
     * Null by default, and writeTo skips tag 0 while it stays null.
     */
    public UserId tId = null;
    public int userScope = 0;

    public String className() {
        return "YaoGuo.CreateLiveDrawReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CreateLiveDrawReq";
    }

    public CreateLiveDrawReq() {
    }

    /**
     * Parameters follow tag order 0 to 12, not the order in which the fields are declared, so
     * positional callers must match this list exactly.
     */
    public CreateLiveDrawReq(UserId tId, long roomId, int lessonId, long drawId, String prizeName, int prizeCount, int drawType, int userScope, int duration, String bullet, int giftId, int giftCount, int shareType) {
        this.tId = tId;
        this.roomId = roomId;
        this.lessonId = lessonId;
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

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateLiveDrawReq t = (CreateLiveDrawReq) o;
        // Compares all thirteen fields in tag order through JceUtil.equals. Two requests that
        // differ only in giftCount, say 1 versus 2, are unequal.
        if (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.roomId, t.roomId) && JceUtil.equals(this.lessonId, t.lessonId) && JceUtil.equals(this.drawId, t.drawId) && JceUtil.equals(this.prizeName, t.prizeName) && JceUtil.equals(this.prizeCount, t.prizeCount) && JceUtil.equals(this.drawType, t.drawType) && JceUtil.equals(this.userScope, t.userScope) && JceUtil.equals(this.duration, t.duration) && JceUtil.equals(this.bullet, t.bullet) && JceUtil.equals(this.giftId, t.giftId) && JceUtil.equals(this.giftCount, t.giftCount) && JceUtil.equals(this.shareType, t.shareType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the original share the same tId object, so a change made
            // to that UserId through one is seen by the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The reference fields tId, prizeName and bullet are written only when non-null. The ten
        // numeric fields are always written, even at 0.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // roomId and drawId are written as long values on tags 1 and 3, while the other numbers
        // are int.
        _os.write(this.roomId, 1);
        _os.write(this.lessonId, 2);
        _os.write(this.drawId, 3);
        if (this.prizeName != null) {
            _os.write(this.prizeName, 4);
        }
        _os.write(this.prizeCount, 5);
        _os.write(this.drawType, 6);
        _os.write(this.userScope, 7);
        _os.write(this.duration, 8);
        if (this.bullet != null) {
            _os.write(this.bullet, 9);
        }
        _os.write(this.giftId, 10);
        _os.write(this.giftCount, 11);
        // shareType closes the struct at tag 12. A new field needs a tag of 13 or higher so it
        // does not collide with an existing tag.
        _os.write(this.shareType, 12);
    }

    public void readFrom(JceInputStream _is) {
        // Reads every tag as optional. Each numeric read passes the field's current value as the
        // fallback for when its tag is absent.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.roomId = _is.read(this.roomId, 1, false);
        this.lessonId = _is.read(this.lessonId, 2, false);
        this.drawId = _is.read(this.drawId, 3, false);
        // Tag numbers here must stay in step with writeTo; if prizeName were read from tag 9, it
        // would receive the bullet text.
        this.prizeName = _is.readString(4, false);
        this.prizeCount = _is.read(this.prizeCount, 5, false);
        this.drawType = _is.read(this.drawType, 6, false);
        this.userScope = _is.read(this.userScope, 7, false);
        this.duration = _is.read(this.duration, 8, false);
        this.bullet = _is.readString(9, false);
        this.giftId = _is.read(this.giftId, 10, false);
        this.giftCount = _is.read(this.giftCount, 11, false);
        this.shareType = _is.read(this.shareType, 12, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Prints each field by name at indentation _level, in the same tag order that writeTo
        // uses.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.lessonId, "lessonId");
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

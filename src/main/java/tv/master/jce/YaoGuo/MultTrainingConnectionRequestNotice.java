/*
 * Pairs a room id with two URL strings and encodes them as JCE tags 0, 1 and 2. writeTo always
 * writes the room id and writes each string only when it is non-null. readFrom reads all three
 * tags as optional. equals compares all three fields, and clone returns a shallow copy.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingConnectionRequestNotice extends JceStruct implements Cloneable {
    public long roomId = 0;
    /**
     * Both URLs default to the empty string, so a default instance writes all three tags.
     */
    public String pushUrl = "";
    public String pullUrl = "";

    public String className() {
        return "YaoGuo.MultTrainingConnectionRequestNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingConnectionRequestNotice";
    }

    public MultTrainingConnectionRequestNotice() {
    }

    /**
     * Takes the strings as given; a null here makes writeTo leave out that string's tag.
     */
    public MultTrainingConnectionRequestNotice(long roomId, String pushUrl, String pullUrl) {
        this.roomId = roomId;
        this.pushUrl = pushUrl;
        this.pullUrl = pullUrl;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPullUrl() {
        return this.pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MultTrainingConnectionRequestNotice t = (MultTrainingConnectionRequestNotice) o;
        // The casts select the Object overload of JceUtil.equals for the two strings; roomId goes
        // through the long overload.
        if (!JceUtil.equals(this.roomId, t.roomId) || !JceUtil.equals((Object) this.pushUrl, (Object) t.pushUrl) || !JceUtil.equals((Object) this.pullUrl, (Object) t.pullUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        String pushUrlValue = this.pushUrl;
        // For example, with pushUrl null and pullUrl set, the output holds tags 0 and 2 only.
        if (pushUrlValue != null) {
            _os.write(pushUrlValue, 1);
        }
        String pullUrlValue = this.pullUrl;
        if (pullUrlValue != null) {
            _os.write(pullUrlValue, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // roomId falls back to its current value when tag 0 is absent, while the two strings are
        // read with no fallback passed in.
        this.roomId = _is.read(this.roomId, 0, false);
        this.pushUrl = _is.readString(1, false);
        this.pullUrl = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints the room id and both URLs by name, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.pushUrl, "pushUrl");
        _ds.display(this.pullUrl, "pullUrl");
    }
}

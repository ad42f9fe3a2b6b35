/*
 * Reports a change to a room's joined users. It carries the room id, one user's id, avatar and
 * nick, two short fields op and show, and a join count. All seven fields travel as optional JCE
 * tags 0 to 6 in declaration order, and writeTo drops only the two strings, and only when they are
 * null. readFrom walks the same tags, so a new field needs the next free tag in both methods, as
 * well as entries in display and equals.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingJoinUserUpdateNotice extends JceStruct implements Cloneable {
    public MultTrainingJoinUserUpdateNotice() {
    }

    /**
     * The arguments are in tag order. op and show are shorts, so int values need an explicit cast
     * at the call site.
     */
    public MultTrainingJoinUserUpdateNotice(long roomId, long uid, String avatar, short op, String nick, short show, int joinCount) {
        this.roomId = roomId;
        this.uid = uid;
        this.avatar = avatar;
        this.op = op;
        this.nick = nick;
        this.show = show;
        this.joinCount = joinCount;
    }

    public String className() {
        return "YaoGuo.MultTrainingJoinUserUpdateNotice";
    }

    /**
     * All seven fields are copied. The only references are Strings, so nothing in the clone can be
     * changed through the original.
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

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.uid, "uid");
        displayer.display(this.avatar, "avatar");
        displayer.display(this.op, "op");
        displayer.display(this.nick, "nick");
        displayer.display(this.show, "show");
        displayer.display(this.joinCount, "joinCount");
    }

    /**
     * The comparison stops at the first differing field, checking in tag order from roomId to
     * joinCount.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingJoinUserUpdateNotice multTrainingJoinUserUpdateNotice = (MultTrainingJoinUserUpdateNotice) obj;
        return JceUtil.equals(this.roomId, multTrainingJoinUserUpdateNotice.roomId) && JceUtil.equals(this.uid, multTrainingJoinUserUpdateNotice.uid) && JceUtil.equals((Object) this.avatar, (Object) multTrainingJoinUserUpdateNotice.avatar) && JceUtil.equals(this.op, multTrainingJoinUserUpdateNotice.op) && JceUtil.equals((Object) this.nick, (Object) multTrainingJoinUserUpdateNotice.nick) && JceUtil.equals(this.show, multTrainingJoinUserUpdateNotice.show) && JceUtil.equals(this.joinCount, multTrainingJoinUserUpdateNotice.joinCount);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice";
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getJoinCount() {
        return this.joinCount;
    }

    public String getNick() {
        return this.nick;
    }

    public short getOp() {
        return this.op;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public short getShow() {
        return this.show;
    }

    public long getUid() {
        return this.uid;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Primitive reads keep their current value when a tag is missing. The two string reads take no
     * default, so avatar and nick follow readString's result for an absent optional tag.
     */
    public void readFrom(JceInputStream inputStream) {
        this.roomId = inputStream.read(this.roomId, 0, false);
        this.uid = inputStream.read(this.uid, 1, false);
        this.avatar = inputStream.readString(2, false);
        this.op = inputStream.read(this.op, 3, false);
        this.nick = inputStream.readString(4, false);
        this.show = inputStream.read(this.show, 5, false);
        this.joinCount = inputStream.read(this.joinCount, 6, false);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOp(short op) {
        this.op = op;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setShow(short show) {
        this.show = show;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Example: roomId 7, uid 9, avatar null, op 1, nick "a", show 0 and joinCount 2 write tags 0,
     * 1, 3, 4, 5 and 6, skipping only tag 2. Zero values such as show are still written.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.roomId, 0);
        outputStream.write(this.uid, 1);
        if (this.avatar != null) {
            outputStream.write(this.avatar, 2);
        }
        outputStream.write(this.op, 3);
        if (this.nick != null) {
            outputStream.write(this.nick, 4);
        }
        outputStream.write(this.show, 5);
        outputStream.write(this.joinCount, 6);
    }

    /**
     * These defaults apply to objects built with the no-argument constructor. Both strings start
     * empty rather than null, so they are written unless set to null.
     */
    public long roomId = 0L;
    public long uid = 0L;
    public String avatar = "";
    public short op = 0;
    public String nick = "";
    public short show = 0;
    public int joinCount = 0;
}

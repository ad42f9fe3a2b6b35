/*
 * Packs a UserId and nine numeric values (three long, six int) into a JCE struct on tags 0 to 9.
 * writeTo emits them in ascending tag order and omits only tId when it is null. readFrom reads the
 * same ten tags back, using the static cache_tId object for tag 0. equals demands that every field
 * match, and display prints the fields in tag order under their own names. The context field has
 * the same name and long type as the one in ConsumeGiftRsp, and both sit on tag 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ConsumeGiftReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.ConsumeGiftReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ConsumeGiftReq";
    }

    /**
     * One static UserId, handed to reader.read for tag 0 by every instance's readFrom.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * context, pid and roomId are long while the other six numbers are int. Changing a field's
     * Java type changes which write and read overloads handle it.
     */
    public long context = 0;
    public long pid = 0;
    public long roomId = 0;
    public int lessonId = 0;
    public int giftId = 0;
    public int giftCount = 0;
    public int payType = 0;
    public int itemType = 0;
    public int terminalType = 0;

    public ConsumeGiftReq() {
    }

    /**
     * Takes all ten fields in tag order with tId first, so each argument's position matches the
     * tag its value is written under.
     */
    public ConsumeGiftReq(UserId tId, long context, long pid, long roomId, int lessonId, int giftId, int giftCount, int payType, int itemType, int terminalType) {
        this.tId = tId;
        this.context = context;
        this.pid = pid;
        this.roomId = roomId;
        this.lessonId = lessonId;
        this.giftId = giftId;
        this.giftCount = giftCount;
        this.payType = payType;
        this.itemType = itemType;
        this.terminalType = terminalType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getContext() {
        return this.context;
    }

    public void setContext(long context) {
        this.context = context;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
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

    public int getPayType() {
        return this.payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            return false;
        }
        ConsumeGiftReq consumeGiftReq = (ConsumeGiftReq) obj;
        // Ten comparisons are joined with &&, so a single mismatch, say giftCount 1 versus 10,
        // makes the result false even when the other nine match.
        if (!(JceUtil.equals(this.tId, consumeGiftReq.tId) && JceUtil.equals(this.context, consumeGiftReq.context) && JceUtil.equals(this.pid, consumeGiftReq.pid) && JceUtil.equals(this.roomId, consumeGiftReq.roomId) && JceUtil.equals(this.lessonId, consumeGiftReq.lessonId) && JceUtil.equals(this.giftId, consumeGiftReq.giftId) && JceUtil.equals(this.giftCount, consumeGiftReq.giftCount) && JceUtil.equals(this.payType, consumeGiftReq.payType) && JceUtil.equals(this.itemType, consumeGiftReq.itemType) && JceUtil.equals(this.terminalType, consumeGiftReq.terminalType))) {
            result = false;
        }
        return result;
    }


    // No key fields are defined, so every instance hashes to 0.
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // Only tId can be absent from the output. The nine numbers are written even when zero, so
        // a default request still carries tags 1 to 9.
        if (this.tId != null) {
            writer.write(this.tId, 0);
        }
        // Tags follow declaration order: context 1, pid 2, roomId 3, lessonId 4, giftId 5,
        // giftCount 6, payType 7, itemType 8 and terminalType 9.
        writer.write(this.context, 1);
        writer.write(this.pid, 2);
        writer.write(this.roomId, 3);
        writer.write(this.lessonId, 4);
        writer.write(this.giftId, 5);
        writer.write(this.giftCount, 6);
        writer.write(this.payType, 7);
        writer.write(this.itemType, 8);
        writer.write(this.terminalType, 9);
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Each read mirrors the writeTo line with the same tag. A new field needs a tag number
        // added to both methods, and renumbering existing tags would make previously written data
        // land in different fields.
        this.tId = (UserId) reader.read(cache_tId, 0, false);
        this.context = reader.read(this.context, 1, false);
        this.pid = reader.read(this.pid, 2, false);
        this.roomId = reader.read(this.roomId, 3, false);
        this.lessonId = reader.read(this.lessonId, 4, false);
        this.giftId = reader.read(this.giftId, 5, false);
        this.giftCount = reader.read(this.giftCount, 6, false);
        this.payType = reader.read(this.payType, 7, false);
        this.itemType = reader.read(this.itemType, 8, false);
        this.terminalType = reader.read(this.terminalType, 9, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.context, "context");
        formatter.display(this.pid, "pid");
        formatter.display(this.roomId, "roomId");
        formatter.display(this.lessonId, "lessonId");
        formatter.display(this.giftId, "giftId");
        formatter.display(this.giftCount, "giftCount");
        formatter.display(this.payType, "payType");
        formatter.display(this.itemType, "itemType");
        formatter.display(this.terminalType, "terminalType");
    }
}

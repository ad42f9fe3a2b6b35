/*
 * Notice struct with a room id at tag 0 and a presenter nickname at tag 1. writeTo writes them,
 * readFrom reads them back from the same tags, and display prints them. equals compares both
 * fields in that order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class StartMultTrainingNotice extends JceStruct implements Cloneable {
    /**
     * Defaults to an empty string, so a notice made with the no-argument constructor still writes
     * tag 1.
     */
    public String presenterNick = "";
    public long roomId = 0;

    public StartMultTrainingNotice() {
    }

    /**
     * Takes roomId first to match its tag 0, even though presenterNick is declared first.
     */
    public StartMultTrainingNotice(long roomId, String presenterNick) {
        this.roomId = roomId;
        this.presenterNick = presenterNick;
    }

    public String className() {
        return "YaoGuo.StartMultTrainingNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.StartMultTrainingNotice";
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getPresenterNick() {
        return this.presenterNick;
    }

    public void setPresenterNick(String presenterNick) {
        this.presenterNick = presenterNick;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        StartMultTrainingNotice startMultTrainingNotice = (StartMultTrainingNotice) obj;
        // The nickname is cast to Object so the Object overload of JceUtil.equals is used.
        return JceUtil.equals(this.roomId, startMultTrainingNotice.roomId) && JceUtil.equals((Object) this.presenterNick, (Object) startMultTrainingNotice.presenterNick);
    }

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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // roomId is a long and always written; presenterNick is written only when non-null, so a
        // null nickname yields a struct with tag 0 alone.
        output.write(this.roomId, 0);
        if (this.presenterNick != null) {
            output.write(this.presenterNick, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags match writeTo; the nickname comes from readString and replaces the empty default.
        this.roomId = input.read(this.roomId, 0, false);
        this.presenterNick = input.readString(1, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.roomId, "roomId");
        formatter.display(this.presenterNick, "presenterNick");
    }
}

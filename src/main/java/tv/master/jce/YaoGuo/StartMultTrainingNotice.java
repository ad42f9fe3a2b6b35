package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * roomId is number 0 and presenterNick 1, the reverse of the declaration order.
 */
public final class StartMultTrainingNotice extends JceStruct implements Cloneable {
    /**
     * Defaults to "", so only an explicit null makes writeTo skip number 1.
     */
    public String presenterNick = "";
    public long roomId = 0;

    public StartMultTrainingNotice() {
    }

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
        return e.a(this.roomId, startMultTrainingNotice.roomId) && e.a((Object) this.presenterNick, (Object) startMultTrainingNotice.presenterNick);
    }

    @Override
    public int hashCode() {
        // Always returns 0 and prints a stack trace on each call.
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
    public void writeTo(d output) {
        output.a(this.roomId, 0);
        if (this.presenterNick != null) {
            output.c(this.presenterNick, 1);
        }
    }

    @Override
    public void readFrom(c input) {
        // Numbers must match writeTo: roomId 0, presenterNick 1.
        this.roomId = input.a(this.roomId, 0, false);
        this.presenterNick = input.a(1, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        b formatter = new b(stringBuilder, level);
        formatter.a(this.roomId, "roomId");
        formatter.a(this.presenterNick, "presenterNick");
    }
}

package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * actionType is a String here, while ExpectedPunishActionType declares int constants.
 */
public final class ExpectedPunishAction extends JceStruct implements Cloneable {
    public String actionType = "";
    public String reason = "";
    public int time = 0;

    public String className() {
        return "YaoGuo.ExpectedPunishAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ExpectedPunishAction";
    }

    public ExpectedPunishAction() {
    }

    public ExpectedPunishAction(String actionType, String reason, int time) {
        this.actionType = actionType;
        this.reason = reason;
        this.time = time;
    }

    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ExpectedPunishAction expectedPunishAction = (ExpectedPunishAction) obj;
        return e.a((Object) this.actionType, (Object) expectedPunishAction.actionType) && e.a((Object) this.reason, (Object) expectedPunishAction.reason) && e.a(this.time, expectedPunishAction.time);
    }

    /**
     * Every instance hashes to 0 and each call prints a stack trace.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d out) {
        // actionType is passed without a null check, unlike reason.
        out.c(this.actionType, 0);
        if (this.reason != null) {
            out.c(this.reason, 1);
        }
        out.a(this.time, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        // actionType is the one read passing true; reason and time pass false.
        this.actionType = in.a(0, true);
        this.reason = in.a(1, false);
        this.time = in.a(this.time, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        b printer = new b(builder, level);
        printer.a(this.actionType, "actionType");
        printer.a(this.reason, "reason");
        printer.a(this.time, "time");
    }
}

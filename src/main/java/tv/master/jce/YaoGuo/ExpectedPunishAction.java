/*
 * Describes one punishment to apply as a JCE struct: an action type string, a reason and an int
 * time on tags 0 to 2. actionType is written with no null check and read as required, so every
 * encoded instance must carry tag 0. The reason may be absent, and time falls back to its current
 * value.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ExpectedPunishAction extends JceStruct implements Cloneable {
    /**
     * Required on the wire; it starts empty, so a default instance still writes tag 0.
     */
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
        return JceUtil.equals((Object) this.actionType, (Object) expectedPunishAction.actionType) && JceUtil.equals((Object) this.reason, (Object) expectedPunishAction.reason) && JceUtil.equals(this.time, expectedPunishAction.time);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Returns 0 for every instance, after printing a stack trace, since no key fields are
        // defined.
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
            // All fields are Strings or an int, so the shallow copy is independent of the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // No null check here, unlike reason, because readFrom requires tag 0 to be present.
        out.write(this.actionType, 0);
        if (this.reason != null) {
            out.write(this.reason, 1);
        }
        out.write(this.time, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // The true flag marks tag 0 as required, while tags 1 and 2 are optional.
        this.actionType = in.readString(0, true);
        this.reason = in.readString(1, false);
        this.time = in.read(this.time, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer printer = new JceDisplayer(builder, level);
        printer.display(this.actionType, "actionType");
        printer.display(this.reason, "reason");
        printer.display(this.time, "time");
    }
}

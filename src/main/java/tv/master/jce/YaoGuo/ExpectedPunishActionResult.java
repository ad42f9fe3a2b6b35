/*
 * Reports the outcome of one punishment action as a JCE struct, with the action type string on tag
 * 0 and an int result on tag 1. Both tags are written unconditionally and read as required, so
 * neither may be missing from the input. display prints the two fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ExpectedPunishActionResult extends JceStruct implements Cloneable {
    public String actionType = "";
    /**
     * Starts at 0, and is written on tag 1 even at that value.
     */
    public int result = 0;

    public String className() {
        return "YaoGuo.ExpectedPunishActionResult";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ExpectedPunishActionResult";
    }

    public ExpectedPunishActionResult() {
    }

    public ExpectedPunishActionResult(String actionType, int result) {
        this.actionType = actionType;
        this.result = result;
    }

    public String getActionType() {
        return this.actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ExpectedPunishActionResult expectedPunishActionResult = (ExpectedPunishActionResult) obj;
        return JceUtil.equals((Object) this.actionType, (Object) expectedPunishActionResult.actionType) && JceUtil.equals(this.result, expectedPunishActionResult.result);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every instance hashes to 0, after a stack trace is printed, because no key fields are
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
            // The shallow copy shares only an immutable String, so it is independent of the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // Both fields are written with no null check, matching readFrom, which requires both tags.
        out.write(this.actionType, 0);
        out.write(this.result, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.actionType = in.readString(0, true);
        // Required read: the current result is passed in, but the stream must still contain tag 1.
        this.result = in.read(this.result, 1, true);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer printer = new JceDisplayer(builder, level);
        printer.display(this.actionType, "actionType");
        printer.display(this.result, "result");
    }
}

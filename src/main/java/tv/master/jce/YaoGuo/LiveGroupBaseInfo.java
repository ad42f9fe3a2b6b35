/*
 * Describes a live group as a Jce struct: group id at tag 0, group name at tag 1, status at tag 2
 * and priority level at tag 3. The three int fields are always written, while the name is written
 * only when non-null. readFrom reads all four tags as optional. equals and display use the same
 * four fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LiveGroupBaseInfo extends JceStruct implements Cloneable {
    public int iGroupId = 0;
    /**
     * Starts as an empty string, so a default instance still writes tag 1; only a null passed
     * through the constructor or setter drops it.
     */
    public String sGroupName = "";
    public int iStatus = 0;
    public int iPriorityLevel = 0;

    public LiveGroupBaseInfo() {
    }

    public LiveGroupBaseInfo(int iGroupId, String sGroupName, int iStatus, int iPriorityLevel) {
        this.iGroupId = iGroupId;
        this.sGroupName = sGroupName;
        this.iStatus = iStatus;
        this.iPriorityLevel = iPriorityLevel;
    }

    public String className() {
        return "YaoGuo.LiveGroupBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveGroupBaseInfo";
    }

    public int getIGroupId() {
        return this.iGroupId;
    }

    public String getSGroupName() {
        return this.sGroupName;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public int getIPriorityLevel() {
        return this.iPriorityLevel;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveGroupBaseInfo liveGroupBaseInfo = (LiveGroupBaseInfo) obj;
        // Compares id, name, status and priority in turn, stopping at the first difference.
        return JceUtil.equals(this.iGroupId, liveGroupBaseInfo.iGroupId) && JceUtil.equals(this.sGroupName, liveGroupBaseInfo.sGroupName) && JceUtil.equals(this.iStatus, liveGroupBaseInfo.iStatus) && JceUtil.equals(this.iPriorityLevel, liveGroupBaseInfo.iPriorityLevel);
    }

    @Override
    public int hashCode() {
        try {
            // The exception is caught at once, so every call prints a stack trace and returns 0
            // for any instance.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public void setSGroupName(String sGroupName) {
        this.sGroupName = sGroupName;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIPriorityLevel(int iPriorityLevel) {
        this.iPriorityLevel = iPriorityLevel;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Example: new LiveGroupBaseInfo(5, null, 1, 2) writes tags 0, 2 and 3. Tag 1 is absent,
        // and a reader gets readString's result for a missing tag.
        out.write(this.iGroupId, 0);
        if (this.sGroupName != null) {
            out.write(this.sGroupName, 1);
        }
        out.write(this.iStatus, 2);
        out.write(this.iPriorityLevel, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The int reads fall back to the current values, while the name is read with no fallback,
        // so readFrom always replaces sGroupName.
        this.iGroupId = in.read(this.iGroupId, 0, false);
        this.sGroupName = in.readString(1, false);
        this.iStatus = in.read(this.iStatus, 2, false);
        this.iPriorityLevel = in.read(this.iPriorityLevel, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Renders the four fields in tag order under their field names at the given level.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.iGroupId, "iGroupId");
        formatter.display(this.sGroupName, "sGroupName");
        formatter.display(this.iStatus, "iStatus");
        formatter.display(this.iPriorityLevel, "iPriorityLevel");
    }
}

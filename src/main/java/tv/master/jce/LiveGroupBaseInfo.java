/*
 * Carries a group's integer id, name, status and priority level as a four-field JCE struct.
 * writeTo writes them under tags 0 to 3, and readFrom reads the same tags back in the same order,
 * each one optional. Only sGroupName can be left out on write, when it is null. equals compares
 * all four fields, and hashCode returns a constant.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveGroupBaseInfo extends JceStruct implements Cloneable {
    public int iGroupId = 0;
    public String sGroupName = "";
    public int iStatus = 0;
    public int iPriorityLevel = 0;

    /**
     * Runs each initializer value through its setter, leaving the instance at 0, the empty string,
     * 0 and 0.
     */
    public LiveGroupBaseInfo() {
        this.setIGroupId(this.iGroupId);
        this.setSGroupName(this.sGroupName);
        this.setIStatus(this.iStatus);
        this.setIPriorityLevel(this.iPriorityLevel);
    }

    /**
     * Stores the arguments unchecked; a null sGroupName is kept and is then left out of tag 1 by
     * writeTo.
     */
    public LiveGroupBaseInfo(int iGroupId, String sGroupName, int iStatus, int iPriorityLevel) {
        this.setIGroupId(iGroupId);
        this.setSGroupName(sGroupName);
        this.setIStatus(iStatus);
        this.setIPriorityLevel(iPriorityLevel);
    }

    public String className() {
        return "YaoGuo.LiveGroupBaseInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.LiveGroupBaseInfo";
    }

    public int getIGroupId() {
        return this.iGroupId;
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    public String getSGroupName() {
        return this.sGroupName;
    }

    public void setSGroupName(String sGroupName) {
        this.sGroupName = sGroupName;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIPriorityLevel() {
        return this.iPriorityLevel;
    }

    public void setIPriorityLevel(int iPriorityLevel) {
        this.iPriorityLevel = iPriorityLevel;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            LiveGroupBaseInfo other = (LiveGroupBaseInfo) o;
            return JceUtil.equals(this.iGroupId, other.iGroupId) && JceUtil.equals(this.sGroupName, other.sGroupName) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iPriorityLevel, other.iPriorityLevel);
        } else {
            return false;
        }
    }

    /**
     * Prints the stack trace of a freshly made exception on every call and returns 0, so all
     * instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return cloned;
    }

    /**
     * The three int fields are always written, while tag 1 appears only when the name is non-null.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.iGroupId, 0);
        if (this.sGroupName != null) {
            os.write(this.sGroupName, 1);
        }

        os.write(this.iStatus, 2);
        os.write(this.iPriorityLevel, 3);
    }

    /**
     * Numeric reads receive the current field so the int overload is chosen; readString's result
     * replaces sGroupName, whatever it returns.
     */
    public void readFrom(JceInputStream is) {
        this.setIGroupId(is.read(this.iGroupId, 0, false));
        this.setSGroupName(is.readString(1, false));
        this.setIStatus(is.read(this.iStatus, 2, false));
        this.setIPriorityLevel(is.read(this.iPriorityLevel, 3, false));
    }

    /**
     * Appends the four fields by name at the given indent level, in the same order as their tags.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iGroupId, "iGroupId");
        displayer.display(this.sGroupName, "sGroupName");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iPriorityLevel, "iPriorityLevel");
    }
}

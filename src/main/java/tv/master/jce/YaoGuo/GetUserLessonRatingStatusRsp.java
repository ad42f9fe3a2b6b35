/*
 * Holds a reply with one integer status, and converts it to and from the JCE tagged binary form at
 * tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserLessonRatingStatusRsp extends JceStruct implements Cloneable {
    /**
     * writeTo always emits this field, even when it is 0.
     */
    public int status = 0;

    public String className() {
        return "YaoGuo.GetUserLessonRatingStatusRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserLessonRatingStatusRsp";
    }

    public GetUserLessonRatingStatusRsp() {
    }

    public GetUserLessonRatingStatusRsp(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns false for null. Otherwise two replies are equal exactly when their status values
     * match.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.status, ((GetUserLessonRatingStatusRsp) obj).status);
    }

    /**
     * A shallow copy is enough here, because the only field is a primitive int and the clone is
     * fully independent.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.status, 0);
    }

    public void readFrom(JceInputStream in) {
        // The current status is handed in as the default, and false marks tag 0 optional, so a
        // stream lacking tag 0 is not treated as a required-field error.
        this.status = in.read(this.status, 0, false);
    }

    public void display(StringBuilder builder, int level) {
        new JceDisplayer(builder, level).display(this.status, "status");
    }

    // No key fields are defined for this struct, so no hash is available.
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}

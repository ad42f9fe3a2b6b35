/*
 * Carries one int level under tag 0 of a tagged binary stream. writeTo always writes it, readFrom
 * reads it back as an optional tag, and display prints it by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MsgCommDecoChannelRoleInfo extends JceStruct implements Cloneable {
    public int iLevel = 0;

    public MsgCommDecoChannelRoleInfo() {
    }

    public MsgCommDecoChannelRoleInfo(int iLevel) {
        this.iLevel = iLevel;
    }

    public String className() {
        return "YaoGuo.MsgCommDecoChannelRoleInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MsgCommDecoChannelRoleInfo";
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    /**
     * Compares only iLevel. Casting a non-null object of another class throws ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgCommDecoChannelRoleInfo t = (MsgCommDecoChannelRoleInfo) o;
        if (JceUtil.equals(this.iLevel, t.iLevel)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0, so every instance has hash code 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies iLevel. The catch is not reached while the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
    }

    /**
     * Tag 0 here pairs with tag 0 in writeTo. The false argument lets a stream without this tag
     * still be read.
     */
    public void readFrom(JceInputStream _is) {
        this.iLevel = _is.read(this.iLevel, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iLevel, "iLevel");
    }
}

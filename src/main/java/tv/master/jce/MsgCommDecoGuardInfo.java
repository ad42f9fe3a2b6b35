/*
 * Carries one integer level as a JCE struct at tag 0; writeTo and readFrom must agree on that tag,
 * and equals compares only the level.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgCommDecoGuardInfo extends JceStruct implements Cloneable {

    /**
     * Zero by default; because it is primitive it is always serialized.
     */
    public int iLevel = 0;

    public String className() {
        return "YaoGuo.MsgCommDecoGuardInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.MsgCommDecoGuardInfo";
    }


    public MsgCommDecoGuardInfo() {
        setILevel(this.iLevel);
    }

    public MsgCommDecoGuardInfo(int iLevel) {
        setILevel(iLevel);
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MsgCommDecoGuardInfo t = (MsgCommDecoGuardInfo)o;
        return (JceUtil.equals(this.iLevel, t.iLevel));
    }

    /**
     * Every call prints a stack trace and yields 0, so all instances share one hash code.
     */
    public int hashCode() {
        try {
        throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
        ex.printStackTrace();
        }
      return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert(false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
    }

    /**
     * Not-required read: when tag 0 is absent, the level already held, 0 after construction,
     * stays.
     */
    public void readFrom(JceInputStream _is) {
        this.setILevel(_is.read(this.iLevel, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLevel, "iLevel");
    }
}

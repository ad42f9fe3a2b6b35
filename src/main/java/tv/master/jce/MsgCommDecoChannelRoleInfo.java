/*
 * Wraps a single integer level as a JCE struct under tag 0, with getter, setter, field-wise
 * equality and the write, read and display hooks the serialization framework calls.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgCommDecoChannelRoleInfo extends JceStruct implements Cloneable {

    /**
     * Defaults to 0 and is written on every writeTo, even when zero.
     */
    public int iLevel = 0;

    public String className() {
        return "YaoGuo.MsgCommDecoChannelRoleInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.MsgCommDecoChannelRoleInfo";
    }


    public MsgCommDecoChannelRoleInfo() {
        setILevel(this.iLevel);
    }

    public MsgCommDecoChannelRoleInfo(int iLevel) {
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
        MsgCommDecoChannelRoleInfo t = (MsgCommDecoChannelRoleInfo)o;
        return (JceUtil.equals(this.iLevel, t.iLevel));
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which stays consistent with
     * equals.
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
     * Tag 0 is read as not required with the current level as fallback, so a stream lacking it
     * leaves the level unchanged.
     */
    public void readFrom(JceInputStream _is) {
        this.setILevel(_is.read(this.iLevel, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLevel, "iLevel");
    }
}

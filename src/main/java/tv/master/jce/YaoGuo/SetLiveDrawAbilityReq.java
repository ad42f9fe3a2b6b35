/*
 * Holds one JCE message made of a UserId, a long pid and an int ability, under tags 0, 1 and 2.
 * writeTo skips tId when it is null and always writes the other two fields. readFrom decodes the
 * same tags, using the shared static cache_tId as the UserId prototype. display prints the three
 * fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetLiveDrawAbilityReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Carried as a long under tag 1, unlike the int fields of the sibling messages.
     */
    public long pid = 0;
    public int ability = 0;

    public SetLiveDrawAbilityReq() {
    }

    /**
     * Keeps the passed UserId reference rather than a copy.
     */
    public SetLiveDrawAbilityReq(UserId tId, long pid, int ability) {
        this.tId = tId;
        this.pid = pid;
        this.ability = ability;
    }

    public String className() {
        return "YaoGuo.SetLiveDrawAbilityReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetLiveDrawAbilityReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getAbility() {
        return this.ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    /**
     * True only when tId, pid and ability all match; the argument must be a SetLiveDrawAbilityReq
     * or null.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SetLiveDrawAbilityReq t = (SetLiveDrawAbilityReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.pid, t.pid) || !JceUtil.equals(this.ability, t.ability)) {
            return false;
        }
        return true;
    }

    /**
     * Prints a stack trace and returns 0 on every call.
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert !true;
        }
        return o;
    }

    /**
     * Tag order 0, 1, 2 must match readFrom; a null tId just drops tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.pid, 1);
        _os.write(this.ability, 2);
    }

    /**
     * pid and ability fall back to their current values when their tags are missing.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.pid = _is.read(this.pid, 1, false);
        this.ability = _is.read(this.ability, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pid, "pid");
        _ds.display(this.ability, "ability");
    }
}

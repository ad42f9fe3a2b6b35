package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

public final class LivingTrainingAction extends JceStruct implements Cloneable {

    /**
     * This returns a YaoGuo prefix while the sibling types return a Master prefix; it is returned
     * as is.
     */
    public String className() {
        return "YaoGuo.LivingTrainingAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LivingTrainingAction";
    }

    // 健身动作唯一Key
    public String actionKey = "";

    // 健身动作名称
    public String name = "";

    // 健身动作封面
    public String cover = "";

    /**
     * Fields keep their empty-string initializers.
     */
    public LivingTrainingAction() {

    }

    /**
     * Values are stored directly, without going through the setters; null is accepted.
     */
    public LivingTrainingAction(String actionKey, String name, String cover) {
        this.actionKey = actionKey;
        this.name = name;
        this.cover = cover;
    }

    public String getActionKey() {
        return actionKey;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * There is no identity short cut; equality rests only on the three strings, compared with e.a.
     */
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LivingTrainingAction t = (LivingTrainingAction) o;
        return (e.a(actionKey, t.actionKey) && e.a(name, t.name) && e.a(cover, t.cover));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Shallow copy that shares String references; the catch cannot be reached because the class
     * implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    /**
     * A null field is skipped, so tags 0 to 2 may be absent from the stream.
     */
    public void writeTo(d _os) {
        if (null != actionKey) {
            _os.c(actionKey, 0);
        }
        if (null != name) {
            _os.c(name, 1);
        }
        if (null != cover) {
            _os.c(cover, 2);
        }

    }

    /**
     * Assigns fields directly rather than through setters. Tags must match those in writeTo.
     */
    public void readFrom(c _is) {
        this.actionKey = _is.a(0, false);
        this.name = _is.a( 1, false);
        this.cover = _is.a( 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(actionKey, "actionKey");
        _ds.a(name, "name");
        _ds.a(cover, "cover");
    }
}

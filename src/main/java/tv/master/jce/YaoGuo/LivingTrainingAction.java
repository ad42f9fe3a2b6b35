/*
 * Describes one fitness action offered during a live session, by its key, name and cover, as a Jce
 * struct. writeTo and readFrom move the three strings under tags 0, 1 and 2, display prints them
 * by name, and equals compares all three.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LivingTrainingAction extends JceStruct implements Cloneable {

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
     * Leaves the field initializers in place, so a new instance holds three empty strings.
     */
    public LivingTrainingAction() {

    }

    /**
     * Assigns the arguments straight to the fields without going through the setters; null is
     * accepted, and a null field is then left out by writeTo.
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

    public boolean equals(Object o) {
        // There is no identity shortcut here; the result rests only on the class check and the
        // three field comparisons.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LivingTrainingAction t = (LivingTrainingAction) o;
        return (JceUtil.equals(actionKey, t.actionKey) && JceUtil.equals(name, t.name) && JceUtil.equals(cover, t.cover));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null, and tags 0 to 2 must stay in step with
        // readFrom and with the peer's definition.
        if (null != actionKey) {
            _os.write(actionKey, 0);
        }
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != cover) {
            _os.write(cover, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Fields are assigned directly rather than through setters; every read is optional, so a
        // tag missing from the stream leaves the field holding whatever readString returns in that
        // case.
        this.actionKey = _is.readString(0, false);
        this.name = _is.readString( 1, false);
        this.cover = _is.readString( 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(actionKey, "actionKey");
        _ds.display(name, "name");
        _ds.display(cover, "cover");
    }
}

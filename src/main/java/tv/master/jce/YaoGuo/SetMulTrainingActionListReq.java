/*
 * Moves a lesson's list of MultTrainingActionConfig entries, with a UserId, through the JCE tagged
 * format. writeTo writes tId at tag 0 when present, lessonId at tag 1 and the actions list at tag
 * 2, and readFrom reads the same tags back. Unlike the other requests here, tags 1 and 2 are read
 * as required, so a stream lacking either is rejected by the reader instead of falling back to a
 * default.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SetMulTrainingActionListReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * List template for tag 2; the static block gives it one MultTrainingActionConfig so the
     * reader has an element type for each decoded entry.
     */
    static ArrayList<MultTrainingActionConfig> cache_actions = new ArrayList<>();
    /**
     * Null until the constructor, setActions or readFrom assigns a list.
     */
    public ArrayList<MultTrainingActionConfig> actions = null;
    public int lessonId = 0;
    public UserId tId = null;

    static {
        cache_actions.add(new MultTrainingActionConfig());
    }

    public String className() {
        return "YaoGuo.SetMulTrainingActionListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetMulTrainingActionListReq";
    }

    public SetMulTrainingActionListReq() {
    }

    /**
     * The caller's list is stored by reference, so later changes to that list show up in this
     * request.
     */
    public SetMulTrainingActionListReq(UserId tId, int lessonId, ArrayList<MultTrainingActionConfig> actions) {
        this.tId = tId;
        this.lessonId = lessonId;
        this.actions = actions;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    /**
     * Returns the stored list itself, so edits made through it change what writeTo later sends.
     */
    public ArrayList<MultTrainingActionConfig> getActions() {
        return this.actions;
    }

    public void setActions(ArrayList<MultTrainingActionConfig> actions) {
        this.actions = actions;
    }

    public boolean equals(Object o) {
        // Equality needs matching tId, lessonId and actions, the list being compared through
        // JceUtil.equals as an Object.
        return o != null && JceUtil.equals((Object) this.tId, (Object) ((SetMulTrainingActionListReq) o).tId) && JceUtil.equals(this.lessonId, ((SetMulTrainingActionListReq) o).lessonId) && JceUtil.equals((Object) this.actions, (Object) ((SetMulTrainingActionListReq) o).actions);
    }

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
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return o;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lessonId, 1);
        // Tag 2 carries the whole list, entries in ArrayList order.
        _os.write(this.actions, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The true flag makes tags 1 and 2 required; tag 0 stays optional since writeTo omits a
        // null tId.
        this.lessonId = _is.read(this.lessonId, 1, true);
        // The decoded list replaces whatever list this instance held before.
        this.actions = (ArrayList) _is.read((Object) cache_actions, 2, true);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lessonId, "lessonId");
        _ds.display(this.actions, "actions");
    }
}

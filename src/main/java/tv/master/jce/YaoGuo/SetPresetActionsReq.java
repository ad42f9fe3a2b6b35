/*
 * Holds a request that sets a list of preset action keys for a lesson on behalf of the user in
 * tId. writeTo emits tId, lessonId and keys as tags 0, 1 and 2, leaving out tId or keys when they
 * are null. readFrom reads the same tags back, using the static cache_ fields as type templates
 * for the struct and the list. display lists each field by name, and the tag numbers in writeTo
 * and readFrom have to stay matched.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 设置课程的预设动作。
 */
public final class SetPresetActionsReq extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetPresetActionsReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetPresetActionsReq"; }

    // 用户ID
    public UserId tId = null;

    // 课程ID
    public int lessonId = 0;

    // 预设动作的key
    public ArrayList<String> keys = null;

    public SetPresetActionsReq() {}
    /**
     * Stores the caller's list itself, so adding to that list afterwards changes what writeTo
     * sends.
     */
    public SetPresetActionsReq(UserId id, int lid, ArrayList<String> keyset) {
        tId=id; lessonId=lid; keys=keyset;
    }

    // Accessors
    public UserId getTId() { return tId; }
    public void setTId(UserId id) { tId = id; }
    public int getLessonId() { return lessonId; }
    public void setLessonId(int lid) { lessonId = lid; }
    public ArrayList<String> getKeys() { return keys; }
    public void setKeys(ArrayList<String> keyset) { keys = keyset; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetPresetActionsReq o = (SetPresetActionsReq) that;
        return (
            JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.lessonId, o.lessonId)
            && JceUtil.equals((Object)(this.keys), (Object)(o.keys))
        );
    }

    public int hashCode() {
		try {
            throw new Exception("Need define key first!");
        }
		catch (Exception e) {
            e.printStackTrace();
        }
		return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // The copy shares the same keys list and UserId, so editing the list through the clone
            // also changes this request.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetPresetActionsReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        if (tId != null) _os.write(tId, 0);
        _os.write(lessonId, 1);
        // A null list is left out entirely, while an empty list is still written under tag 2.
        if (keys != null) _os.write(keys, 2);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();
    /**
     * The element added below lets the stream learn that the list holds strings when it decodes
     * tag 2.
     */
    static ArrayList<String> cache_keys = new ArrayList<String>();
    static {
        cache_keys.add("");
    }

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        tId = (UserId) _is.read(cache_tId, 0, false);
        lessonId = _is.read(lessonId, 1, false);
        // The cast to ArrayList<String> is unchecked and rests on the element type taken from
        // cache_keys.
        keys = (ArrayList<String>) _is.read((Object)cache_keys, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lessonId, "lessonId");
        _ds.display(keys, "keys");
    }

}

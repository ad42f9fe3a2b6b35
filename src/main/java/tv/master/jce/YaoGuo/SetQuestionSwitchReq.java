/*
 * Carries a request that sets a question switch of some type for a lesson on behalf of the user in
 * tId. writeTo puts tId, lessonId and type under tags 0, 1 and 2, omitting tId when it is null.
 * readFrom reads the same three tags back, and display prints them by name. The mapping from field
 * to tag has to be identical in writeTo and readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 设置问题开关
 */
public final class SetQuestionSwitchReq extends JceStruct implements Cloneable {

    public String className() { return "YaoGuo.SetQuestionSwitchReq"; }

    public String fullClassName() { return "tv.master.jce.YaoGuo.SetQuestionSwitchReq"; }

    // 用户ID
    public UserId tId = null;

    // 课程ID
    public int lessonId = 0;

    // 问题开关类型
    public int type = 0;

    public SetQuestionSwitchReq() {}
    /**
     * Stores the given UserId reference rather than a copy.
     */
    public SetQuestionSwitchReq(UserId id, int lid, int st) { tId=id; lessonId=lid; type=st; }

    // Accessors
    public UserId getTId() { return tId; }
    public void setTId(UserId id) { tId = id; }
    public int getLessonId() { return lessonId; }
    public void setLessonId(int lid) { lessonId = lid; }
    public int getType() { return type; }
    public void setType(int st) { type = st; }

    public boolean equals(Object that) {
		if (that==null) return false;
        SetQuestionSwitchReq o = (SetQuestionSwitchReq) that;
        return (
            JceUtil.equals(this.tId, o.tId)
            && JceUtil.equals(this.lessonId, o.lessonId)
            && JceUtil.equals(this.type, o.type)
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
            // The shallow copy shares tId with this request; the two ints are copied.
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return (SetQuestionSwitchReq)o;
    }

    // This method is assumed by the system.
    public void writeTo(JceOutputStream _os) {
        // Only tId can be absent on the wire; lessonId and type are written even when they are 0.
        if (tId != null) _os.write(tId, 0);
        _os.write(lessonId, 1);
        _os.write(type, 2);
    }

    // This static variable is assumed by the system.
    static UserId cache_tId = new UserId();

    // This method is assumed by the system.
    public void readFrom(JceInputStream _is) {
        // cache_tId gives the struct type for tag 0, and false lets each tag be missing.
        tId = (UserId) _is.read(cache_tId, 0, false);
        lessonId = _is.read(lessonId, 1, false);
        type = _is.read(type, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lessonId, "lessonId");
        _ds.display(type, "type");
    }

}

/*
 * Holds one JCE message made of a UserId, an int iLessonId and a list of Integer tag ids, under
 * tags 0, 1 and 2. writeTo omits tId and vTagIds when they are null but always writes iLessonId.
 * readFrom decodes the same tags, using the static cache fields as type prototypes that all
 * instances share.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SetLessonTagsReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    static ArrayList<Integer> cache_vTagIds = new ArrayList<>();
    public UserId tId = null;
    public int iLessonId = 0;
    public ArrayList<Integer> vTagIds = null;

    static {
        // The single element lets readFrom learn the element type of the list under tag 2.
        cache_vTagIds.add(0);
    }

    public SetLessonTagsReq() {
    }

    /**
     * The list is stored by reference, so later edits by the caller to that ArrayList change what
     * writeTo sends.
     */
    public SetLessonTagsReq(UserId tId, int iLessonId, ArrayList<Integer> vTagIds) {
        this.tId = tId;
        this.iLessonId = iLessonId;
        this.vTagIds = vTagIds;
    }

    public String className() {
        return "YaoGuo.SetLessonTagsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetLessonTagsReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getILessonId() {
        return this.iLessonId;
    }

    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }

    public ArrayList<Integer> getVTagIds() {
        return this.vTagIds;
    }

    public void setVTagIds(ArrayList<Integer> vTagIds) {
        this.vTagIds = vTagIds;
    }

    /**
     * Compares tId, iLessonId and vTagIds; the cast assumes the argument is a SetLessonTagsReq.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SetLessonTagsReq t = (SetLessonTagsReq) o;
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals(this.iLessonId, t.iLessonId) || !JceUtil.equals((Object) this.vTagIds, (Object) t.vTagIds)) {
            return false;
        }
        return true;
    }

    /**
     * Each call prints a stack trace and returns 0.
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
     * Returns null if CloneNotSupportedException is caught and assertions are disabled.
     */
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
     * Example: with tId null and an empty but non-null vTagIds, only tags 1 and 2 are written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iLessonId, 1);
        if (this.vTagIds != null) {
            _os.write(this.vTagIds, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.iLessonId = _is.read(this.iLessonId, 1, false);
        // The raw ArrayList cast relies on the stream returning a list shaped like cache_vTagIds.
        this.vTagIds = (ArrayList) _is.read((Object) cache_vTagIds, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iLessonId, "iLessonId");
        _ds.display(this.vTagIds, "vTagIds");
    }
}

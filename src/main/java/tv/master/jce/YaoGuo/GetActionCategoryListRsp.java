/*
 * Holds a return code and a list of ActionCategory entries as a JCE struct. The int code at tag 0
 * is always written, and the list at tag 1 only when non-null. readFrom decodes both, using a
 * static one-element template list so the stream knows the entry type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetActionCategoryListRsp extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 1. The static block below gives it one ActionCategory, which
     * identifies the element type at run time.
     */
    static ArrayList<ActionCategory> cache_actionCategorys = new ArrayList<>();
    /**
     * Starts at 0 and, as a primitive, is always encoded. When a stream lacks tag 0, readFrom
     * keeps the current value.
     */
    public int iRetCode = 0;
    /**
     * Null by default, in which case writeTo emits no tag 1.
     */
    public ArrayList<ActionCategory> actionCategorys = null;

    public String className() {
        return "YaoGuo.GetActionCategoryListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetActionCategoryListRsp";
    }

    public GetActionCategoryListRsp() {
    }

    public GetActionCategoryListRsp(int iRetCode, ArrayList<ActionCategory> actionCategorys) {
        this.iRetCode = iRetCode;
        this.actionCategorys = actionCategorys;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<ActionCategory> getActionCategorys() {
        return this.actionCategorys;
    }

    public void setActionCategorys(ArrayList<ActionCategory> actionCategorys) {
        this.actionCategorys = actionCategorys;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        GetActionCategoryListRsp t = (GetActionCategoryListRsp) o;
        // Code and list must both match. The list comparison goes through JceUtil.equals, which is
        // given the two lists as Objects.
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals((Object) this.actionCategorys, (Object) t.actionCategorys)) {
            result = true;
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone: the copy shares the same ArrayList of categories with the
     * original.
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        if (this.actionCategorys != null) {
            _os.write((Collection<?>) this.actionCategorys, 1);
        }
    }

    static {
        // Static initialization runs before any instance exists, so readFrom always sees a
        // populated template.
        cache_actionCategorys.add(new ActionCategory());
    }

    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        // Optional read at tag 1. The raw ArrayList cast takes back the list the stream builds
        // from the template's element type.
        this.actionCategorys = (ArrayList) _is.read((Object) cache_actionCategorys, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display((Collection) this.actionCategorys, "actionCategorys");
    }
}

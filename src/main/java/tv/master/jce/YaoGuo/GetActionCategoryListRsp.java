package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;
import java.util.Collection;

public final class GetActionCategoryListRsp extends JceStruct implements Cloneable {
    /**
     * This static list is shared by all instances and holds one default ActionCategory, added by
     * the static block below. readFrom passes it for field 1.
     */
    static ArrayList<ActionCategory> cache_actionCategorys = new ArrayList<>();
    /**
     * iRetCode is always written at number 0, even when actionCategorys is null and field 1 is
     * omitted.
     */
    public int iRetCode = 0;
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
        // Callers must pass null or a GetActionCategoryListRsp, because any other type throws
        // ClassCastException.
        GetActionCategoryListRsp t = (GetActionCategoryListRsp) o;
        if (e.a(this.iRetCode, t.iRetCode) && e.a((Object) this.actionCategorys, (Object) t.actionCategorys)) {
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

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.iRetCode, 0);
        if (this.actionCategorys != null) {
            _os.a((Collection<?>) this.actionCategorys, 1);
        }
    }

    static {
        // This runs after the field initializer above, so the list exists before the element is
        // added.
        cache_actionCategorys.add(new ActionCategory());
    }

    public void readFrom(c _is) {
        this.iRetCode = _is.a(this.iRetCode, 0, false);
        this.actionCategorys = (ArrayList) _is.a((Object) cache_actionCategorys, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iRetCode, "iRetCode");
        _ds.a((Collection) this.actionCategorys, "actionCategorys");
    }
}

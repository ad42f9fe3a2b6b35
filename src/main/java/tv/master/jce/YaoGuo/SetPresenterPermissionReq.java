/*
 * Moves a UserId, a pid and an integer permission value through the JCE tagged format. writeTo
 * writes tId at tag 0 when set, pid at tag 1 and permission at tag 2, and readFrom reads the same
 * three tags as optional. The tags, not the field declaration order, define the wire layout.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SetPresenterPermissionReq extends JceStruct implements Cloneable {
    /**
     * Template used by the reader to decode the struct at tag 0, shared by every instance.
     */
    static UserId cache_tId = new UserId();
    public int permission = 0;
    public long pid = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.SetPresenterPermissionReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.SetPresenterPermissionReq";
    }

    public SetPresenterPermissionReq() {
    }

    /**
     * Parameters follow tag order, tId, pid, permission.
     */
    public SetPresenterPermissionReq(UserId tId, long pid, int permission) {
        this.tId = tId;
        this.pid = pid;
        this.permission = permission;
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

    public int getPermission() {
        return this.permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public boolean equals(Object o) {
        // tId, pid and permission must all be equal for two requests to match.
        return o != null && JceUtil.equals((Object) this.tId, (Object) ((SetPresenterPermissionReq) o).tId) && JceUtil.equals(this.pid, ((SetPresenterPermissionReq) o).pid) && JceUtil.equals(this.permission, ((SetPresenterPermissionReq) o).permission);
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
        // tId is optional on the wire and omitted when null; pid and permission always go out.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.pid, 1);
        _os.write(this.permission, 2);
    }

    public void readFrom(JceInputStream _is) {
        // pid and permission keep their current values if tags 1 or 2 are absent from the stream.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.pid = _is.read(this.pid, 1, false);
        this.permission = _is.read(this.permission, 2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.pid, "pid");
        _ds.display(this.permission, "permission");
    }
}

/*
 * Carries the user who is kicked out and a login time as a JCE struct with two tagged fields. The
 * user id goes at tag 0 and the int login time at tag 1, in both writeTo and readFrom, even though
 * the fields are declared in the opposite order. Declaration order has no effect on the wire, only
 * tag numbers do. display lists both fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class KickOutEventReq extends JceStruct implements Cloneable {
    /**
     * Static prototype used only by readFrom to learn the struct type at tag 0. All instances
     * share it.
     */
    static UserId cache_tUsrId = new UserId();
    public int iLoginTime = 0;
    public UserId tUsrId = null;

    public String className() {
        return "YaoGuo.KickOutEventReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.KickOutEventReq";
    }

    public KickOutEventReq() {
    }

    /**
     * The parameter order, user id then login time, follows the tag order rather than the field
     * declaration order.
     */
    public KickOutEventReq(UserId tUsrId, int iLoginTime) {
        this.tUsrId = tUsrId;
        this.iLoginTime = iLoginTime;
    }

    public UserId getTUsrId() {
        return this.tUsrId;
    }

    public void setTUsrId(UserId tUsrId) {
        this.tUsrId = tUsrId;
    }

    public int getILoginTime() {
        return this.iLoginTime;
    }

    public void setILoginTime(int iLoginTime) {
        this.iLoginTime = iLoginTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KickOutEventReq kickOutEventReq = (KickOutEventReq) o;
        // Two events are equal only when the user ids and the login times both match under
        // JceUtil.
        if (!JceUtil.equals(this.tUsrId, kickOutEventReq.tUsrId) || !JceUtil.equals(this.iLoginTime, kickOutEventReq.iLoginTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            Exception exception = e;
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow clone shares the UserId object with the original, while the int login
            // time is copied by value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        // A null user id writes nothing for tag 0. The login time at tag 1 is written in every
        // case.
        if (this.tUsrId != null) {
            bos.write(this.tUsrId, 0);
        }
        bos.write(this.iLoginTime, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tUsrId = (UserId) jceInputStream.read(cache_tUsrId, 0, false);
        // Reads tag 1 as an int, with the false flag marking it as not required, and the current
        // value serves as the type hint.
        this.iLoginTime = jceInputStream.read(this.iLoginTime, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.tUsrId, "tUsrId");
        _os.display(this.iLoginTime, "iLoginTime");
    }
}

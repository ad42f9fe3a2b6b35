/*
 * Same shape as QueryUserProfileReq: one long user id as tag 0 of a JCE struct, with reads and
 * constructors routed through setLUserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class QueryUserReq extends JceStruct implements Cloneable {
    public long lUserId;

    public String className() {
        // Returns the Master-prefixed name, not the package name YaoGuo.
        return "Master.QueryUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryUserReq";
    }

    public QueryUserReq() {
        // Zeroed and then passed through the setter, which leaves it at 0.
        this.lUserId = 0L;
        setLUserId(this.lUserId);
    }

    public QueryUserReq(long lUserId) {
        this.lUserId = 0L;
        setLUserId(lUserId);
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument or a different runtime class is unequal before the ids are compared.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return com.duowan.taf.jce.JceUtil.equals(this.lUserId, ((QueryUserReq) o).lUserId);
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
        // Returns a shallow copy; the null fallback after the assertion is reached only if cloning
        // were refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
            return null;
        }
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUserId, 0);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // An absent tag 0 keeps the current value.
        setLUserId(jceInputStream.read(this.lUserId, 0, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        new com.duowan.taf.jce.JceDisplayer(stringBuilder, i).display(this.lUserId, "lUserId");
    }
}

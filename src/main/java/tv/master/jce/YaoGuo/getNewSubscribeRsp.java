/*
 * Response struct holding one int, iSubscribe, encoded under JCE tag 0 by writeTo and decoded from
 * tag 0 by readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class getNewSubscribeRsp extends JceStruct implements Cloneable {
    public int iSubscribe = 0;

    public String className() {
        return "YaoGuo.getNewSubscribeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getNewSubscribeRsp";
    }

    public getNewSubscribeRsp() {
    }

    public getNewSubscribeRsp(int subscribe) {
        this.iSubscribe = subscribe;
    }

    public int getISubscribe() {
        return this.iSubscribe;
    }

    public void setISubscribe(int subscribe) {
        this.iSubscribe = subscribe;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality depends on iSubscribe alone.
        return com.duowan.taf.jce.JceUtil.equals(this.iSubscribe, ((getNewSubscribeRsp) obj).iSubscribe);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so hash-based collections see all
        // instances as colliding.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream outputStream) {
        // Always written, including 0, so tag 0 is present in every encoding.
        outputStream.write(this.iSubscribe, 0);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        // iSubscribe is passed as the fallback, so an absent tag 0 keeps the existing value; for a
        // new instance that is 0.
        this.iSubscribe = inputStream.read(this.iSubscribe, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new com.duowan.taf.jce.JceDisplayer(sb, level).display(this.iSubscribe, "iSubscribe");
    }
}

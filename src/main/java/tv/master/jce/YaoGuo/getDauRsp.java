/*
 * Response struct holding one int, iDau, which writeTo encodes under JCE tag 0 and readFrom
 * decodes from tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class getDauRsp extends JceStruct implements Cloneable {
    public int iDau = 0;

    public String className() {
        return "YaoGuo.getDauRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getDauRsp";
    }

    public getDauRsp() {
    }

    public getDauRsp(int dau) {
        this.iDau = dau;
    }

    public int getIDau() {
        return this.iDau;
    }

    public void setIDau(int dau) {
        this.iDau = dau;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality depends on iDau alone.
        return com.duowan.taf.jce.JceUtil.equals(this.iDau, ((getDauRsp) obj).iDau);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 on every call, so any two instances hash alike.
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
        // Written even when 0, so tag 0 is always present in the encoding.
        outputStream.write(this.iDau, 0);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        // The current iDau is the fallback, so when tag 0 is absent the value is kept; on a new
        // instance it stays 0.
        this.iDau = inputStream.read(this.iDau, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new com.duowan.taf.jce.JceDisplayer(sb, level).display(this.iDau, "iDau");
    }
}

/*
 * Response carrying the stream address and its key as two Jce string fields. Both default to the
 * empty string, and writeTo skips either one only when it is null. readFrom takes sAddr from tag 0
 * and sSecretKey from tag 1, the same tags writeTo uses, and reads neither as required.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 拉流的地址返回
 */
public final class LiveAddrRsp extends JceStruct implements Cloneable {
    public String sAddr = "";
    public String sSecretKey = "";

    public String className() {
        return "YaoGuo.LiveAddrRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveAddrRsp";
    }

    public LiveAddrRsp() {
    }

    public LiveAddrRsp(String sAddr, String sSecretKey) {
        this.sAddr = sAddr;
        this.sSecretKey = sSecretKey;
    }

    public String getSAddr() {
        return this.sAddr;
    }

    public void setSAddr(String sAddr) {
        this.sAddr = sAddr;
    }

    public String getSSecretKey() {
        return this.sSecretKey;
    }

    public void setSSecretKey(String sSecretKey) {
        this.sSecretKey = sSecretKey;
    }

    @Override
    public boolean equals(Object o) {
        // Two responses are equal only when both strings match through JceUtil.equals; a null
        // argument gives false.
        boolean ret = false;
        if (o != null) {
            LiveAddrRsp t = (LiveAddrRsp) o;
            if (JceUtil.equals((Object) this.sAddr, (Object) t.sAddr) && JceUtil.equals((Object) this.sSecretKey, (Object) t.sSecretKey)) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance; the exception is thrown and caught only to print a stack
        // trace each call.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone() throws and assertions are off, the method returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // An empty string is not null, so the default "" is still written; only a field explicitly
        // set to null is left out.
        if (null != this.sAddr) {
            os.write(this.sAddr, 0);
        }
        if (null != this.sSecretKey) {
            os.write(this.sSecretKey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Both tags are read as not required, so a stream that lacks either one still decodes.
        this.sAddr = is.readString(0, false);
        this.sSecretKey = is.readString(1, false);
    }

    @Override
    public void display(StringBuilder os, int l) {
        // Writes each field under its name into the builder, at indent level l.
        JceDisplayer ds = new JceDisplayer(os, l);
        ds.display(this.sAddr, "sAddr");
        ds.display(this.sSecretKey, "sSecretKey");
    }
}

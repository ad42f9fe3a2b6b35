/*
 * Response struct carrying one boolean at tag 0. It has no static template because a primitive
 * needs none. The flag is written on every call to writeTo, false included. readFrom keeps the
 * current value when tag 0 is absent, so a fresh instance reads as false.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAnchorAssistantStatusRsp extends JceStruct implements Cloneable {
    /**
     * Defaults to false, which is also the value readFrom leaves in place when the stream has no
     * tag 0.
     */
    public boolean isReady = false;

    public String className() {
        return "YaoGuo.GetAnchorAssistantStatusRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAnchorAssistantStatusRsp";
    }

    public GetAnchorAssistantStatusRsp() {
    }

    public GetAnchorAssistantStatusRsp(boolean isReady) {
        this.isReady = isReady;
    }

    public boolean getIsReady() {
        return this.isReady;
    }

    public void setIsReady(boolean isReady) {
        this.isReady = isReady;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (JceUtil.equals(this.isReady, ((GetAnchorAssistantStatusRsp) o).isReady)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for all instances and prints a stack trace on each call.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Always written, so readers of this struct see tag 0 even when the flag is false.
        _os.write(this.isReady, 0);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.isReady = _is.read(this.isReady, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.isReady, "isReady");
    }
}

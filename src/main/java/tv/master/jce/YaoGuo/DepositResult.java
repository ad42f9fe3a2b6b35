/*
 * Records the outcome of a deposit for one user: the user id at tag 0 and a return code at tag 1.
 * Both fields are primitives, so writeTo always writes both. readFrom reads both as optional and
 * leaves a field unchanged when its tag is missing.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 充值结果
 */
public final class DepositResult extends JceStruct implements Cloneable {

    /**
     * 用户ID
     */
    public long lUid = 0;

    /**
     * 返回码
     */
    public int iRet = 0;

    public String className() {
        return "YaoGuo.DepositResult";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DepositResult";
    }

    public DepositResult() {
    }

    public DepositResult(long lUid, int iRet) {
        this.lUid = lUid;
        this.iRet = iRet;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    /**
     * Two results are equal only when both the user id and the return code match; null gives
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DepositResult other = (DepositResult) o;
        return (JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iRet, other.iRet));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Writes the user id before the return code. The order and tags must stay in step with
     * readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iRet, 1);
    }

    /**
     * A fresh DepositResult read from a stream holding only tag 0 keeps iRet at 0, so a missing
     * return code reads the same as a code of 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iRet = _is.read(this.iRet, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iRet, "iRet");
    }

}

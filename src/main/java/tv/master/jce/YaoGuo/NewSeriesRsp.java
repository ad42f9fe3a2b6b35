/*
 * Holds a two-field JCE response, a response code under tag 0 and a series ID under tag 1. writeTo
 * always writes both ints, and readFrom reads them back, keeping the current value for any tag the
 * stream lacks.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 新增课程响应
 */
public final class NewSeriesRsp extends JceStruct implements Cloneable {
    public int iRspCode = 0;
    public int iSeriesID = 0;

    public String className() {
        return "YaoGuo.NewSeriesRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.NewSeriesRsp";
    }

    public NewSeriesRsp() {
    }

    public NewSeriesRsp(int iRspCode, int iSeriesID) {
        this.iRspCode = iRspCode;
        this.iSeriesID = iSeriesID;
    }

    public int getIRspCode() {
        return iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public int getISeriesID() {
        return iSeriesID;
    }

    public void setISeriesID(int iSeriesID) {
        this.iSeriesID = iSeriesID;
    }

    /**
     * Compares both ints; null returns false, and an argument of another class throws
     * ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            NewSeriesRsp _NewSeriesRsp = (NewSeriesRsp) o;
            if (com.duowan.taf.jce.JceUtil.equals(this.iRspCode, _NewSeriesRsp.iRspCode) && com.duowan.taf.jce.JceUtil.equals(this.iSeriesID, _NewSeriesRsp.iSeriesID)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Prints a stack trace and returns 0 on each call, so equal and unequal instances alike hash
     * to 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * super.clone is not expected to throw since the class is Cloneable; with assertions off the
     * catch path would return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0 and 1 here must stay in step with readFrom.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
        _os.write(this.iSeriesID, 1);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.iRspCode = _is.read(this.iRspCode, 0, false);
        this.iSeriesID = _is.read(this.iSeriesID, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.iSeriesID, "iSeriesID");
    }
}

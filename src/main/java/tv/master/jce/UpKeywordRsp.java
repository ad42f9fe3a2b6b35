/*
 * Holds a request id and an int result as a JCE struct with tags 0 and 1. writeTo always emits
 * both ints, and readFrom reads them back in the same order, each defaulting to its current value.
 * equals compares both fields, display writes them by name, and hashCode returns 0 for every
 * instance.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpKeywordRsp extends JceStruct implements Cloneable {

    /**
     * Has the same name and type as the id in UpKeywordReq, but nothing in this class links the
     * two.
     */
    public int iReqId = 0;
    public int iResult = 0;

    public String className() {
        return "YaoGuo.UpKeywordRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.UpKeywordRsp";
    }

    public UpKeywordRsp() {
        setIReqId(this.iReqId);
        setIResult(this.iResult);
    }

    public UpKeywordRsp(int iReqId, int iResult) {
        setIReqId(iReqId);
        setIResult(iResult);
    }

    public int getIReqId() {
        return this.iReqId;
    }

    public void setIReqId(int iReqId) {
        this.iReqId = iReqId;
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    /**
     * Uses getClass rather than instanceof, so only objects of exactly this class can compare
     * equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpKeywordRsp t = (UpKeywordRsp) o;
        if (!JceUtil.equals(this.iReqId, t.iReqId) || !JceUtil.equals(this.iResult, t.iResult)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Both fields are primitives, so no null check is needed and both tags are always present in
     * the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iReqId, 0);
        _os.write(this.iResult, 1);
    }

    /**
     * The tag numbers must stay 0 and 1 to match writeTo; swapping them would put the result into
     * iReqId.
     */
    public void readFrom(JceInputStream _is) {
        setIReqId(_is.read(this.iReqId, 0, false));
        setIResult(_is.read(this.iResult, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReqId, "iReqId");
        _ds.display(this.iResult, "iResult");
    }
}

/*
 * Holds one int return code as a JCE struct, written and read at tag 0 and shown under the label
 * iRetCode.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class batchChangeLessonsFeatureRankRightRsp extends JceStruct implements Cloneable {
    /**
     * Starts at 0 and changes only through the constructor, setIRetCode or readFrom.
     */
    public int iRetCode = 0;

    public String className() {
        return "YaoGuo.batchChangeLessonsFeatureRankRightRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.batchChangeLessonsFeatureRankRightRsp";
    }

    public batchChangeLessonsFeatureRankRightRsp() {
    }

    public batchChangeLessonsFeatureRankRightRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    /**
     * Equality depends on iRetCode alone. Null is unequal, and any other class throws
     * ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return com.duowan.taf.jce.JceUtil.equals(this.iRetCode, ((batchChangeLessonsFeatureRankRightRsp) o).iRetCode);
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

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Being a primitive, the code is written unconditionally, so even 0 goes on the stream at
        // tag 0.
        _os.write(this.iRetCode, 0);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Reads tag 0 as optional, so a stream without it raises no error. The tag must stay equal
        // to the one writeTo uses.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new com.duowan.taf.jce.JceDisplayer(_os, _level).display(this.iRetCode, "iRetCode");
    }
}

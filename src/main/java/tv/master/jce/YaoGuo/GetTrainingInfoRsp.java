/*
 * Holds the reply to a training-info request as five numeric fields under tags 0 to 4. None of
 * these fields can be null, so writeTo writes all five every time. readFrom reads them back in the
 * same tag order, marks each tag optional and passes the current value as fallback. equals
 * compares the same five fields, and display lists them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetTrainingInfoRsp extends JceStruct implements Cloneable {
    public int iRetCode = 0;
    public int checkinSt = 0;
    public int totalDay = 0;
    /**
     * totalTimes is the only long field here, and it travels as tag 3.
     */
    public long totalTimes = 0;
    public int totalCalorie = 0;

    public GetTrainingInfoRsp() {
    }

    public GetTrainingInfoRsp(int iRetCode, int checkinSt, int totalDay, long totalTimes, int totalCalorie) {
        this.iRetCode = iRetCode;
        this.checkinSt = checkinSt;
        this.totalDay = totalDay;
        this.totalTimes = totalTimes;
        this.totalCalorie = totalCalorie;
    }

    public String className() {
        return "YaoGuo.GetTrainingInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetTrainingInfoRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getCheckinSt() {
        return this.checkinSt;
    }

    public void setCheckinSt(int checkinSt) {
        this.checkinSt = checkinSt;
    }

    public int getTotalDay() {
        return this.totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public long getTotalTimes() {
        return this.totalTimes;
    }

    public void setTotalTimes(long totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getTotalCalorie() {
        return this.totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    /**
     * Returns false for null. Otherwise it requires all five fields to match through
     * JceUtil.equals, checked in tag order and stopping at the first difference.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetTrainingInfoRsp t = (GetTrainingInfoRsp) o;
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.checkinSt, t.checkinSt) && JceUtil.equals(this.totalDay, t.totalDay) && JceUtil.equals(this.totalTimes, t.totalTimes) && JceUtil.equals(this.totalCalorie, t.totalCalorie)) {
            return true;
        }
        return false;
    }

    /**
     * Creates and catches an exception only to print its stack trace, then returns 0 for every
     * instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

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
     * The tag numbers here must match readFrom and the peer's definition; renumbering or swapping
     * them would make existing encoded data decode into the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        _os.write(this.checkinSt, 1);
        _os.write(this.totalDay, 2);
        _os.write(this.totalTimes, 3);
        _os.write(this.totalCalorie, 4);
    }

    /**
     * Each read is optional, so an encoding that lacks a tag still decodes, and the corresponding
     * read receives the field's current value as its fallback.
     */
    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.checkinSt = _is.read(this.checkinSt, 1, false);
        this.totalDay = _is.read(this.totalDay, 2, false);
        this.totalTimes = _is.read(this.totalTimes, 3, false);
        this.totalCalorie = _is.read(this.totalCalorie, 4, false);
    }

    /**
     * Appends the five fields by name at the given indent level, in the same order as their tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.checkinSt, "checkinSt");
        _ds.display(this.totalDay, "totalDay");
        _ds.display(this.totalTimes, "totalTimes");
        _ds.display(this.totalCalorie, "totalCalorie");
    }
}

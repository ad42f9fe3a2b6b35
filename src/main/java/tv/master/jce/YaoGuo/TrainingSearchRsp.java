/*
 * Wraps the reply to a training search as a JCE struct: a list of Training entries under tag 0 and
 * an int count under tag 1. A null list is left out on write, and both tags are optional on read.
 * A static one-element list guides the decoder to the Training element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TrainingSearchRsp extends JceStruct implements Cloneable {
    public ArrayList<Training> vTrainings = null;
    /**
     * Kept apart from the list; nothing here ties it to the list's size, so it can count more
     * results than vTrainings holds.
     */
    public int     iAllCount = 0;

    public String className() {
        return "YaoGuo.TrainingSearchRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TrainingSearchRsp";
    }

    public TrainingSearchRsp() {
    }

    public TrainingSearchRsp(ArrayList<Training> vTrainings, int iAllCount) {
        this.vTrainings = vTrainings;
        this.iAllCount = iAllCount;
    }

    public ArrayList<Training> getVTrainings() {
        return this.vTrainings;
    }

    public void setVTrainings(ArrayList<Training> vTrainings) {
        this.vTrainings = vTrainings;
    }

    public int getIAllCount() {
        return this.iAllCount;
    }

    public void setIAllCount(int iAllCount) {
        this.iAllCount = iAllCount;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (( o == null )) {
            return ret;
        }
        TrainingSearchRsp t = (tv.master.jce.YaoGuo.TrainingSearchRsp) o;
        return ( com.duowan.taf.jce.JceUtil.equals((Object) this.vTrainings, (Object) t.vTrainings) ) && ( com.duowan.taf.jce.JceUtil.equals(this.iAllCount, t.iAllCount) )  ;
    }

    public int hashCode() {
        int ret = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Skipping a null list means the peer sees tag 0 as absent rather than as an empty list.
        if (this.vTrainings != null) {
            _os.write(this.vTrainings, 0);
        }
        _os.write(this.iAllCount, 1);
    }

    static ArrayList<Training> cacheVTrainings;

    static {
        // A single default Training object serves as the element template when tag 0 is decoded.
        cacheVTrainings = new ArrayList<Training>();
        Training training = new tv.master.jce.YaoGuo.Training();
        cacheVTrainings.add(training);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The list is read as optional, and the count falls back to its current value when tag 1
        // is missing.
        this.vTrainings = (ArrayList<Training>) _is.read((Object) cacheVTrainings, 0, false);
        this.iAllCount = _is.read(this.iAllCount, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.vTrainings, "vTrainings");
        _ds.display(this.iAllCount, "iAllCount");
    }

}

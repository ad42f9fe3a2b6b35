/*
 * Holds seven long counters, one lesson value and six training values, as a JCE struct that can be
 * encoded, decoded, compared and printed. writeTo puts the fields on the stream under tags 0 to 6
 * in declaration order, and readFrom reads the same tags back, so these tag numbers are the wire
 * contract with any peer that exchanges this struct. Every field is optional on read, and display
 * prints them in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class TrainingDurationStat extends JceStruct implements Cloneable {
    /**
     * All counters start at 0, and readFrom keeps whatever value a field already holds when its
     * tag is absent, so a fresh instance decoded from a sparse stream reports 0 for those fields.
     */
    public long    lesson         = 0L;
    public long    training       = 0L;
    public long    trainingPrimary = 0L;
    public long    trainingNormal  = 0L;
    public long    trainingSenior  = 0L;
    public long    trainingZero    = 0L;
    public long    trainingMaster  = 0L;

    public String className() {
        return "YaoGuo.TrainingDurationStat";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TrainingDurationStat";
    }

    public TrainingDurationStat() {
    }

    /**
     * Assigns each argument to the field of the same name in order; no value is checked, so a
     * negative count is kept as given.
     */
    public TrainingDurationStat(long lesson, long training, long trainingPrimary, long trainingNormal, long trainingSenior, long trainingZero, long trainingMaster) {
        this.lesson         = lesson;
        this.training       = training;
        this.trainingPrimary= trainingPrimary;
        this.trainingNormal = trainingNormal;
        this.trainingSenior = trainingSenior;
        this.trainingZero   = trainingZero;
        this.trainingMaster = trainingMaster;
    }

    public long getLesson() {
        return this.lesson;
    }

    public void setLesson(long lesson) {
        this.lesson = lesson;
    }

    public long getTraining() {
        return this.training;
    }

    public void setTraining(long training) {
        this.training = training;
    }

    public long getTrainingPrimary() {
        return this.trainingPrimary;
    }

    public void setTrainingPrimary(long trainingPrimary) {
        this.trainingPrimary = trainingPrimary;
    }

    public long getTrainingNormal() {
        return this.trainingNormal;
    }

    public void setTrainingNormal(long trainingNormal) {
        this.trainingNormal = trainingNormal;
    }

    public long getTrainingSenior() {
        return this.trainingSenior;
    }

    public void setTrainingSenior(long trainingSenior) {
        this.trainingSenior = trainingSenior;
    }

    public long getTrainingZero() {
        return this.trainingZero;
    }

    public void setTrainingZero(long trainingZero) {
        this.trainingZero = trainingZero;
    }

    public long getTrainingMaster() {
        return this.trainingMaster;
    }

    public void setTrainingMaster(long trainingMaster) {
        this.trainingMaster = trainingMaster;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        // A null argument yields false; any other argument is compared field by field below.
        if (( o == null )) {
            return ret;
        }
        TrainingDurationStat t = (tv.master.jce.YaoGuo.TrainingDurationStat) o;
        // The pairs are grouped two at a time, but the result is a plain AND of all seven
        // comparisons, so evaluation stops at the first field that differs.
        return ( ( com.duowan.taf.jce.JceUtil.equals(this.lesson, t.lesson) ) && ( com.duowan.taf.jce.JceUtil.equals(this.training, t.training) )) && ( ( com.duowan.taf.jce.JceUtil.equals(this.trainingPrimary, t.trainingPrimary) ) && ( com.duowan.taf.jce.JceUtil.equals(this.trainingNormal, t.trainingNormal) )) && ( ( com.duowan.taf.jce.JceUtil.equals(this.trainingSenior, t.trainingSenior) ) && ( com.duowan.taf.jce.JceUtil.equals(this.trainingZero, t.trainingZero) )) && ( com.duowan.taf.jce.JceUtil.equals(this.trainingMaster, t.trainingMaster) );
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
            // The copy comes from super.clone(), so each field value is carried over; the catch
            // branch only trips when assertions are enabled, and otherwise null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Each write pairs a field with a fixed tag, and readFrom uses the same numbers, so
        // changing one side without the other makes encoded data land in the wrong field.
        _os.write(this.lesson, 0);
        _os.write(this.training, 1);
        _os.write(this.trainingPrimary, 2);
        _os.write(this.trainingNormal, 3);
        _os.write(this.trainingSenior, 4);
        _os.write(this.trainingZero, 5);
        _os.write(this.trainingMaster, 6);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The current field value is passed as the fallback and required is false, so a tag
        // missing from the stream leaves that field unchanged; on a fresh instance that is 0.
        this.lesson = _is.read(this.lesson, 0, false);
        this.training = _is.read(this.training, 1, false);
        this.trainingPrimary = _is.read(this.trainingPrimary, 2, false);
        this.trainingNormal = _is.read(this.trainingNormal, 3, false);
        this.trainingSenior = _is.read(this.trainingSenior, 4, false);
        this.trainingZero = _is.read(this.trainingZero, 5, false);
        this.trainingMaster = _is.read(this.trainingMaster, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // The displayer appends each value to _os with its field name as label, at the given
        // indent level, in the same order as the tags.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lesson, "lesson");
        _ds.display(this.training, "training");
        _ds.display(this.trainingPrimary, "trainingPrimary");
        _ds.display(this.trainingNormal, "trainingNormal");
        _ds.display(this.trainingSenior, "trainingSenior");
        _ds.display(this.trainingZero, "trainingZero");
        _ds.display(this.trainingMaster, "trainingMaster");
    }

}

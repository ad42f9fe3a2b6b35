/*
 * Returns the outcome of a finished training, holding a return code, times, greeting text, days
 * and training count, as a JCE struct with tags 0 to 4 in constructor order. The greeting is the
 * only reference field, so writeTo checks only it for null. No prototypes are needed, since there
 * is no nested struct or list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class FinishTrainingRsp extends JceStruct implements Cloneable {
    public int days = 0;
    public String greeting = "";
    public int iRetCode = 0;
    public int times = 0;
    public int trainingTimes = 0;

    public String className() {
        return "YaoGuo.FinishTrainingRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.FinishTrainingRsp";
    }

    /**
     * Argument order matches tag order: iRetCode 0, times 1, greeting 2, days 3, trainingTimes 4.
     */
    public FinishTrainingRsp(int iRetCode, int times, String greeting, int days, int trainingTimes) {
        this.iRetCode = iRetCode;
        this.times = times;
        this.greeting = greeting;
        this.days = days;
        this.trainingTimes = trainingTimes;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getGreeting() {
        return this.greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getTrainingTimes() {
        return this.trainingTimes;
    }

    public void setTrainingTimes(int trainingTimes) {
        this.trainingTimes = trainingTimes;
    }

    public FinishTrainingRsp() {
    }

    /**
     * Equal when all five fields match, the greeting compared through the Object overload of
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        FinishTrainingRsp finishTrainingRsp = (FinishTrainingRsp) other;
        if (JceUtil.equals(this.iRetCode, finishTrainingRsp.iRetCode) && JceUtil.equals(this.times, finishTrainingRsp.times) && JceUtil.equals((Object) this.greeting, (Object) finishTrainingRsp.greeting) && JceUtil.equals(this.days, finishTrainingRsp.days) && JceUtil.equals(this.trainingTimes, finishTrainingRsp.trainingTimes)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Every field is a primitive or a String, which cannot be changed, so the shallow clone
     * behaves as an independent copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * A null greeting is skipped, leaving tag 2 absent; the four ints are always written.
     */
    public void writeTo(JceOutputStream oos) {
        oos.write(this.iRetCode, 0);
        oos.write(this.times, 1);
        if (this.greeting != null) {
            oos.write(this.greeting, 2);
        }
        oos.write(this.days, 3);
        oos.write(this.trainingTimes, 4);
    }

    /**
     * Each tag is optional; the greeting is read with readString because it is a string field.
     */
    public void readFrom(JceInputStream ois) {
        this.iRetCode = ois.read(this.iRetCode, 0, false);
        this.times = ois.read(this.times, 1, false);
        this.greeting = ois.readString(2, false);
        this.days = ois.read(this.days, 3, false);
        this.trainingTimes = ois.read(this.trainingTimes, 4, false);
    }

    /**
     * Appends the five fields with their names at the given nesting level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer bb = new JceDisplayer(sb, level);
        bb.display(this.iRetCode, "iRetCode");
        bb.display(this.times, "times");
        bb.display(this.greeting, "greeting");
        bb.display(this.days, "days");
        bb.display(this.trainingTimes, "trainingTimes");
    }
}

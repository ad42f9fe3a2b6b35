package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Fields are declared alphabetically; wire order is iRetCode 0, times 1, greeting 2, days 3,
 * trainingTimes 4.
 */
public final class FinishTrainingRsp extends JceStruct implements Cloneable {
    public int days = 0;
    /**
     * Defaults to an empty string, but the constructor or setter can set null, and writeTo then
     * omits tag 2.
     */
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
     * Parameters follow tag order, not field order.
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

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // A non-null argument of another type throws ClassCastException.
        FinishTrainingRsp finishTrainingRsp = (FinishTrainingRsp) other;
        if (e.a(this.iRetCode, finishTrainingRsp.iRetCode) && e.a(this.times, finishTrainingRsp.times) && e.a((Object) this.greeting, (Object) finishTrainingRsp.greeting) && e.a(this.days, finishTrainingRsp.days) && e.a(this.trainingTimes, finishTrainingRsp.trainingTimes)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 after printing a stack trace.
     */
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

    public void writeTo(d oos) {
        oos.a(this.iRetCode, 0);
        oos.a(this.times, 1);
        if (this.greeting != null) {
            oos.c(this.greeting, 2);
        }
        oos.a(this.days, 3);
        oos.a(this.trainingTimes, 4);
    }

    public void readFrom(c ois) {
        this.iRetCode = ois.a(this.iRetCode, 0, false);
        this.times = ois.a(this.times, 1, false);
        // Unlike the int fields, greeting passes no current value, only its tag.
        this.greeting = ois.a(2, false);
        this.days = ois.a(this.days, 3, false);
        this.trainingTimes = ois.a(this.trainingTimes, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        b bb = new b(sb, level);
        bb.a(this.iRetCode, "iRetCode");
        bb.a(this.times, "times");
        bb.a(this.greeting, "greeting");
        bb.a(this.days, "days");
        bb.a(this.trainingTimes, "trainingTimes");
    }
}

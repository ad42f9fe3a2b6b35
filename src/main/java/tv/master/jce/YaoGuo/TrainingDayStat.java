package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

/**
 * <b>每日课表统计</b>
 * 
 * 每天课表的统计信息
 * 
 */
public final class TrainingDayStat extends JceStruct implements Cloneable {

    /**
     * 时长
     */
    public long duration = 0L;

    /**
     * 动作数量
     */
    public int actionCnt = 0;

    /**
     * 消耗卡路里
     */
    public long calorie = 0L;

    /**
     * 星期
     */
    public int dayOfWeek = 0;

    /**
     * 月内第几天
     */
    public int dayOfMonth = 0;

    /**
     * 构造函数
     */
    public TrainingDayStat() {
    }

    /**
     * 构造函数
     * 
     * @param duration long 时长
     * @param actionCnt int 动作数量
     * @param calorie long 消耗卡路里
     * @param dayOfWeek int 星期
     * @param dayOfMonth int 月内第几天
     */
    public TrainingDayStat(long duration, int actionCnt, long calorie, int dayOfWeek, int dayOfMonth) {
        // dayOfWeek and dayOfMonth are adjacent int arguments, and duration and calorie are both
        // long. Swapping either pair compiles without error.
        this.duration = duration;
        this.actionCnt = actionCnt;
        this.calorie = calorie;
        this.dayOfWeek = dayOfWeek;
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * <p>
     * 获取 时长
     * </p>
     * 
     * @return long 时长
     */
    public long getDuration() {
        return duration;
    }

    /**
     * <p>
     * 设置 时长
     * </p>
     * 
     * @param duration long 时长
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * <p>
     * 获取 动作数量
     * </p>
     * 
     * @return int 动作数量
     */
    public int getActionCnt() {
        return actionCnt;
    }

    /**
     * <p>
     * 设置 动作数量
     * </p>
     * 
     * @param actionCnt int 动作数量
     */
    public void setActionCnt(int actionCnt) {
        this.actionCnt = actionCnt;
    }

    /**
     * <p>
     * 获取 消耗卡路里
     * </p>
     * 
     * @return long 消耗卡路里
     */
    public long getCalorie() {
        return calorie;
    }

    /**
     * <p>
     * 设置 消耗卡路里
     * </p>
     * 
     * @param calorie long 消耗卡路里
     */
    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    /**
     * <p>
     * 获取 星期
     * </p>
     * 
     * @return int 星期
     */
    public int getDayOfWeek() {
        return dayOfWeek;
    }

    /**
     * <p>
     * 设置 星期
     * </p>
     * 
     * @param dayOfWeek int 星期
     */
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    /**
     * <p>
     * 获取 月内第几天
     * </p>
     * 
     * @return int 月内第几天
     */
    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /**
     * <p>
     * 设置 月内第几天
     * </p>
     * 
     * @param dayOfMonth int 月内第几天
     */
    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * 类名 TrainingDayStat
     */
    public String className() {
        // This is a fixed literal, so moving or renaming the class leaves it unchanged.
        return "YaoGuo.TrainingDayStat";
    }

    /**
     * <p>
     * 获取完整的类名称：TrainingDayStat
     * </p>
     * 
     * @return String 类名
     */
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TrainingDayStat";
    }

    /**
     * 复写Object的equals方法 TrainingDayStat
     */
    public boolean equals(Object o) {
        if (o == null)
        return false;
        TrainingDayStat t = (TrainingDayStat) o;
        // Compares all five fields in declaration order. A new field has to be added here and also
        // in writeTo, readFrom and display.
        return (JceUtil.equals(duration, t.duration) && JceUtil.equals(actionCnt, t.actionCnt) && JceUtil.equals(calorie, t.calorie)
                && JceUtil.equals(dayOfWeek, t.dayOfWeek) && JceUtil.equals(dayOfMonth, t.dayOfMonth));
    }

    /**
     * 复写Object的hashCode方法 TrainingDayStat
     */
    public int hashCode() {
        // Every call prints a stack trace and returns 0, whatever the field values.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * 克隆方法 TrainingDayStat
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里！
        }
        return o;
    }

    /**
     * 将对象中的属性值写到JceOutputStream流中 TrainingDayStat
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        // All five fields are primitives, so every one is always written. Numbers 0 to 4 follow
        // declaration order and must match readFrom one for one.
        jceOutputStream.write(duration, 0);
        jceOutputStream.write(actionCnt, 1);
        // calorie is a long here but an int in Training and TrainingAction. Assigning this value
        // to those fields needs an explicit narrowing cast.
        jceOutputStream.write(calorie, 2);
        jceOutputStream.write(dayOfWeek, 3);
        jceOutputStream.write(dayOfMonth, 4);
    }


    /**
     * 将JceInputStream流中的字段值赋到实例对象中 TrainingDayStat
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Each read passes the current field value as the first argument and false as the last.
        this.duration = jceInputStream.read(this.duration, 0, false);
        this.actionCnt = jceInputStream.read(this.actionCnt, 1, false);
        this.calorie = jceInputStream.read(this.calorie, 2, false);
        this.dayOfWeek = jceInputStream.read(this.dayOfWeek, 3, false);
        this.dayOfMonth = jceInputStream.read(this.dayOfMonth, 4, false);
    }

    /**
     * 打印到StringBuilder中，显示调用 TrainingDayStat
     */
    public void display(StringBuilder _os_, int _level_) {
        // The labels are literal strings, so renaming a field leaves its label unchanged.
        JceDisplayer _ds_ = new JceDisplayer(_os_, _level_);
        _ds_.display(duration, "duration");
        _ds_.display(actionCnt, "actionCnt");
        _ds_.display(calorie, "calorie");
        _ds_.display(dayOfWeek, "dayOfWeek");
        _ds_.display(dayOfMonth, "dayOfMonth");
    }
}

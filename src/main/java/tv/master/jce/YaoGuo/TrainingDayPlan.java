package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * <b>课程计划表</b>
 * 
 * 当日的课程计划表列表
 * 
 */
public final class TrainingDayPlan extends JceStruct implements Cloneable {

    /**
     * Built once at class load with one default TrainingPlanItem. It is shared by the readFrom of
     * every instance, so changing its contents affects all later reads.
     */
    static ArrayList<TrainingPlanItem> cache_items = new ArrayList<TrainingPlanItem>();
    static {
        TrainingPlanItem tmp0 = new TrainingPlanItem();
        cache_items.add(tmp0);
    }

    /**
     * 课程计划表日期
     */
    public String date = "";

    /**
     * 星期
     */
    public int week = 0;

    /**
     * 每日课程计划表列表
     */
    public ArrayList<TrainingPlanItem> items = null;

    /**
     * 构造函数
     */
    public TrainingDayPlan() {
    }

    /**
     * 构造函数
     * 
     * @param date String 课程计划表日期
     * @param week int 星期
     * @param items ArrayList&lt;TrainingPlanItem&gt; 每日课程计划表列表
     */
    public TrainingDayPlan(String date, int week, ArrayList<TrainingPlanItem> items) {
        // The items list reference is stored as is. Caller and struct share the same list.
        this.date = date;
        this.week = week;
        this.items = items;
    }

    /**
     * <p>
     * 获取 课程计划表日期
     * </p>
     * 
     * @return String 课程计划表日期
     */
    public String getDate() {
        return date;
    }

    /**
     * <p>
     * 设置 课程计划表日期
     * </p>
     * 
     * @param date String 课程计划表日期
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * <p>
     * 获取 星期
     * </p>
     * 
     * @return int 星期
     */
    public int getWeek() {
        return week;
    }

    /**
     * <p>
     * 设置 星期
     * </p>
     * 
     * @param week int 星期
     */
    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * <p>
     * 获取 每日课程计划表列表
     * </p>
     * 
     * @return ArrayList&lt;TrainingPlanItem&gt; 每日课程计划表列表
     */
    public ArrayList<TrainingPlanItem> getItems() {
        return items;
    }

    /**
     * <p>
     * 设置 每日课程计划表列表
     * </p>
     * 
     * @param items ArrayList&lt;TrainingPlanItem&gt; 每日课程计划表列表
     */
    public void setItems(ArrayList<TrainingPlanItem> items) {
        this.items = items;
    }

    /**
     * 类名 TrainingDayPlan
     */
    public String className() {
        // This is a fixed literal, so moving or renaming the class leaves it unchanged.
        return "YaoGuo.TrainingDayPlan";
    }

    /**
     * <p>
     * 获取完整的类名称：TrainingDayPlan
     * </p>
     * 
     * @return String 类名
     */
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TrainingDayPlan";
    }

    /**
     * 复写Object的equals方法 TrainingDayPlan
     */
    public boolean equals(Object o) {
        if (o == null)
        return false;
        TrainingDayPlan t = (TrainingDayPlan) o;
        // Compares date, week and items in that order. A new field has to be added here and also
        // in writeTo, readFrom and display.
        return (JceUtil.equals((Object) date, (Object) t.date) && JceUtil.equals(week, t.week) && JceUtil.equals((Object) items, (Object) t.items));
    }

    /**
     * 复写Object的hashCode方法 TrainingDayPlan
     */
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, whatever the field values.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * 克隆方法 TrainingDayPlan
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
     * 将对象中的属性值写到JceOutputStream流中 TrainingDayPlan
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        // Unlike the other structs here, date and items are written without a null check. A null
        // date or items is passed straight to the write call.
        jceOutputStream.write(date, 0);
        jceOutputStream.write(week, 1);
        jceOutputStream.write(items, 2);
    }


    /**
     * 将JceInputStream流中的字段值赋到实例对象中 TrainingDayPlan
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Every read here passes true as the last argument, whereas the sibling structs pass
        // false. Numbers 0, 1 and 2 must stay matched with writeTo.
        this.date = jceInputStream.readString(0, true);
        this.week = jceInputStream.read(this.week, 1, true);
        // The static cache_items is passed rather than a fresh list, so every read hands over the
        // same shared object.
        this.items = (ArrayList<TrainingPlanItem>) jceInputStream.read((Object) cache_items, 2, true);
    }

    /**
     * 打印到StringBuilder中，显示调用 TrainingDayPlan
     */
    public void display(StringBuilder _os_, int _level_) {
        // The labels are literal strings, so renaming a field leaves its label unchanged.
        JceDisplayer _ds_ = new JceDisplayer(_os_, _level_);
        _ds_.display(date, "date");
        _ds_.display(week, "week");
        _ds_.display(items, "items");
    }
}

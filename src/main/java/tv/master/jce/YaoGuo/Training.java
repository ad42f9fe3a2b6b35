package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.e;

/**
 * <b>课程信息</b>
 * 
 * 课程信息结构体定义
 * 
 */
public final class Training extends JceStruct implements Cloneable {

    /**
     * ID
     */
    public int trainingId = 0;

    /**
     * 课程名称
     */
    public String trainingName = "";

    /**
     * 消耗卡路里
     */
    public int calorie = 0;

    /**
     * 用户数量
     */
    public int userCount = 0;

    /**
     * 封面
     */
    public String cover = "";

    /**
     * 大图
     */
    public String bigCover = "";

    /**
     * 时长
     */
    public long duration = 0L;

    /**
     * 包地址
     */
    public String zipUrl = "";

    /**
     * 包大小
     */
    public long zipSize = 0L;

    /**
     * 构造函数
     */
    public Training() {
    }

    /**
     * 构造函数
     * 
     * @param trainingId int ID
     * @param trainingName String 课程名称
     * @param calorie int 消耗卡路里
     * @param userCount int 用户数量
     * @param cover String 封面
     * @param bigCover String 大图
     * @param duration long 时长
     * @param zipUrl String 包地址
     * @param zipSize long 包大小
     */
    public Training(int trainingId, String trainingName, int calorie, int userCount, String cover, String bigCover,
            long duration, String zipUrl, long zipSize) {
        // Strings are stored exactly as given. A null argument replaces the "" default, and
        // writeTo then skips that field.
        this.trainingId = trainingId;
        this.trainingName = trainingName;
        this.calorie = calorie;
        this.userCount = userCount;
        this.cover = cover;
        this.bigCover = bigCover;
        this.duration = duration;
        this.zipUrl = zipUrl;
        this.zipSize = zipSize;
    }

    /**
     * <p>
     * 获取 ID
     * </p>
     * 
     * @return int ID
     */
    public int getTrainingId() {
        return trainingId;
    }

    /**
     * <p>
     * 设置 ID
     * </p>
     * 
     * @param trainingId int ID
     */
    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    /**
     * <p>
     * 获取 课程名称
     * </p>
     * 
     * @return String 课程名称
     */
    public String getTrainingName() {
        return trainingName;
    }

    /**
     * <p>
     * 设置 课程名称
     * </p>
     * 
     * @param trainingName String 课程名称
     */
    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    /**
     * <p>
     * 获取 消耗卡路里
     * </p>
     * 
     * @return int 消耗卡路里
     */
    public int getCalorie() {
        return calorie;
    }

    /**
     * <p>
     * 设置 消耗卡路里
     * </p>
     * 
     * @param calorie int 消耗卡路里
     */
    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    /**
     * <p>
     * 获取 用户数量
     * </p>
     * 
     * @return int 用户数量
     */
    public int getUserCount() {
        return userCount;
    }

    /**
     * <p>
     * 设置 用户数量
     * </p>
     * 
     * @param userCount int 用户数量
     */
    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * <p>
     * 获取 封面
     * </p>
     * 
     * @return String 封面
     */
    public String getCover() {
        return cover;
    }

    /**
     * <p>
     * 设置 封面
     * </p>
     * 
     * @param cover String 封面
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * <p>
     * 获取 大图
     * </p>
     * 
     * @return String 大图
     */
    public String getBigCover() {
        return bigCover;
    }

    /**
     * <p>
     * 设置 大图
     * </p>
     * 
     * @param bigCover String 大图
     */
    public void setBigCover(String bigCover) {
        this.bigCover = bigCover;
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
     * 获取 包地址
     * </p>
     * 
     * @return String 包地址
     */
    public String getZipUrl() {
        return zipUrl;
    }

    /**
     * <p>
     * 设置 包地址
     * </p>
     * 
     * @param zipUrl String 包地址
     */
    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    /**
     * <p>
     * 获取 包大小
     * </p>
     * 
     * @return long 包大小
     */
    public long getZipSize() {
        return zipSize;
    }

    /**
     * <p>
     * 设置 包大小
     * </p>
     * 
     * @param zipSize long 包大小
     */
    public void setZipSize(long zipSize) {
        this.zipSize = zipSize;
    }

    /**
     * 类名 Training
     */
    public String className() {
        // This is a fixed literal, so moving or renaming the class leaves it unchanged. The same
        // holds for fullClassName below.
        return "YaoGuo.Training";
    }

    /**
     * <p>
     * 获取完整的类名称：Training
     * </p>
     * 
     * @return String 类名
     */
    public String fullClassName() {
        // The package path is a literal. Keep it in step with the package declaration if the class
        // moves.
        return "tv.master.jce.YaoGuo.Training";
    }

    /**
     * 复写Object的equals方法 Training
     */
    public boolean equals(Object o) {
        if (o == null)
        return false;
        Training t = (Training) o;
        // Compares all nine fields in declaration order. A new field has to be added here and also
        // in writeTo, readFrom and display.
        return (e.a(trainingId, t.trainingId) && e.a((Object) trainingName, (Object) t.trainingName)
                && e.a(calorie, t.calorie) && e.a(userCount, t.userCount) && e.a((Object) cover, (Object) t.cover)
                && e.a((Object) bigCover, (Object) t.bigCover) && e.a(duration, t.duration)
                && e.a((Object) zipUrl, (Object) t.zipUrl) && e.a(zipSize, t.zipSize));
    }

    /**
     * 复写Object的hashCode方法 Training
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
     * 克隆方法 Training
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
     * 将对象中的属性值写到JceOutputStream流中 Training
     */
    public void writeTo(com.duowan.taf.jce.d jceOutputStream) {
        // Numbers 0 to 8 follow declaration order and must match readFrom one for one. Reusing or
        // shifting a number changes which field a value lands in. Primitives are always written;
        // the four strings are written only when non-null.
        jceOutputStream.a(trainingId, 0);
        if (null != trainingName) {
            jceOutputStream.c(trainingName, 1);
        }
        // calorie is an int here but a long in TrainingDayStat. Copying a TrainingDayStat calorie
        // into this field narrows long to int.
        jceOutputStream.a(calorie, 2);
        jceOutputStream.a(userCount, 3);
        if (null != cover) {
            jceOutputStream.c(cover, 4);
        }
        if (null != bigCover) {
            jceOutputStream.c(bigCover, 5);
        }
        jceOutputStream.a(duration, 6);
        if (null != zipUrl) {
            jceOutputStream.c(zipUrl, 7);
        }
        jceOutputStream.a(zipSize, 8);
    }


    /**
     * 将JceInputStream流中的字段值赋到实例对象中 Training
     */
    public void readFrom(com.duowan.taf.jce.c jceInputStream) {
        // Primitive reads pass the current field value as the first argument, while string reads
        // pass only the number. Every read here passes false as the last argument, whereas
        // TrainingDayPlan passes true.
        this.trainingId = jceInputStream.a(this.trainingId, 0, false);
        this.trainingName = jceInputStream.a(1, false);
        this.calorie = jceInputStream.a(this.calorie, 2, false);
        this.userCount = jceInputStream.a(this.userCount, 3, false);
        this.cover = jceInputStream.a(4, false);
        this.bigCover = jceInputStream.a(5, false);
        this.duration = jceInputStream.a(this.duration, 6, false);
        this.zipUrl = jceInputStream.a(7, false);
        this.zipSize = jceInputStream.a(this.zipSize, 8, false);
    }

    /**
     * 打印到StringBuilder中，显示调用 Training
     */
    public void display(StringBuilder _os_, int _level_) {
        // The labels are literal strings, so renaming a field leaves its label unchanged.
        b _ds_ = new b(_os_, _level_);
        _ds_.a(trainingId, "trainingId");
        _ds_.a(trainingName, "trainingName");
        _ds_.a(calorie, "calorie");
        _ds_.a(userCount, "userCount");
        _ds_.a(cover, "cover");
        _ds_.a(bigCover, "bigCover");
        _ds_.a(duration, "duration");
        _ds_.a(zipUrl, "zipUrl");
        _ds_.a(zipSize, "zipSize");
    }
}

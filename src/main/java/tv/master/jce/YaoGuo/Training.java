package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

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
        return (JceUtil.equals(trainingId, t.trainingId) && JceUtil.equals((Object) trainingName, (Object) t.trainingName)
                && JceUtil.equals(calorie, t.calorie) && JceUtil.equals(userCount, t.userCount) && JceUtil.equals((Object) cover, (Object) t.cover)
                && JceUtil.equals((Object) bigCover, (Object) t.bigCover) && JceUtil.equals(duration, t.duration)
                && JceUtil.equals((Object) zipUrl, (Object) t.zipUrl) && JceUtil.equals(zipSize, t.zipSize));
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
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        // Numbers 0 to 8 follow declaration order and must match readFrom one for one. Reusing or
        // shifting a number changes which field a value lands in. Primitives are always written;
        // the four strings are written only when non-null.
        jceOutputStream.write(trainingId, 0);
        if (null != trainingName) {
            jceOutputStream.write(trainingName, 1);
        }
        // calorie is an int here but a long in TrainingDayStat. Copying a TrainingDayStat calorie
        // into this field narrows long to int.
        jceOutputStream.write(calorie, 2);
        jceOutputStream.write(userCount, 3);
        if (null != cover) {
            jceOutputStream.write(cover, 4);
        }
        if (null != bigCover) {
            jceOutputStream.write(bigCover, 5);
        }
        jceOutputStream.write(duration, 6);
        if (null != zipUrl) {
            jceOutputStream.write(zipUrl, 7);
        }
        jceOutputStream.write(zipSize, 8);
    }


    /**
     * 将JceInputStream流中的字段值赋到实例对象中 Training
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Primitive reads pass the current field value as the first argument, while string reads
        // pass only the number. Every read here passes false as the last argument, whereas
        // TrainingDayPlan passes true.
        this.trainingId = jceInputStream.read(this.trainingId, 0, false);
        this.trainingName = jceInputStream.readString(1, false);
        this.calorie = jceInputStream.read(this.calorie, 2, false);
        this.userCount = jceInputStream.read(this.userCount, 3, false);
        this.cover = jceInputStream.readString(4, false);
        this.bigCover = jceInputStream.readString(5, false);
        this.duration = jceInputStream.read(this.duration, 6, false);
        this.zipUrl = jceInputStream.readString(7, false);
        this.zipSize = jceInputStream.read(this.zipSize, 8, false);
    }

    /**
     * 打印到StringBuilder中，显示调用 Training
     */
    public void display(StringBuilder _os_, int _level_) {
        // The labels are literal strings, so renaming a field leaves its label unchanged.
        JceDisplayer _ds_ = new JceDisplayer(_os_, _level_);
        _ds_.display(trainingId, "trainingId");
        _ds_.display(trainingName, "trainingName");
        _ds_.display(calorie, "calorie");
        _ds_.display(userCount, "userCount");
        _ds_.display(cover, "cover");
        _ds_.display(bigCover, "bigCover");
        _ds_.display(duration, "duration");
        _ds_.display(zipUrl, "zipUrl");
        _ds_.display(zipSize, "zipSize");
    }
}

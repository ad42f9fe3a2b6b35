package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceUtil;

/**
 * <b>课程动作</b>
 * 
 * 课程动作结构体定义。
 * 
 */
public final class TrainingAction extends JceStruct implements Cloneable {

    /**
     * 动作ID
     */
    public int actionId = 0;

    /**
     * 封面
     */
    public String cover = "";

    /**
     * 时长
     */
    public long duration = 0L;

    /**
     * 动作名称
     */
    public String name = "";

    /**
     * 消耗卡路里
     */
    public int calorie = 0;

    /**
     * 动作指导URL
     */
    public String guideUrl = "";

    /**
     * 视频宽
     */
    public int videoWidth = 0;

    /**
     * 视频高
     */
    public int videoHeight = 0;

    /**
     * 终止语音类型
     */
    public int endAudioType = 0;

    /**
     * 视频URL
     */
    public String videoUrl = "";

    /**
     * 动作名字音频链接
     */
    public String nameAudioUrl = "";

    /**
     * 名字音频时长
     */
    public long nameAudioDuration = 0L;

    /**
     * 缩略图URL
     */
    public String thumbnailUrl = "";

    /**
     * 分类ID
     */
    public int categoryId = 0;

    /**
     * 动作key
     */
    public String actionKey = "";

    /**
     * 分类名称
     */
    public String categoryName = "";

    /**
     * 多课程时长
     */
    public long multTrainingDuration = 0L;

    /**
     * 构造函数
     */
    public TrainingAction() {
    }

    /**
     * 构造函数
     * 
     * @param actionId int 动作ID
     * @param cover String 封面
     * @param duration long 时长
     * @param name String 动作名称
     * @param calorie int 消耗卡路里
     * @param guideUrl String 动作指导URL
     * @param videoWidth int 视频宽
     * @param videoHeight int 视频高
     * @param endAudioType int 终止语音类型
     * @param videoUrl String 视频URL
     * @param nameAudioUrl String 动作名字音频链接
     * @param nameAudioDuration long 名字音频时长
     * @param thumbnailUrl String 缩略图URL
     * @param categoryId int 分类ID
     * @param actionKey String 动作key
     * @param categoryName String 分类名称
     * @param multTrainingDuration long 多课程时长
     */
    public TrainingAction(int actionId, String cover, long duration, String name, int calorie, String guideUrl,
            int videoWidth, int videoHeight, int endAudioType, String videoUrl, String nameAudioUrl,
            long nameAudioDuration, String thumbnailUrl, int categoryId, String actionKey, String categoryName,
            long multTrainingDuration) {
        // Seventeen positional arguments, with runs of the same type. videoWidth, videoHeight and
        // endAudioType are all int, and duration, nameAudioDuration and multTrainingDuration are
        // all long. Swapping two of the same type compiles without error.
        this.actionId = actionId;
        this.cover = cover;
        this.duration = duration;
        this.name = name;
        this.calorie = calorie;
        this.guideUrl = guideUrl;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.endAudioType = endAudioType;
        this.videoUrl = videoUrl;
        this.nameAudioUrl = nameAudioUrl;
        this.nameAudioDuration = nameAudioDuration;
        this.thumbnailUrl = thumbnailUrl;
        this.categoryId = categoryId;
        this.actionKey = actionKey;
        this.categoryName = categoryName;
        this.multTrainingDuration = multTrainingDuration;
    }

    /**
     * <p>
     * 获取 动作ID
     * </p>
     * 
     * @return int 动作ID
     */
    public int getActionId() {
        return actionId;
    }

    /**
     * <p>
     * 设置 动作ID
     * </p>
     * 
     * @param actionId int 动作ID
     */
    public void setActionId(int actionId) {
        this.actionId = actionId;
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
     * 获取 动作名称
     * </p>
     * 
     * @return String 动作名称
     */
    public String getName() {
        return name;
    }

    /**
     * <p>
     * 设置 动作名称
     * </p>
     * 
     * @param name String 动作名称
     */
    public void setName(String name) {
        this.name = name;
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
     * 获取 动作指导URL
     * </p>
     * 
     * @return String 动作指导URL
     */
    public String getGuideUrl() {
        return guideUrl;
    }

    /**
     * <p>
     * 设置 动作指导URL
     * </p>
     * 
     * @param guideUrl String 动作指导URL
     */
    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    /**
     * <p>
     * 获取 视频宽
     * </p>
     * 
     * @return int 视频宽
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * <p>
     * 设置 视频宽
     * </p>
     * 
     * @param videoWidth int 视频宽
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * <p>
     * 获取 视频高
     * </p>
     * 
     * @return int 视频高
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * <p>
     * 设置 视频高
     * </p>
     * 
     * @param videoHeight int 视频高
     */
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * <p>
     * 获取 终止语音类型
     * </p>
     * 
     * @return int 终止语音类型
     */
    public int getEndAudioType() {
        return endAudioType;
    }

    /**
     * <p>
     * 设置 终止语音类型
     * </p>
     * 
     * @param endAudioType int 终止语音类型
     */
    public void setEndAudioType(int endAudioType) {
        this.endAudioType = endAudioType;
    }

    /**
     * <p>
     * 获取 视频URL
     * </p>
     * 
     * @return String 视频URL
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * <p>
     * 设置 视频URL
     * </p>
     * 
     * @param videoUrl String 视频URL
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * <p>
     * 获取 动作名字音频链接
     * </p>
     * 
     * @return String 动作名字音频链接
     */
    public String getNameAudioUrl() {
        return nameAudioUrl;
    }

    /**
     * <p>
     * 设置 动作名字音频链接
     * </p>
     * 
     * @param nameAudioUrl String 动作名字音频链接
     */
    public void setNameAudioUrl(String nameAudioUrl) {
        this.nameAudioUrl = nameAudioUrl;
    }

    /**
     * <p>
     * 获取 名字音频时长
     * </p>
     * 
     * @return long 名字音频时长
     */
    public long getNameAudioDuration() {
        return nameAudioDuration;
    }

    /**
     * <p>
     * 设置 名字音频时长
     * </p>
     * 
     * @param nameAudioDuration long 名字音频时长
     */
    public void setNameAudioDuration(long nameAudioDuration) {
        this.nameAudioDuration = nameAudioDuration;
    }

    /**
     * <p>
     * 获取 缩略图URL
     * </p>
     * 
     * @return String 缩略图URL
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * <p>
     * 设置 缩略图URL
     * </p>
     * 
     * @param thumbnailUrl String 缩略图URL
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * <p>
     * 获取 分类ID
     * </p>
     * 
     * @return int 分类ID
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     * <p>
     * 设置 分类ID
     * </p>
     * 
     * @param categoryId int 分类ID
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * <p>
     * 获取 动作key
     * </p>
     * 
     * @return String 动作key
     */
    public String getActionKey() {
        return actionKey;
    }

    /**
     * <p>
     * 设置 动作key
     * </p>
     * 
     * @param actionKey String 动作key
     */
    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    /**
     * <p>
     * 获取 分类名称
     * </p>
     * 
     * @return String 分类名称
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * <p>
     * 设置 分类名称
     * </p>
     * 
     * @param categoryName String 分类名称
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * <p>
     * 获取 多课程时长
     * </p>
     * 
     * @return long 多课程时长
     */
    public long getMultTrainingDuration() {
        return multTrainingDuration;
    }

    /**
     * <p>
     * 设置 多课程时长
     * </p>
     * 
     * @param multTrainingDuration long 多课程时长
     */
    public void setMultTrainingDuration(long multTrainingDuration) {
        this.multTrainingDuration = multTrainingDuration;
    }

    /**
     * 类名 TrainingAction
     */
    public String className() {
        // This is a fixed literal, so moving or renaming the class leaves it unchanged. The same
        // holds for fullClassName below.
        return "YaoGuo.TrainingAction";
    }

    /**
     * <p>
     * 获取完整的类名称：TrainingAction
     * </p>
     * 
     * @return String 类名
     */
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TrainingAction";
    }

    /**
     * 复写Object的equals方法 TrainingAction
     */
    public boolean equals(Object o) {
        if (o == null)
        return false;
        TrainingAction t = (TrainingAction) o;
        // Compares all seventeen fields in declaration order. A new field has to be added here and
        // also in writeTo, readFrom and display.
        return (JceUtil.equals(actionId, t.actionId) && JceUtil.equals((Object) cover, (Object) t.cover) && JceUtil.equals(duration, t.duration)
                && JceUtil.equals((Object) name, (Object) t.name) && JceUtil.equals(calorie, t.calorie)
                && JceUtil.equals((Object) guideUrl, (Object) t.guideUrl)
                && JceUtil.equals(videoWidth, t.videoWidth) && JceUtil.equals(videoHeight, t.videoHeight)
                && JceUtil.equals(endAudioType, t.endAudioType) && JceUtil.equals((Object) videoUrl, (Object) t.videoUrl)
                && JceUtil.equals((Object) nameAudioUrl, (Object) t.nameAudioUrl)
                && JceUtil.equals(nameAudioDuration, t.nameAudioDuration)
                && JceUtil.equals((Object) thumbnailUrl, (Object) t.thumbnailUrl) && JceUtil.equals(categoryId, t.categoryId)
                && JceUtil.equals((Object) actionKey, (Object) t.actionKey)
                && JceUtil.equals((Object) categoryName, (Object) t.categoryName)
                && JceUtil.equals(multTrainingDuration, t.multTrainingDuration));
    }

    /**
     * 复写Object的hashCode方法 TrainingAction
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
     * 克隆方法 TrainingAction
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
     * 将对象中的属性值写到JceOutputStream流中 TrainingAction
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        // Numbers 0 to 16 follow declaration order and must match readFrom one for one. Reusing or
        // shifting a number changes which field a value lands in. The nine primitives are always
        // written; the eight strings are written only when non-null.
        jceOutputStream.write(actionId, 0);
        if (null != cover) {
            jceOutputStream.write(cover, 1);
        }
        jceOutputStream.write(duration, 2);
        if (null != name) {
            jceOutputStream.write(name, 3);
        }
        jceOutputStream.write(calorie, 4);
        if (null != guideUrl) {
            jceOutputStream.write(guideUrl, 5);
        }
        // These three ints are written back to back as 6, 7 and 8 with no null check. Swapping
        // their numbers here without doing the same in readFrom silently exchanges width, height
        // and end audio type.
        jceOutputStream.write(videoWidth, 6);
        jceOutputStream.write(videoHeight, 7);
        jceOutputStream.write(endAudioType, 8);
        if (null != videoUrl) {
            jceOutputStream.write(videoUrl, 9);
        }
        if (null != nameAudioUrl) {
            jceOutputStream.write(nameAudioUrl, 10);
        }
        // nameAudioDuration is a long, like duration and multTrainingDuration. Its value goes out
        // even when it is 0.
        jceOutputStream.write(nameAudioDuration, 11);
        if (null != thumbnailUrl) {
            jceOutputStream.write(thumbnailUrl, 12);
        }
        jceOutputStream.write(categoryId, 13);
        if (null != actionKey) {
            jceOutputStream.write(actionKey, 14);
        }
        if (null != categoryName) {
            jceOutputStream.write(categoryName, 15);
        }
        // multTrainingDuration holds the highest number, 16. A new field needs an unused number so
        // that 0 to 16 keep their meaning.
        jceOutputStream.write(multTrainingDuration, 16);
    }


    /**
     * 将JceInputStream流中的字段值赋到实例对象中 TrainingAction
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // Primitive reads pass the current field value as the first argument. Every read here
        // passes false as the last argument, whereas TrainingDayPlan passes true.
        this.actionId = jceInputStream.read(this.actionId, 0, false);
        this.cover = jceInputStream.readString(1, false);
        this.duration = jceInputStream.read(this.duration, 2, false);
        this.name = jceInputStream.readString(3, false);
        this.calorie = jceInputStream.read(this.calorie, 4, false);
        this.guideUrl = jceInputStream.readString(5, false);
        this.videoWidth = jceInputStream.read(this.videoWidth, 6, false);
        this.videoHeight = jceInputStream.read(this.videoHeight, 7, false);
        this.endAudioType = jceInputStream.read(this.endAudioType, 8, false);
        // String reads pass no current value. The field takes whatever the call returns, not the
        // "" initialiser.
        this.videoUrl = jceInputStream.readString(9, false);
        this.nameAudioUrl = jceInputStream.readString(10, false);
        this.nameAudioDuration = jceInputStream.read(this.nameAudioDuration, 11, false);
        this.thumbnailUrl = jceInputStream.readString(12, false);
        this.categoryId = jceInputStream.read(this.categoryId, 13, false);
        this.actionKey = jceInputStream.readString(14, false);
        this.categoryName = jceInputStream.readString(15, false);
        // Number 16 must stay paired with multTrainingDuration, as it is in writeTo.
        this.multTrainingDuration = jceInputStream.read(this.multTrainingDuration, 16, false);
    }

    /**
     * 打印到StringBuilder中，显示调用 TrainingAction
     */
    public void display(StringBuilder _os_, int _level_) {
        // The labels are literal strings, so renaming a field leaves its label unchanged. They
        // print in the same order as the field numbers.
        JceDisplayer _ds_ = new JceDisplayer(_os_, _level_);
        _ds_.display(actionId, "actionId");
        _ds_.display(cover, "cover");
        _ds_.display(duration, "duration");
        _ds_.display(name, "name");
        _ds_.display(calorie, "calorie");
        _ds_.display(guideUrl, "guideUrl");
        _ds_.display(videoWidth, "videoWidth");
        _ds_.display(videoHeight, "videoHeight");
        _ds_.display(endAudioType, "endAudioType");
        _ds_.display(videoUrl, "videoUrl");
        _ds_.display(nameAudioUrl, "nameAudioUrl");
        _ds_.display(nameAudioDuration, "nameAudioDuration");
        _ds_.display(thumbnailUrl, "thumbnailUrl");
        _ds_.display(categoryId, "categoryId");
        _ds_.display(actionKey, "actionKey");
        _ds_.display(categoryName, "categoryName");
        _ds_.display(multTrainingDuration, "multTrainingDuration");
    }
}

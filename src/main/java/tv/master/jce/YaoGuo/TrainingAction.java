package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.e;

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
        return (e.a(actionId, t.actionId) && e.a((Object) cover, (Object) t.cover) && e.a(duration, t.duration)
                && e.a((Object) name, (Object) t.name) && e.a(calorie, t.calorie)
                && e.a((Object) guideUrl, (Object) t.guideUrl)
                && e.a(videoWidth, t.videoWidth) && e.a(videoHeight, t.videoHeight)
                && e.a(endAudioType, t.endAudioType) && e.a((Object) videoUrl, (Object) t.videoUrl)
                && e.a((Object) nameAudioUrl, (Object) t.nameAudioUrl)
                && e.a(nameAudioDuration, t.nameAudioDuration)
                && e.a((Object) thumbnailUrl, (Object) t.thumbnailUrl) && e.a(categoryId, t.categoryId)
                && e.a((Object) actionKey, (Object) t.actionKey)
                && e.a((Object) categoryName, (Object) t.categoryName)
                && e.a(multTrainingDuration, t.multTrainingDuration));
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
    public void writeTo(com.duowan.taf.jce.d jceOutputStream) {
        // Numbers 0 to 16 follow declaration order and must match readFrom one for one. Reusing or
        // shifting a number changes which field a value lands in. The nine primitives are always
        // written; the eight strings are written only when non-null.
        jceOutputStream.a(actionId, 0);
        if (null != cover) {
            jceOutputStream.c(cover, 1);
        }
        jceOutputStream.a(duration, 2);
        if (null != name) {
            jceOutputStream.c(name, 3);
        }
        jceOutputStream.a(calorie, 4);
        if (null != guideUrl) {
            jceOutputStream.c(guideUrl, 5);
        }
        // These three ints are written back to back as 6, 7 and 8 with no null check. Swapping
        // their numbers here without doing the same in readFrom silently exchanges width, height
        // and end audio type.
        jceOutputStream.a(videoWidth, 6);
        jceOutputStream.a(videoHeight, 7);
        jceOutputStream.a(endAudioType, 8);
        if (null != videoUrl) {
            jceOutputStream.c(videoUrl, 9);
        }
        if (null != nameAudioUrl) {
            jceOutputStream.c(nameAudioUrl, 10);
        }
        // nameAudioDuration is a long, like duration and multTrainingDuration. Its value goes out
        // even when it is 0.
        jceOutputStream.a(nameAudioDuration, 11);
        if (null != thumbnailUrl) {
            jceOutputStream.c(thumbnailUrl, 12);
        }
        jceOutputStream.a(categoryId, 13);
        if (null != actionKey) {
            jceOutputStream.c(actionKey, 14);
        }
        if (null != categoryName) {
            jceOutputStream.c(categoryName, 15);
        }
        // multTrainingDuration holds the highest number, 16. A new field needs an unused number so
        // that 0 to 16 keep their meaning.
        jceOutputStream.a(multTrainingDuration, 16);
    }


    /**
     * 将JceInputStream流中的字段值赋到实例对象中 TrainingAction
     */
    public void readFrom(com.duowan.taf.jce.c jceInputStream) {
        // Primitive reads pass the current field value as the first argument. Every read here
        // passes false as the last argument, whereas TrainingDayPlan passes true.
        this.actionId = jceInputStream.a(this.actionId, 0, false);
        this.cover = jceInputStream.a(1, false);
        this.duration = jceInputStream.a(this.duration, 2, false);
        this.name = jceInputStream.a(3, false);
        this.calorie = jceInputStream.a(this.calorie, 4, false);
        this.guideUrl = jceInputStream.a(5, false);
        this.videoWidth = jceInputStream.a(this.videoWidth, 6, false);
        this.videoHeight = jceInputStream.a(this.videoHeight, 7, false);
        this.endAudioType = jceInputStream.a(this.endAudioType, 8, false);
        // String reads pass no current value. The field takes whatever the call returns, not the
        // "" initialiser.
        this.videoUrl = jceInputStream.a(9, false);
        this.nameAudioUrl = jceInputStream.a(10, false);
        this.nameAudioDuration = jceInputStream.a(this.nameAudioDuration, 11, false);
        this.thumbnailUrl = jceInputStream.a(12, false);
        this.categoryId = jceInputStream.a(this.categoryId, 13, false);
        this.actionKey = jceInputStream.a(14, false);
        this.categoryName = jceInputStream.a(15, false);
        // Number 16 must stay paired with multTrainingDuration, as it is in writeTo.
        this.multTrainingDuration = jceInputStream.a(this.multTrainingDuration, 16, false);
    }

    /**
     * 打印到StringBuilder中，显示调用 TrainingAction
     */
    public void display(StringBuilder _os_, int _level_) {
        // The labels are literal strings, so renaming a field leaves its label unchanged. They
        // print in the same order as the field numbers.
        b _ds_ = new b(_os_, _level_);
        _ds_.a(actionId, "actionId");
        _ds_.a(cover, "cover");
        _ds_.a(duration, "duration");
        _ds_.a(name, "name");
        _ds_.a(calorie, "calorie");
        _ds_.a(guideUrl, "guideUrl");
        _ds_.a(videoWidth, "videoWidth");
        _ds_.a(videoHeight, "videoHeight");
        _ds_.a(endAudioType, "endAudioType");
        _ds_.a(videoUrl, "videoUrl");
        _ds_.a(nameAudioUrl, "nameAudioUrl");
        _ds_.a(nameAudioDuration, "nameAudioDuration");
        _ds_.a(thumbnailUrl, "thumbnailUrl");
        _ds_.a(categoryId, "categoryId");
        _ds_.a(actionKey, "actionKey");
        _ds_.a(categoryName, "categoryName");
        _ds_.a(multTrainingDuration, "multTrainingDuration");
    }
}

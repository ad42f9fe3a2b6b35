/*
 * Holds a list of SubscribeTopicInfo entries and converts it to and from the JCE tagged stream
 * format. writeTo and readFrom both use tag 0 for the list, and readFrom relies on the static
 * cache_vTopicInfo list as a decoding template. equals compares the lists through JceUtil, and
 * display prints the list under its field name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * <p>
 * 用户关注话题列表
 * </p>
 */
public final class TopicListSubscribedByUser extends JceStruct implements Cloneable {

    /**
     * 话题信息
     */
    public ArrayList<SubscribeTopicInfo> vTopicInfo = null;

    /**
     * 构造函数
     */
    public TopicListSubscribedByUser() {
    }

    /**
     * 构造函数
     * 
     * @param vTopicInfo ArrayList&lt;SubscribeTopicInfo&gt; 话题信息
     */
    public TopicListSubscribedByUser(ArrayList<SubscribeTopicInfo> vTopicInfo) {
        this.vTopicInfo = vTopicInfo;
    }

    /**
     * <p>
     * 获取 话题信息
     * </p>
     * 
     * @return ArrayList&lt;SubscribeTopicInfo&gt; 话题信息
     */
    public ArrayList<SubscribeTopicInfo> getVTopicInfo() {
        return vTopicInfo;
    }

    /**
     * <p>
     * 设置 话题信息
     * </p>
     * 
     * @param vTopicInfo ArrayList&lt;SubscribeTopicInfo&gt; 话题信息
     */
    public void setVTopicInfo(ArrayList<SubscribeTopicInfo> vTopicInfo) {
        this.vTopicInfo = vTopicInfo;
    }

    /**
     * 类名 TopicListSubscribedByUser
     */
    public String className() {
        return "YaoGuo.TopicListSubscribedByUser";
    }

    /**
     * <p>
     * 获取完整的类名称：TopicListSubscribedByUser
     * </p>
     * 
     * @return String 类名
     */
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TopicListSubscribedByUser";
    }

    /**
     * 复写Object的equals方法 TopicListSubscribedByUser
     */
    public boolean equals(Object o) {
        // Only null is rejected before the cast; equality then rests entirely on JceUtil comparing
        // the two lists.
        if (o == null)
        return false;
        TopicListSubscribedByUser t = (TopicListSubscribedByUser) o;
        return (JceUtil.equals((Object) vTopicInfo, (Object) t.vTopicInfo));
    }

    /**
     * 复写Object的hashCode方法 TopicListSubscribedByUser
     */
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace, so all instances share one
        // hash bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * 克隆方法 TopicListSubscribedByUser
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
     * 将对象中的属性值写到JceOutputStream流中 TopicListSubscribedByUser
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream jceOutputStream) {
        // A null list writes nothing, so the stream carries no tag 0 for it.
        if (null != vTopicInfo) {
            // Tag 0 here must stay in step with the tag read in readFrom, or the list will not
            // round-trip.
            jceOutputStream.write(vTopicInfo, 0);
        }
    }

    /**
     * The single default element gives the input stream a sample of the element type to decode
     * each list entry as; the list is shared by every read.
     */
    static ArrayList<SubscribeTopicInfo> cache_vTopicInfo = new ArrayList<SubscribeTopicInfo>();
    static {
        SubscribeTopicInfo tmp1 = new SubscribeTopicInfo();
        cache_vTopicInfo.add(tmp1);
    }

    /**
     * 将JceInputStream流中的字段值赋到实例对象中 TopicListSubscribedByUser
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream jceInputStream) {
        // The false flag marks tag 0 as optional in the incoming data.
        this.vTopicInfo = (ArrayList<SubscribeTopicInfo>) jceInputStream.read((Object) cache_vTopicInfo, 0, false);
    }

    /**
     * 打印到StringBuilder中，显示调用 TopicListSubscribedByUser
     */
    public void display(StringBuilder _os_, int _level_) {
        com.duowan.taf.jce.JceDisplayer _ds_ = new com.duowan.taf.jce.JceDisplayer(_os_, _level_);
        _ds_.display(vTopicInfo, "vTopicInfo");
    }
}

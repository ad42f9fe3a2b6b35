/*
 * Wraps a list of SubscribeTopicInfo entries as a single Jce struct under tag 0. The list starts
 * null, and writeTo skips it while it is null. readFrom passes the stream a static one-element
 * sample list, built on first use, and stores the decoded list through the setter via a raw
 * ArrayList cast.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TopicListSubscribedByUser extends JceStruct implements Cloneable {
    /**
     * The one SubscribeTopicInfo that readFrom adds is a sample of the element type, not real
     * data, and this list is shared by every instance.
     */
    static ArrayList<SubscribeTopicInfo> cache_vTopicInfo;
    public ArrayList<SubscribeTopicInfo> vTopicInfo = null;

    public String className() {
        return "YaoGuo.TopicListSubscribedByUser";
    }

    public String fullClassName() {
        return "tv.master.jce.TopicListSubscribedByUser";
    }

    public TopicListSubscribedByUser() {
        setVTopicInfo(this.vTopicInfo);
    }

    /**
     * Keeps the caller's list reference as passed; no copy is made here.
     */
    public TopicListSubscribedByUser(ArrayList<SubscribeTopicInfo> vTopicInfo) {
        setVTopicInfo(vTopicInfo);
    }

    public ArrayList<SubscribeTopicInfo> getVTopicInfo() {
        return this.vTopicInfo;
    }

    public void setVTopicInfo(ArrayList<SubscribeTopicInfo> vTopicInfo) {
        this.vTopicInfo = vTopicInfo;
    }

    /**
     * After the exact-class check, only the list is compared, via JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vTopicInfo, ((TopicListSubscribedByUser) o).vTopicInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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

    public void writeTo(JceOutputStream _os) {
        if (this.vTopicInfo != null) {
            _os.write(this.vTopicInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The sample list is built only once, so later reads reuse the same object.
        if (cache_vTopicInfo == null) {
            cache_vTopicInfo = new ArrayList<>();
            cache_vTopicInfo.add(new SubscribeTopicInfo());
        }
        setVTopicInfo((ArrayList) _is.read(cache_vTopicInfo, 0, false));
    }

    /**
     * Prints the list under the label vTopicInfo at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vTopicInfo, "vTopicInfo");
    }
}

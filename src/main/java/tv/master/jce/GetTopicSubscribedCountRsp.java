/*
 * Holds a response with a topic id, a subscriber count and a subscribe flag, and moves it to and
 * from the JCE tagged binary form. writeTo emits lTopicId, iSubscriberCount and bSubscribeFlag
 * under tags 0, 1 and 2. readFrom reads the same tags in the same order, so tag numbers must
 * change in both methods together. display renders the same three fields by name into a
 * StringBuilder for readable output.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetTopicSubscribedCountRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GetTopicSubscribedCountRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetTopicSubscribedCountRsp";
    }

    /**
     * Field initializers run before this body, so each setter receives the declared default (0, 0
     * and true) and the object keeps those values.
     */
    public GetTopicSubscribedCountRsp() {
        setLTopicId(lTopicId);
        setISubscriberCount(iSubscriberCount);
        setBSubscribeFlag(bSubscribeFlag);
    }

    public GetTopicSubscribedCountRsp(long lTopicId, int iSubscriberCount, boolean bSubscribeFlag) {
        setLTopicId(lTopicId);
        setISubscriberCount(iSubscriberCount);
        setBSubscribeFlag(bSubscribeFlag);
    }

    public long lTopicId = 0L;

    public long getLTopicId() {
        return lTopicId;
    }

    public void setLTopicId(long lTopicId) {
        this.lTopicId = lTopicId;
    }

    public int iSubscriberCount = 0;

    public int getISubscriberCount() {
        return iSubscriberCount;
    }

    public void setISubscriberCount(int iSubscriberCount) {
        this.iSubscriberCount = iSubscriberCount;
    }

    /**
     * Starts as true, and readFrom passes the current value as the fallback for tag 2, so a fresh
     * object decoding a message without tag 2 keeps true.
     */
    public boolean bSubscribeFlag = true;

    public boolean getBSubscribeFlag() {
        return bSubscribeFlag;
    }

    public void setBSubscribeFlag(boolean bSubscribeFlag) {
        this.bSubscribeFlag = bSubscribeFlag;
    }

    /**
     * Equal only when the other object is the same class and all three fields match; with
     * primitives only, JceUtil.equals compares values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetTopicSubscribedCountRsp t = (GetTopicSubscribedCountRsp) o;
        return (
                JceUtil.equals(lTopicId, t.lTopicId) &&
                JceUtil.equals(iSubscriberCount, t.iSubscriberCount) &&
                JceUtil.equals(bSubscribeFlag, t.bSubscribeFlag)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone gives a shallow copy, which here is fully independent because every field is
     * primitive; the catch cannot run since the class implements Cloneable.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lTopicId, 0);
        _os.write(iSubscriberCount, 1);
        _os.write(bSubscribeFlag, 2);
    }

    /**
     * Each read passes the field's current value with its tag; false marks the tag optional, so an
     * absent tag leaves the existing value in place.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLTopicId(_is.read(lTopicId, 0, false));
        this.setISubscriberCount(_is.read(iSubscriberCount, 1, false));
        this.setBSubscribeFlag(_is.read(bSubscribeFlag, 2, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lTopicId, "lTopicId");
        _ds.display(iSubscriberCount, "iSubscriberCount");
        _ds.display(bSubscribeFlag, "bSubscribeFlag");
    }

}

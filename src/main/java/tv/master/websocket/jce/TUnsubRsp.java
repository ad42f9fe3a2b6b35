/*
 * Unsubscribe response in the JCE tagged format: a TubeId at tag 0, an int result code at tag 1
 * and a list of topic id strings at tag 2. writeTo omits the two object fields when they are null
 * and writes the code on every call; readFrom reads all three tags as optional, using static
 * prototypes for the struct and for the list's element type. equals compares all three fields
 * through JceUtil.
 */
package tv.master.websocket.jce;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;

/**
 * 取消订阅回包 (namespace: tv.master.websocket.jce)
 */

public final class TUnsubRsp extends JceStruct implements Cloneable {

    public String className() {
        return "Master.TUnsubRsp";
    }

    public TubeId tId = null;
    public int iResCode = 0;
    /**
     * Null by default, so a newly built response sends no tag 2 at all.
     */
    public ArrayList<String> vTopicIds = null;

    public TUnsubRsp() {
        setTId(tId);
        setIResCode(iResCode);
        setVTopicIds(vTopicIds);
    }

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show up in
     * the encoded message.
     */
    public TUnsubRsp(final TubeId tId, final int iResCode, final ArrayList<String> vTopicIds) {
        setTId(tId);
        setIResCode(iResCode);
        setVTopicIds(vTopicIds);
    }

    public TubeId getTId() {
        return this.tId;
    }

    public void setTId(final TubeId tId) {
        this.tId = tId;
    }


    public int getIResCode() {
        return this.iResCode;
    }

    public void setIResCode(final int iResCode) {
        this.iResCode = iResCode;
    }


    public ArrayList<String> getVTopicIds() {
        return this.vTopicIds;
    }

    public void setVTopicIds(final ArrayList<String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TUnsubRsp t = (TUnsubRsp) o;
        return (
                        com.duowan.taf.jce.JceUtil.equals(tId, t.tId) &&
                        com.duowan.taf.jce.JceUtil.equals(iResCode, t.iResCode) &&
                        com.duowan.taf.jce.JceUtil.equals((Object) vTopicIds, (Object) t.vTopicIds));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
            assert false; // impossible
        }

        return o;
    }

    public String fullClassName() {
        return "tv.master.websocket.jce.TUnsubRsp";
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iResCode, 1);
        if (null != this.vTopicIds) {
            _os.write(this.vTopicIds, 2);
        }
    }

    static TubeId cache_tId;

    /**
     * Static prototype list shared by every instance; its single empty string tells the stream
     * that tag 2 holds strings.
     */
    static ArrayList<String> cache_vTopicIds;

    @Override
    public void readFrom(final JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId((TubeId) _is.read(cache_tId, 0, false));
        setIResCode(_is.read(this.iResCode, 1, false));
        // The element is added only when the prototype is first created, so it keeps one entry
        // however many messages are decoded.
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<String>();
            cache_vTopicIds.add("");
        }
        // The stream returns Object, so the result is cast back to the list type before being
        // stored.
        setVTopicIds((ArrayList<String>) _is.read((Object) cache_vTopicIds, 2, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tId, "tId");
        _ds.display(this.iResCode, "iResCode");
        _ds.display(this.vTopicIds, "vTopicIds");
    }
}

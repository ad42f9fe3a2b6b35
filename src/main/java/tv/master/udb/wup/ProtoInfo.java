/*
 * Holds six client protocol strings and encodes them as JCE string tags 0 to 5, in the order
 * appSign, appVer, sdkVer, lcid, clientIp, channel. writeTo omits any null string and readFrom
 * reads every tag as optional. The tag numbers in the two methods must stay paired for a round
 * trip to restore each field.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Client protocol details sent with every UDB request.
 */
public final class ProtoInfo extends JceStruct implements Cloneable {
    public String appSign = "";
    public String appVer = "";
    public String sdkVer = "";
    public String lcid = "";
    public String clientIp = "";
    public String channel = "";

    public String className() {
        return "wup.ProtoInfo";
    }

    public String fullClassName() {
        return "tv.master.udb.wup.ProtoInfo";
    }

    public boolean equals(Object o) {
        if (!(o instanceof ProtoInfo)) {
            return false;
        }
        ProtoInfo t = (ProtoInfo) o;
        // Every one of the six strings must match; a null o yields false through instanceof.
        return JceUtil.equals(this.appSign, t.appSign)
                && JceUtil.equals(this.appVer, t.appVer)
                && JceUtil.equals(this.sdkVer, t.sdkVer)
                && JceUtil.equals(this.lcid, t.lcid)
                && JceUtil.equals(this.clientIp, t.clientIp)
                && JceUtil.equals(this.channel, t.channel);
    }

    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash alike.
        return java.util.Arrays.hashCode(new int[] {JceUtil.hashCode(this.appSign), JceUtil.hashCode(this.appVer), JceUtil.hashCode(this.sdkVer), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.clientIp), JceUtil.hashCode(this.channel)});
    }

    /**
     * Each write is guarded against null, so an instance with a field set to null still
     * serializes, with that tag missing.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.appSign != null) {
            _os.write(this.appSign, 0);
        }
        if (this.appVer != null) {
            _os.write(this.appVer, 1);
        }
        if (this.sdkVer != null) {
            _os.write(this.sdkVer, 2);
        }
        if (this.lcid != null) {
            _os.write(this.lcid, 3);
        }
        if (this.clientIp != null) {
            _os.write(this.clientIp, 4);
        }
        if (this.channel != null) {
            _os.write(this.channel, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.appSign = _is.readString(0, false);
        this.appVer = _is.readString(1, false);
        this.sdkVer = _is.readString(2, false);
        this.lcid = _is.readString(3, false);
        this.clientIp = _is.readString(4, false);
        this.channel = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Fields are printed in tag order, each labelled with its name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appSign, "appSign");
        _ds.display(this.appVer, "appVer");
        _ds.display(this.sdkVer, "sdkVer");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.clientIp, "clientIp");
        _ds.display(this.channel, "channel");
    }
}

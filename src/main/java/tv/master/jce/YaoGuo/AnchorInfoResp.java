/*
 * Holds a ResponseHeader followed by uid, categoryName, pcu, liveUrl, title, startBroadcastTime,
 * streamName, signSid, sid, isSecret and description, encoded with JCE under tags 0 through 11.
 * readFrom splits them into a required block, tags 0 to 7, and an optional block, tags 8 to 11, so
 * a payload that stops after tag 7 still decodes while the optional fields keep their current
 * values. writeTo mirrors this tag order and writes every field except description without a null
 * check. equals and display walk the same twelve fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AnchorInfoResp extends JceStruct implements Cloneable {
    /**
     * Shared template used only to tell the stream to decode tag 0 as a ResponseHeader.
     */
    static ResponseHeader cache_header = new ResponseHeader();
    public String categoryName = "";
    public String description = "";
    public ResponseHeader header = null;
    public int isSecret = 0;
    public String liveUrl = "";
    public long pcu = 0;
    public long sid = 0;
    public long signSid = 0;
    public long startBroadcastTime = 0;
    public String streamName = "";
    public String title = "";
    public long uid = 0;

    public String className() {
        return "YaoGuo.AnchorInfoResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AnchorInfoResp";
    }

    public AnchorInfoResp() {
    }

    /**
     * Arguments arrive in tag order, 0 for the header through 11 for description, which differs
     * from the declaration order of the fields above.
     */
    public AnchorInfoResp(ResponseHeader responseHeader, long uid, String categoryName, long pcu, String liveUrl, String title, long startBroadcastTime, String streamName, long signSid, long sid, int isSecret, String description) {
        this.header = responseHeader;
        this.uid = uid;
        this.categoryName = categoryName;
        this.pcu = pcu;
        this.liveUrl = liveUrl;
        this.title = title;
        this.startBroadcastTime = startBroadcastTime;
        this.streamName = streamName;
        this.signSid = signSid;
        this.sid = sid;
        this.isSecret = isSecret;
        this.description = description;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader responseHeader) {
        this.header = responseHeader;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getPcu() {
        return this.pcu;
    }

    public void setPcu(long pcu) {
        this.pcu = pcu;
    }

    public String getLiveUrl() {
        return this.liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartBroadcastTime() {
        return this.startBroadcastTime;
    }

    public void setStartBroadcastTime(long startBroadcastTime) {
        this.startBroadcastTime = startBroadcastTime;
    }

    public String getStreamName() {
        return this.streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public long getSignSid() {
        return this.signSid;
    }

    public void setSignSid(long signSid) {
        this.signSid = signSid;
    }

    public long getSid() {
        return this.sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public int getIsSecret() {
        return this.isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        AnchorInfoResp anchorInfoResp = (AnchorInfoResp) obj;
        // All twelve fields must match for two responses to be equal; the header and strings go
        // through JceUtil's object comparison, the numbers through its primitive overloads.
        if (JceUtil.equals((Object) this.header, (Object) anchorInfoResp.header) && JceUtil.equals(this.uid, anchorInfoResp.uid) && JceUtil.equals((Object) this.categoryName, (Object) anchorInfoResp.categoryName) && JceUtil.equals(this.pcu, anchorInfoResp.pcu) && JceUtil.equals((Object) this.liveUrl, (Object) anchorInfoResp.liveUrl) && JceUtil.equals((Object) this.title, (Object) anchorInfoResp.title) && JceUtil.equals(this.startBroadcastTime, anchorInfoResp.startBroadcastTime) && JceUtil.equals((Object) this.streamName, (Object) anchorInfoResp.streamName) && JceUtil.equals(this.signSid, anchorInfoResp.signSid) && JceUtil.equals(this.sid, anchorInfoResp.sid) && JceUtil.equals(this.isSecret, anchorInfoResp.isSecret) && JceUtil.equals((Object) this.description, (Object) anchorInfoResp.description)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream output) {
        // The header and the strings up to tag 7 are written with no null check, so they need to
        // be set before this call.
        output.write((JceStruct) this.header, 0);
        output.write(this.uid, 1);
        output.write(this.categoryName, 2);
        output.write(this.pcu, 3);
        output.write(this.liveUrl, 4);
        output.write(this.title, 5);
        output.write(this.startBroadcastTime, 6);
        output.write(this.streamName, 7);
        output.write(this.signSid, 8);
        output.write(this.sid, 9);
        output.write(this.isSecret, 10);
        // Only description is guarded: a null value leaves tag 11 absent, which readFrom accepts
        // because that tag is optional.
        if (this.description != null) {
            output.write(this.description, 11);
        }
    }

    public void readFrom(JceInputStream input) {
        // Tags 0 to 7 are required, so if any of them is missing the decode fails instead of
        // leaving a default.
        this.header = (ResponseHeader) input.read((JceStruct) cache_header, 0, true);
        this.uid = input.read(this.uid, 1, true);
        this.categoryName = input.readString(2, true);
        this.pcu = input.read(this.pcu, 3, true);
        this.liveUrl = input.readString(4, true);
        this.title = input.readString(5, true);
        this.startBroadcastTime = input.read(this.startBroadcastTime, 6, true);
        this.streamName = input.readString(7, true);
        // From here on the reads are optional; for a payload that ends after tag 7, signSid, sid
        // and isSecret keep the values passed in as defaults, for example 0 each on a fresh
        // instance.
        this.signSid = input.read(this.signSid, 8, false);
        this.sid = input.read(this.sid, 9, false);
        this.isSecret = input.read(this.isSecret, 10, false);
        // Unlike the numeric reads above, readString takes no current value as a fallback.
        this.description = input.readString(11, false);
    }

    /**
     * Prints all twelve fields under their names in tag order, nesting the header at the given
     * level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer printer = new JceDisplayer(sb, level);
        printer.display((JceStruct) this.header, "header");
        printer.display(this.uid, "uid");
        printer.display(this.categoryName, "categoryName");
        printer.display(this.pcu, "pcu");
        printer.display(this.liveUrl, "liveUrl");
        printer.display(this.title, "title");
        printer.display(this.startBroadcastTime, "startBroadcastTime");
        printer.display(this.streamName, "streamName");
        printer.display(this.signSid, "signSid");
        printer.display(this.sid, "sid");
        printer.display(this.isSecret, "isSecret");
        printer.display(this.description, "description");
    }
}

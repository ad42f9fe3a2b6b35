package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Twelve fields numbered 0 to 11. The declarations are alphabetical, but the constructor, equals,
 * writeTo, readFrom and display all follow number order, from header 0 through description 11.
 */
public final class AnchorInfoResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header = new ResponseHeader();
    public String categoryName = "";
    public String description = "";
    public ResponseHeader header = null;
    /**
     * Typed int, unlike the long ids and counts, and written and read as an int under number 10.
     */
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
     * Parameter order is the field-number order. The adjacent longs pcu, startBroadcastTime,
     * signSid and sid can be swapped without a compile error, and so can the several Strings.
     * signSid comes before sid, matching numbers 8 and 9.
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
        if (e.a((Object) this.header, (Object) anchorInfoResp.header) && e.a(this.uid, anchorInfoResp.uid) && e.a((Object) this.categoryName, (Object) anchorInfoResp.categoryName) && e.a(this.pcu, anchorInfoResp.pcu) && e.a((Object) this.liveUrl, (Object) anchorInfoResp.liveUrl) && e.a((Object) this.title, (Object) anchorInfoResp.title) && e.a(this.startBroadcastTime, anchorInfoResp.startBroadcastTime) && e.a((Object) this.streamName, (Object) anchorInfoResp.streamName) && e.a(this.signSid, anchorInfoResp.signSid) && e.a(this.sid, anchorInfoResp.sid) && e.a(this.isSecret, anchorInfoResp.isSecret) && e.a((Object) this.description, (Object) anchorInfoResp.description)) {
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

    public void writeTo(d output) {
        // header is passed without a null check and is null on a default-constructed instance.
        // String fields 2, 4, 5 and 7 start as empty strings, so they are never null by default.
        output.a((JceStruct) this.header, 0);
        output.a(this.uid, 1);
        output.c(this.categoryName, 2);
        output.a(this.pcu, 3);
        output.c(this.liveUrl, 4);
        output.c(this.title, 5);
        output.a(this.startBroadcastTime, 6);
        output.c(this.streamName, 7);
        output.a(this.signSid, 8);
        output.a(this.sid, 9);
        output.a(this.isSecret, 10);
        // description, number 11, is the only field left out of the output when null.
        if (this.description != null) {
            output.c(this.description, 11);
        }
    }

    public void readFrom(c input) {
        // The shared cache_header is handed in for field 0 on every call.
        this.header = (ResponseHeader) input.b((JceStruct) cache_header, 0, true);
        this.uid = input.a(this.uid, 1, true);
        this.categoryName = input.a(2, true);
        this.pcu = input.a(this.pcu, 3, true);
        this.liveUrl = input.a(4, true);
        this.title = input.a(5, true);
        this.startBroadcastTime = input.a(this.startBroadcastTime, 6, true);
        this.streamName = input.a(7, true);
        // From number 8 onward readFrom passes false instead of true. That covers every field
        // after streamName.
        this.signSid = input.a(this.signSid, 8, false);
        this.sid = input.a(this.sid, 9, false);
        this.isSecret = input.a(this.isSecret, 10, false);
        this.description = input.a(11, false);
    }

    /**
     * Labels are literals, so renaming a field leaves the printed name unchanged.
     */
    public void display(StringBuilder sb, int level) {
        b printer = new b(sb, level);
        printer.a((JceStruct) this.header, "header");
        printer.a(this.uid, "uid");
        printer.a(this.categoryName, "categoryName");
        printer.a(this.pcu, "pcu");
        printer.a(this.liveUrl, "liveUrl");
        printer.a(this.title, "title");
        printer.a(this.startBroadcastTime, "startBroadcastTime");
        printer.a(this.streamName, "streamName");
        printer.a(this.signSid, "signSid");
        printer.a(this.sid, "sid");
        printer.a(this.isSecret, "isSecret");
        printer.a(this.description, "description");
    }
}

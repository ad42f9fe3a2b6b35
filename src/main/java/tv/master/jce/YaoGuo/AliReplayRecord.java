/*
 * Holds five strings: domain and app names, an ossEndpoint, an ossBucket and a stream name,
 * serialized with JCE. writeTo, readFrom, equals and display all walk the fields in one order,
 * domainName at tag 0 through streamName at tag 4, which is the constructor's order rather than
 * the alphabetical declaration order. Every tag is required on read and every field is written
 * unconditionally, so all five must be present on both sides of the wire.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AliReplayRecord extends JceStruct implements Cloneable {
    /**
     * Fields are declared alphabetically; their wire tags come from writeTo and readFrom, not from
     * this order.
     */
    public String appName = "";
    public String domainName = "";
    public String ossBucket = "";
    public String ossEndpoint = "";
    public String streamName = "";

    public String className() {
        return "YaoGuo.AliReplayRecord";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AliReplayRecord";
    }

    public AliReplayRecord() {
    }

    /**
     * Arguments follow tag order 0 to 4, so new AliReplayRecord(d, a, e, b, s) puts d at tag 0 as
     * domainName and s at tag 4 as streamName.
     */
    public AliReplayRecord(String domainName, String appName, String ossEndpoint, String ossBucket, String streamName) {
        this.domainName = domainName;
        this.appName = appName;
        this.ossEndpoint = ossEndpoint;
        this.ossBucket = ossBucket;
        this.streamName = streamName;
    }

    public String getDomainName() {
        return this.domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getOssEndpoint() {
        return this.ossEndpoint;
    }

    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }

    public String getOssBucket() {
        return this.ossBucket;
    }

    public void setOssBucket(String ossBucket) {
        this.ossBucket = ossBucket;
    }

    public String getStreamName() {
        return this.streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        AliReplayRecord aliReplayRecord = (AliReplayRecord) obj;
        // Equal only when all five strings match under JceUtil.equals.
        if (JceUtil.equals((Object) this.domainName, (Object) aliReplayRecord.domainName) && JceUtil.equals((Object) this.appName, (Object) aliReplayRecord.appName) && JceUtil.equals((Object) this.ossEndpoint, (Object) aliReplayRecord.ossEndpoint) && JceUtil.equals((Object) this.ossBucket, (Object) aliReplayRecord.ossBucket) && JceUtil.equals((Object) this.streamName, (Object) aliReplayRecord.streamName)) {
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

    /**
     * Each string is written with no null check, so all five have to be non-null before
     * serializing; they start as empty strings.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.domainName, 0);
        output.write(this.appName, 1);
        output.write(this.ossEndpoint, 2);
        output.write(this.ossBucket, 3);
        output.write(this.streamName, 4);
    }

    public void readFrom(JceInputStream input) {
        // Required reads: a payload lacking any of tags 0 to 4 is rejected instead of leaving the
        // current value in place.
        this.domainName = input.readString(0, true);
        this.appName = input.readString(1, true);
        this.ossEndpoint = input.readString(2, true);
        this.ossBucket = input.readString(3, true);
        this.streamName = input.readString(4, true);
    }

    /**
     * Labels each value with its field name in tag order, so the printed layout lines up with the
     * wire layout.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer printer = new JceDisplayer(sb, level);
        printer.display(this.domainName, "domainName");
        printer.display(this.appName, "appName");
        printer.display(this.ossEndpoint, "ossEndpoint");
        printer.display(this.ossBucket, "ossBucket");
        printer.display(this.streamName, "streamName");
    }
}

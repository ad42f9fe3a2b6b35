package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Five string fields, numbered 0 to 4 in writeTo and readFrom: domainName, appName, ossEndpoint,
 * ossBucket, streamName. The declarations below are alphabetical and do not show this order.
 */
public final class AliReplayRecord extends JceStruct implements Cloneable {
    /**
     * Every field starts as an empty string, and writeTo writes each one without a null check.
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
     * All five parameters are String, so the compiler cannot catch a swap. The order matches the
     * field numbers, for example ossEndpoint is 2 and ossBucket is 3.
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
        if (e.a((Object) this.domainName, (Object) aliReplayRecord.domainName) && e.a((Object) this.appName, (Object) aliReplayRecord.appName) && e.a((Object) this.ossEndpoint, (Object) aliReplayRecord.ossEndpoint) && e.a((Object) this.ossBucket, (Object) aliReplayRecord.ossBucket) && e.a((Object) this.streamName, (Object) aliReplayRecord.streamName)) {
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
        output.c(this.domainName, 0);
        output.c(this.appName, 1);
        output.c(this.ossEndpoint, 2);
        output.c(this.ossBucket, 3);
        output.c(this.streamName, 4);
    }

    /**
     * Every field is read with true, in the same numbered order writeTo uses.
     */
    public void readFrom(c input) {
        this.domainName = input.a(0, true);
        this.appName = input.a(1, true);
        this.ossEndpoint = input.a(2, true);
        this.ossBucket = input.a(3, true);
        this.streamName = input.a(4, true);
    }

    /**
     * Output order follows the field numbers, not the declarations.
     */
    public void display(StringBuilder sb, int level) {
        b printer = new b(sb, level);
        printer.a(this.domainName, "domainName");
        printer.a(this.appName, "appName");
        printer.a(this.ossEndpoint, "ossEndpoint");
        printer.a(this.ossBucket, "ossBucket");
        printer.a(this.streamName, "streamName");
    }
}

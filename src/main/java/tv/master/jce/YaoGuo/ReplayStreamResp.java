/*
 * Carries the replay-stream reply: a ResponseHeader and a type string, both required, plus an
 * optional ReplayStreamUrl and an optional AliReplayRecord, under tags 0 to 3. readFrom fails if
 * tag 0 or 1 is missing but tolerates missing tags 2 and 3. writeTo always writes the first two
 * fields and skips the other two when they are null. The static cache objects tell the reader
 * which struct type to build for each nested tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class ReplayStreamResp extends JceStruct implements Cloneable {
    /**
     * Templates for tags 3, 0 and 2 in turn; the reader uses them to choose the struct type to
     * decode, and they are shared by every instance.
     */
    static AliReplayRecord cache_aliRecord = new AliReplayRecord();
    static ResponseHeader cache_header = new ResponseHeader();
    static ReplayStreamUrl cache_url = new ReplayStreamUrl();
    public AliReplayRecord aliRecord = null;
    public ResponseHeader header = null;
    /**
     * Defaults to "", so a no-arg instance still has a type to write under the required tag 1.
     */
    public String type = "";
    public ReplayStreamUrl url = null;

    public String className() {
        return "YaoGuo.ReplayStreamResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReplayStreamResp";
    }

    public ReplayStreamResp() {
    }

    /**
     * Arguments follow tag order: header, type, url, aliRecord.
     */
    public ReplayStreamResp(ResponseHeader header, String type, ReplayStreamUrl url, AliReplayRecord aliRecord) {
        this.header = header;
        this.type = type;
        this.url = url;
        this.aliRecord = aliRecord;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader responseHeader) {
        this.header = responseHeader;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ReplayStreamUrl getUrl() {
        return this.url;
    }

    public void setUrl(ReplayStreamUrl replayStreamUrl) {
        this.url = replayStreamUrl;
    }

    public AliReplayRecord getAliRecord() {
        return this.aliRecord;
    }

    public void setAliRecord(AliReplayRecord aliReplayRecord) {
        this.aliRecord = aliReplayRecord;
    }

    /**
     * Compares header, type, url and aliRecord in tag order.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ReplayStreamResp replayStreamResp = (ReplayStreamResp) obj;
        if (com.duowan.taf.jce.JceUtil.equals(this.header, replayStreamResp.header) && com.duowan.taf.jce.JceUtil.equals((Object) this.type, (Object) replayStreamResp.type) && com.duowan.taf.jce.JceUtil.equals(this.url, replayStreamResp.url) && com.duowan.taf.jce.JceUtil.equals(this.aliRecord, replayStreamResp.aliRecord)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * header and type are always written because readFrom requires them; url and aliRecord become
     * absent tags when null.
     */
    public void writeTo(JceOutputStream out) {
        out.write((JceStruct) this.header, 0);
        out.write(this.type, 1);
        if (this.url != null) {
            out.write((JceStruct) this.url, 2);
        }
        if (this.aliRecord != null) {
            out.write((JceStruct) this.aliRecord, 3);
        }
    }

    /**
     * Tags 0 and 1 are mandatory and tags 2 and 3 optional, so a reply carrying neither url nor
     * aliRecord still reads successfully.
     */
    public void readFrom(JceInputStream in) {
        this.header = (ResponseHeader) in.read(cache_header, 0, true);
        this.type = in.readString(1, true);
        this.url = (ReplayStreamUrl) in.read(cache_url, 2, false);
        this.aliRecord = (AliReplayRecord) in.read(cache_aliRecord, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.header, "header");
        formatter.display(this.type, "type");
        formatter.display((JceStruct) this.url, "url");
        formatter.display((JceStruct) this.aliRecord, "aliRecord");
    }
}

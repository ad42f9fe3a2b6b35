/*
 * Pairs a RequestHeader with a uid and serializes them with JCE as tags 0 and 1, both required on
 * read. writeTo writes both fields with no null check, so header must be set before serializing;
 * readFrom decodes the header using the shared static template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AnchorInfoReq extends JceStruct implements Cloneable {
    /**
     * Template created once at class load that tells input.read which struct type to build for tag
     * 0.
     */
    static RequestHeader cache_header = new RequestHeader();
    public RequestHeader header = null;
    public long uid = 0;

    public String className() {
        return "YaoGuo.AnchorInfoReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AnchorInfoReq";
    }

    public AnchorInfoReq() {
    }

    /**
     * Arguments follow tag order: the header at tag 0, then uid at tag 1.
     */
    public AnchorInfoReq(RequestHeader requestHeader, long uid) {
        this.header = requestHeader;
        this.uid = uid;
    }

    public RequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(RequestHeader requestHeader) {
        this.header = requestHeader;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        AnchorInfoReq anchorInfoReq = (AnchorInfoReq) obj;
        // Equal only when both the header, compared through JceUtil, and the uid match.
        if (JceUtil.equals((Object) this.header, (Object) anchorInfoReq.header) && JceUtil.equals(this.uid, anchorInfoReq.uid)) {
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
        // Unlike the optional structs elsewhere, the header is written unconditionally, matching
        // its required read.
        output.write((JceStruct) this.header, 0);
        output.write(this.uid, 1);
    }

    public void readFrom(JceInputStream input) {
        // Both reads are required, so a payload without the header or the uid is rejected rather
        // than falling back to defaults.
        this.header = (RequestHeader) input.read((JceStruct) cache_header, 0, true);
        this.uid = input.read(this.uid, 1, true);
    }

    /**
     * Prints the header as a nested struct followed by uid, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer printer = new JceDisplayer(sb, level);
        printer.display((JceStruct) this.header, "header");
        printer.display(this.uid, "uid");
    }
}

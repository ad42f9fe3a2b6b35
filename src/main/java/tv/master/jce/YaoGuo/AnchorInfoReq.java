package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request with a RequestHeader under number 0 and uid under 1. readFrom passes true for both.
 */
public final class AnchorInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared RequestHeader instance, created at class load and passed to readFrom for field 0.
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
        if (e.a((Object) this.header, (Object) anchorInfoReq.header) && e.a(this.uid, anchorInfoReq.uid)) {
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
        // header is passed on without a null check. On a default-constructed instance it is still
        // null at this point.
        output.a((JceStruct) this.header, 0);
        output.a(this.uid, 1);
    }

    public void readFrom(c input) {
        this.header = (RequestHeader) input.b((JceStruct) cache_header, 0, true);
        this.uid = input.a(this.uid, 1, true);
    }

    public void display(StringBuilder sb, int level) {
        b printer = new b(sb, level);
        printer.a((JceStruct) this.header, "header");
        printer.a(this.uid, "uid");
    }
}

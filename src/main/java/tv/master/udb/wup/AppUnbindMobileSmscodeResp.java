/*
 * Carries the reply to an unbind-mobile SMS code request: a response header and a session data
 * string, serialised as JCE tags 0 and 1. writeTo always emits the header and emits sessionData
 * only when non-null, matching readFrom, which requires tag 0 and treats tag 1 as optional.
 */
package tv.master.udb.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AppUnbindMobileSmscodeResp extends JceStruct
        implements Cloneable {
    /**
     * Template for decoding tag 0; readFrom creates it the first time it is null and shares it
     * across all instances.
     */
    static ResponseHeader cache_header;
    public ResponseHeader header = null;
    public String sessionData = "";

    public AppUnbindMobileSmscodeResp() {
    }

    public String className() {
        return "wup.AppUnbindMobileSmscodeResp";
    }
    public String fullClassName() {
        return "tv.master.udb.wup.AppUnbindMobileSmscodeResp";
    }

    public AppUnbindMobileSmscodeResp(ResponseHeader header, String sessionData) {
        this.header = header;
        this.sessionData = sessionData;
    }
    /**
     * Equal only to the same class with matching header and sessionData under JceUtil.equals.
     */
    public boolean equals(Object o) {
        boolean bool = true;
        if (this == o) {
            return bool;
        }
        if ((o != null) && (getClass() == o.getClass())) {
            AppUnbindMobileSmscodeResp resp = (AppUnbindMobileSmscodeResp) o;
            if ((JceUtil.equals(this.header, resp.header)) && (JceUtil.equals(this.sessionData, resp.sessionData))) {

            } else bool = false;
        } else {
            return false;
        }
        return bool;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return cloned;
    }

    /**
     * A null sessionData leaves tag 1 out, which readFrom's optional read tolerates.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.header, 0);
        if (this.sessionData != null) {
            out.write(this.sessionData, 1);
        }
    }

    /**
     * Header is required at tag 0; sessionData at tag 1 may be absent.
     */
    public void readFrom(JceInputStream in) {
        if (cache_header == null) {
            cache_header = new ResponseHeader();
        }
        this.header = ((ResponseHeader) in.read(cache_header, 0, true));
        this.sessionData = in.readString(1, false);
    }

    /**
     * Appends both fields with their labels at the given nesting level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.sessionData, "sessionData");
    }
}

/*
 * Pairs a response header with an int result code and converts both to and from the Jce tagged
 * format under tags 0 and 1. Both tags are written unconditionally and both are required when
 * read. The header is decoded through a static ResponseHeader template shared by all instances.
 * equals compares the two fields, and display prints them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CancelPunishResp extends JceStruct
        implements Cloneable {
    public CancelPunishResp() {
        // header starts null and result zero. writeTo writes tag 0 without a null check, so header
        // is expected to be set before serializing.
        header = null;
        result = 0;
    }

    public CancelPunishResp(ResponseHeader header, int result) {
        this.header = header;
        this.result = result;
    }

    public String className() {
        return "YaoGuo.CancelPunishResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CancelPunishResp";
    }

    public ResponseHeader getHeader() {
        return header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        tv.master.jce.YaoGuo.CancelPunishResp t = (tv.master.jce.YaoGuo.CancelPunishResp) o;
        return (JceUtil.equals(header, t.header)) && (JceUtil.equals(result, t.result));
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Neither tag is guarded here, which matches readFrom marking both as required.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(header, 0);
        _os.write(result, 1);
    }

    /**
     * A static ResponseHeader passed to the stream as the template for decoding tag 0. Every
     * instance of this class shares this one object.
     */
    static ResponseHeader cache_header = new ResponseHeader();

    /**
     * The true flags mean the stream treats a message missing either the header or the result code
     * as a decoding error.
     */
    public void readFrom(JceInputStream _is) {
        header = ((ResponseHeader) _is.read(cache_header, 0, true));
        result = _is.read(result, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(header, "header");
        _ds.display(result, "result");
    }

    public ResponseHeader header;

    public int result;
}

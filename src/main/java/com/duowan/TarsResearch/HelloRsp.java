/*
 * Holds a response that carries one string, msg, and moves it to and from the Jce tagged binary
 * form under tag 0. display writes it, labelled "msg", into a StringBuilder. writeTo and readFrom
 * share that tag, so the two must change together.
 */
package com.duowan.TarsResearch;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HelloRsp
        extends JceStruct implements Cloneable {

    public String className() {
        return "TarsResearch.HelloRsp";
    }

    public String fullClassName() {
        return "com.duowan.TarsResearch.HelloRsp";
    }

    public HelloRsp() {
        this.setMsg(msg);
    }

    public HelloRsp(String msg) {
        this.setMsg(msg);
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String msg = "";

    /**
     * Equality rests only on msg, compared with JceUtil.equals, and requires the exact same class.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        HelloRsp t = (HelloRsp) o;
        return (JceUtil.equals(msg, t.msg));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy from super.clone is shallow, so the copy shares the same msg string, which strings
     * being immutable makes harmless.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // When msg is null, tag 0 is left out of the output entirely.
        if (null != msg) {
            _os.write(msg, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.setMsg(
                _is.readString(0, false)
        );

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msg, "msg");
    }
}

/*
 * Holds a request with an integer no and a string name, and converts it to and from the Jce tagged
 * binary form. writeTo puts no under tag 0 and name under tag 1, and readFrom takes them back from
 * the same tags. display writes both fields, each labelled with its name, into a StringBuilder.
 * The fields are public and can also be reached through the getters and setters.
 */
package com.duowan.TarsResearch;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HelloReq
        extends JceStruct implements Cloneable {

    public String className() {
        return "TarsResearch.HelloReq";
    }

    public String fullClassName() {
        return "com.duowan.TarsResearch.HelloReq";
    }

    public HelloReq() {
        this.setNo(no);
        this.setName(name);
    }

    public HelloReq(int no, String name) {
        this.setNo(no);
        this.setName(name);
    }

    public int getNo() {
        return this.no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int no = 0;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String name = "";

    /**
     * Two requests are equal when both no and name match through JceUtil.equals, and an object of
     * any other class never is.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        HelloReq t = (HelloReq) o;
        return (JceUtil.equals(no, t.no)) &&
                (JceUtil.equals(name, t.name));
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
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(no, 0);
        // A null name writes nothing, so the encoded form then holds only tag 0.
        if (null != name) {
            _os.write(name, 1);
        }
    }

    /**
     * Tags 0 and 1 here must stay in step with writeTo, or decoding loses the written values.
     */
    public void readFrom(JceInputStream _is) {
        this.setNo(
                _is.read(this.no, 0, false)
        );

        this.setName(
                _is.readString(1, false)
        );

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(no, "no");
        _ds.display(name, "name");
    }
}

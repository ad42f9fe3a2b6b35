// Stand-in for the maker's JCE/WUP library (com.duowan.taf.jce), written from its callers.
package com.duowan.taf.jce;

/**
 * Base of every JCE struct: it writes its fields to, and reads them from, the tagged binary
 * encoding of {@link JceOutputStream} and {@link JceInputStream}.
 */
public abstract class JceStruct implements java.io.Serializable {

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public void display(StringBuilder sb, int level) {
    }

    public String className() {
        return getClass().getSimpleName();
    }

    public String fullClassName() {
        return getClass().getName();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}

/*
 * Carries a message check result, made of an int level and two strings, serialized as JCE tags 0,
 * 1 and 2. writeTo always emits tag 0 and emits each string only when it is non-null. readFrom
 * reads the same tags in the same order, treating each as optional. With no nested structs or
 * lists, the class needs no static cache templates.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ReBadWordRsp extends JceStruct implements Cloneable {

    
    /**
     * Read with its current value as the default, so a reply without tag 0 yields 0 on a fresh
     * object.
     */
    public int iIllLv = 0;

    public String sIllWord = "";

    public String sOutMsgUtf8 = "";

    public ReBadWordRsp() {
    }

    public ReBadWordRsp(int iIllLv, String sIllWord, String sOutMsgUtf8) {
        this.iIllLv = iIllLv;
        this.sIllWord = sIllWord;
        this.sOutMsgUtf8 = sOutMsgUtf8;
    }

    public String className() {
        return "YaoGuo.ReBadWordRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReBadWordRsp";
    }

    public int getIIllLv() {
        return iIllLv;
    }

    public void setIIllLv(int iIllLv) {
        this.iIllLv = iIllLv;
    }

    public String getSIllWord() {
        return sIllWord;
    }

    public void setSIllWord(String sIllWord) {
        this.sIllWord = sIllWord;
    }

    public String getSOutMsgUtf8() {
        return sOutMsgUtf8;
    }

    public void setSOutMsgUtf8(String sOutMsgUtf8) {
        this.sOutMsgUtf8 = sOutMsgUtf8;
    }
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        ReBadWordRsp t = (ReBadWordRsp) o;
        return (JceUtil.equals(this.iIllLv, t.iIllLv))
                && (JceUtil.equals(this.sIllWord, t.sIllWord))
                && (JceUtil.equals(this.sOutMsgUtf8, t.sOutMsgUtf8));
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
     * Shallow copy via Object.clone; the fields are one int and two immutable strings, so the copy
     * shares no state that can change under it.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIllLv, 0);
        if (null != this.sIllWord) {
            _os.write(this.sIllWord, 1);
        }
        if (null != this.sOutMsgUtf8) {
            _os.write(this.sOutMsgUtf8, 2);
        }
    }

    /**
     * Fields are read in tag order 0, 1, 2, matching writeTo; a tag changed in one method but not
     * the other breaks round trips.
     */
    public void readFrom(JceInputStream _is) {

        this.iIllLv = _is.read(this.iIllLv, 0, false);
        this.sIllWord = _is.readString(1, false);
        this.sOutMsgUtf8 = _is.readString(2, false);
    }

    /**
     * Prints the three fields labeled by name at the given indent level, in the same order they
     * are serialized.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iIllLv, "iIllLv");
        _ds.display(this.sIllWord, "sIllWord");
        _ds.display(this.sOutMsgUtf8, "sOutMsgUtf8");
    }
}

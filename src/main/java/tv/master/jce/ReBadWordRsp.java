/*
 * Carries the result of a blocked-word check as a Jce struct: a level, the matched word and the
 * processed message, under tags 0, 1 and 2. writeTo and readFrom walk these tags in the same
 * order. Every field is optional on read, and writeTo skips the strings when they are null.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 屏蔽词检测响应
 */
public final class ReBadWordRsp extends JceStruct implements Cloneable {
    /**
     * 屏蔽词等级
     */
    public int iIllLv = 0;
    /**
     * 命中的屏蔽词
     */
    public String sIllWord = "";
    /**
     * 屏蔽处理后的消息
     */
    public String sOutMsgUtf8 = "";

    public ReBadWordRsp() {
    }

    /**
     * Stores the three values as given, with no check on the level's range.
     */
    public ReBadWordRsp(int iIllLv, String sIllWord, String sOutMsgUtf8) {
        this.iIllLv = iIllLv;
        this.sIllWord = sIllWord;
        this.sOutMsgUtf8 = sOutMsgUtf8;
    }

    public String className() {
        return "YaoGuo.ReBadWordRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.ReBadWordRsp";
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, then compares the three fields through JceUtil.equals.
        if (o == null || getClass() != o.getClass()) return false;
        ReBadWordRsp t = (ReBadWordRsp) o;
        return (JceUtil.equals(iIllLv, t.iIllLv)) && 
               (JceUtil.equals(sIllWord, t.sIllWord)) && 
               (JceUtil.equals(sOutMsgUtf8, t.sOutMsgUtf8));
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance, so equal objects still
     * share a hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iIllLv is always emitted, even as 0, so tag 0 is present in every encoding this method
        // produces.
        _os.write(this.iIllLv, 0);
        if (this.sIllWord != null) {
            _os.write(this.sIllWord, 1);
        }
        if (this.sOutMsgUtf8 != null) {
            _os.write(this.sOutMsgUtf8, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is absent, iIllLv keeps its current value instead of being reset.
        this.iIllLv = _is.read(this.iIllLv, 0, false);
        // Both strings are decoded with readString at tags 1 and 2, so no template object is
        // involved.
        this.sIllWord = _is.readString(1, false);
        this.sOutMsgUtf8 = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the three fields with their names, in tag order, at indentation level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iIllLv, "iIllLv");
        _ds.display(this.sIllWord, "sIllWord");
        _ds.display(this.sOutMsgUtf8, "sOutMsgUtf8");
    }

}

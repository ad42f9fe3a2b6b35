/*
 * Jce response to a text check: a result code, a matched word, a list type and a list description
 * under tags 0 to 3. Int fields alternate with strings, and writeTo always writes the two ints
 * while skipping a null string. readFrom reads all four tags as optional in the same order. No
 * static template is declared; each field is an int or a String. equals compares all four fields,
 * and hashCode returns 0 for each instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 文字过滤
 */
public final class TextVerifyRsp extends JceStruct implements Cloneable {
    public int code = 0;
    public String blackWord = "";
    public int blackListType = 0;
    public String blackListDesc = "";

    public String className() {
        return "YaoGuo.TextVerifyRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TextVerifyRsp";
    }

    public TextVerifyRsp() {
    }

    /**
     * Arguments are stored unchanged; a null blackWord or blackListDesc is later left out by
     * writeTo.
     */
    public TextVerifyRsp(int code, String blackWord, int blackListType, String blackListDesc) {
        this.code = code;
        this.blackWord = blackWord;
        this.blackListType = blackListType;
        this.blackListDesc = blackListDesc;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBlackWord() {
        return this.blackWord;
    }

    public void setBlackWord(String blackWord) {
        this.blackWord = blackWord;
    }

    public int getBlackListType() {
        return this.blackListType;
    }

    public void setBlackListType(int blackListType) {
        this.blackListType = blackListType;
    }

    public String getBlackListDesc() {
        return this.blackListDesc;
    }

    public void setBlackListDesc(String blackListDesc) {
        this.blackListDesc = blackListDesc;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TextVerifyRsp textVerifyRsp = (TextVerifyRsp) o;
        // Requires o to be a TextVerifyRsp, or the cast throws ClassCastException; the check stops
        // at the first unequal field.
        return JceUtil.equals(this.code, textVerifyRsp.code) && JceUtil.equals((Object) this.blackWord, (Object) textVerifyRsp.blackWord) && JceUtil.equals(this.blackListType, textVerifyRsp.blackListType) && JceUtil.equals((Object) this.blackListDesc, (Object) textVerifyRsp.blackListDesc);
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace on each call and returns 0 for every instance.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws and assertions are disabled, null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 to 3 must match readFrom; tags 0 and 2 are always present in the output.
        out.write(this.code, 0);
        if (this.blackWord != null) {
            out.write(this.blackWord, 1);
        }
        out.write(this.blackListType, 2);
        if (this.blackListDesc != null) {
            out.write(this.blackListDesc, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // code and blackListType keep their current values when their tags are missing, e.g. 0 on
        // a new object; the strings come from readString.
        this.code = in.read(this.code, 0, false);
        this.blackWord = in.readString(1, false);
        this.blackListType = in.read(this.blackListType, 2, false);
        this.blackListDesc = in.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Fields are printed in serialization order, each labelled with its field name.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.code, "code");
        displayer.display(this.blackWord, "blackWord");
        displayer.display(this.blackListType, "blackListType");
        displayer.display(this.blackListDesc, "blackListDesc");
    }
}

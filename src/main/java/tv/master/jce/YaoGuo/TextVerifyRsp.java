package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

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
        // A null argument gives false. All four fields must match.
        if (o == null) {
            return false;
        }
        TextVerifyRsp textVerifyRsp = (TextVerifyRsp) o;
        return e.a(this.code, textVerifyRsp.code) && e.a((Object) this.blackWord, (Object) textVerifyRsp.blackWord) && e.a(this.blackListType, textVerifyRsp.blackListType) && e.a((Object) this.blackListDesc, (Object) textVerifyRsp.blackListDesc);
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace.
        try {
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
            // Every field is an int or an immutable String, so this shallow copy shares nothing
            // that can change.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // code and blackListType are always written, under tags 0 and 2. blackWord and
        // blackListDesc are skipped when null. These tags must match readFrom.
        out.a(this.code, 0);
        if (this.blackWord != null) {
            out.c(this.blackWord, 1);
        }
        out.a(this.blackListType, 2);
        if (this.blackListDesc != null) {
            out.c(this.blackListDesc, 3);
        }
    }

    /**
     * There is no static cache here, because only ints and strings are read.
     */
    @Override
    public void readFrom(c in) {
        // The int fields pass their current values, which are 0 unless set.
        this.code = in.a(this.code, 0, false);
        this.blackWord = in.a(1, false);
        this.blackListType = in.a(this.blackListType, 2, false);
        this.blackListDesc = in.a(3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b displayer = new b(sb, level);
        displayer.a(this.code, "code");
        displayer.a(this.blackWord, "blackWord");
        displayer.a(this.blackListType, "blackListType");
        displayer.a(this.blackListDesc, "blackListDesc");
    }
}

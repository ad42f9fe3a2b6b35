/*
 * Carries an area string, a word and an integer level as a JCE struct under tags 0, 1 and 2. The
 * two strings default to empty and are written only when non-null, while the level is written on
 * every call. readFrom reads the three tags back as optional, taking the level's current value as
 * its fallback. equals compares all three fields, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class AddKeyword extends JceStruct implements Cloneable{
    public String sUserArea;
    public String sWord;
    public int iLv;

    public String className() {
        return "YaoGuo.AddKeyword";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AddKeyword";
    }

    public AddKeyword() {
        this.sUserArea = "";
        this.sWord = "";
        this.iLv = 0;
    }

    /**
     * Defaults are overwritten by the arguments, so AddKeyword("a", "b", 2) stores exactly those
     * values.
     */
    public AddKeyword(String sUserArea, String sWord, int iLv) {
        this.sUserArea = "";
        this.sWord = "";
        this.iLv = 0;
        this.sUserArea = sUserArea;
        this.sWord = sWord;
        this.iLv = iLv;
    }

    public String getSUserArea() {
        return this.sUserArea;
    }

    public void setSUserArea(String sUserArea) {
        this.sUserArea = sUserArea;
    }

    public String getSWord() {
        return this.sWord;
    }

    public void setSWord(String sWord) {
        this.sWord = sWord;
    }

    public int getILv() {
        return this.iLv;
    }

    public void setILv(int iLv) {
        this.iLv = iLv;
    }

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            AddKeyword keyword = (AddKeyword)other;
            // String fields go through the Object overload of JceUtil.equals and the level through
            // the int overload; all three must match.
            if(JceUtil.equals((Object)this.sUserArea, (Object)keyword.sUserArea) && JceUtil.equals((Object)this.sWord, (Object)keyword.sWord) && JceUtil.equals(this.iLv, keyword.iLv)) {
                result = true;
            }

            return result;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The shallow copy shares the two strings, which cannot change because strings are immutable.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream out) {
        // A null sUserArea or sWord drops that tag from the output, so a receiver sees only the
        // tags that were written.
        if(this.sUserArea != null) {
            out.write(this.sUserArea, 0);
        }

        if(this.sWord != null) {
            out.write(this.sWord, 1);
        }

        // iLv has no null case and is written even when 0.
        out.write(this.iLv, 2);
    }

    public void readFrom(JceInputStream in) {
        this.sUserArea = in.readString(0, false);
        this.sWord = in.readString(1, false);
        // For a new instance the default passed is 0, so a stream without tag 2 leaves iLv at 0.
        this.iLv = in.read(this.iLv, 2, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.sUserArea, "sUserArea");
        formatter.display(this.sWord, "sWord");
        formatter.display(this.iLv, "iLv");
    }
}

/*
 * Carries a single int, accepted, as a one-field Jce struct that is written and read under tag 0
 * and printed with its name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 处理结果（是否同意）
 * 
 */
public final class PresenterDealResult extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.PresenterDealResult";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterDealResult";
    }

    /**
     * accepted is already 0 from its initializer; this sets it to 0 again.
     */
    public PresenterDealResult() {
        this.accepted = 0;
    }

    public PresenterDealResult(int accepted) {
        this.accepted = accepted;
    }

    /**
     * 是否同意
     */
    public int accepted = 0;

    public int getAccepted() {
        return accepted;
    }

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        PresenterDealResult other = (PresenterDealResult) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.accepted, other.accepted));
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

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Always written, including when 0, because a primitive has no null case to skip.
        _os.write(this.accepted, 0);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The current value is passed as the fallback, so a stream without tag 0 leaves accepted
        // unchanged, which is 0 for a fresh instance.
        this.accepted = _is.read(this.accepted, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.accepted, "accepted");
    }

}

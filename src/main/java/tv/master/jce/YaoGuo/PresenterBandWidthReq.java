/*
 * Wraps a single user id as a presenter bandwidth request, encoded as optional JCE tag 0. The
 * struct is written only when set, and is read back through the static cache_tId template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class PresenterBandWidthReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;

    public PresenterBandWidthReq() {
    }

    /**
     * Stores the given user by reference, so later changes to that object show in this request.
     */
    public PresenterBandWidthReq(UserId userId) {
        this.tId = userId;
    }

    public String className() {
        return "YaoGuo.PresenterBandWidthReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterBandWidthReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        displayer.display((JceStruct) this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality rests solely on the user id field.
        return com.duowan.taf.jce.JceUtil.equals(this.tId, ((PresenterBandWidthReq) obj).tId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream input) {
        // The cached UserId only tells the decoder what struct type to build for tag 0.
        this.tId = (UserId) input.read((JceStruct) cache_tId, 0, false);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream output) {
        // With a null user nothing is written, giving an empty encoding.
        if (this.tId != null) {
            output.write((JceStruct) this.tId, 0);
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            assert false;
            return null;
        }
    }
}

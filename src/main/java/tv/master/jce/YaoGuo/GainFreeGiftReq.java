/*
 * Carries a UserId, an int terminalType, a long roomId and a token string as a TAF JCE struct.
 * writeTo encodes the fields into a JceOutputStream under tags 0 to 3, and readFrom decodes the
 * same tags from a JceInputStream. The two methods must keep the same tag numbers, or a request
 * written by one side will not line up field by field when read by the other. Getters, setters,
 * equals and display all work on the same public fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GainFreeGiftReq extends JceStruct implements Cloneable {

    /**
     * Null by default, so a request built with the no-argument constructor encodes no tag 0 until
     * a UserId is set.
     */
    public UserId tId = null;

    public int terminalType = 0;

    public long roomId = 0L;

    public String token = "";

    public GainFreeGiftReq() {
    }

    public GainFreeGiftReq(UserId tId, int terminalType, long roomId, String token) {
        this.tId = tId;
        this.terminalType = terminalType;
        this.roomId = roomId;
        this.token = token;
    }

    public String className() {
        return "YaoGuo.GainFreeGiftReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GainFreeGiftReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GainFreeGiftReq t = (GainFreeGiftReq) o;
        // Compares each of the four fields through JceUtil.equals, so two requests match only when
        // all four values match.
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.terminalType, t.terminalType)) && (com.duowan.taf.jce.JceUtil.equals(this.roomId, t.roomId)) && (com.duowan.taf.jce.JceUtil.equals(this.token, t.token));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Null reference fields are left out, so the reader finds that tag absent; the two
        // primitives are always written, even when they are 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.terminalType, 1);
        _os.write(this.roomId, 2);
        if (null != this.token) {
            _os.write(this.token, 3);
        }
    }

    /**
     * A shared sample handed to the input stream so it has an instance of the expected struct type
     * when decoding tag 0.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each read passes false for required, so a missing tag does not fail the decode; the
        // primitive reads pass the current field value as the fallback.
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        this.terminalType = _is.read(this.terminalType, 1, false);
        this.roomId = _is.read(this.roomId, 2, false);
        this.token = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field and its label to the builder at the given indent level.
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.terminalType, "terminalType");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.token, "token");
    }

}

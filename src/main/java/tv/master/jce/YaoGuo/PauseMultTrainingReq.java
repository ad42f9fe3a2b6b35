/*
 * Carries a pause request that names a user, a room number and a pause flag, and maps them to JCE
 * tags 0, 1 and 2. The user struct is optional on both sides, but the room number and flag are
 * always written and are read as required tags.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class PauseMultTrainingReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long roomId = 0;
    /**
     * Defaults to true, so a default-constructed request asks to pause until setPause changes it.
     */
    public boolean pause = true;

    public PauseMultTrainingReq() {
    }

    public PauseMultTrainingReq(UserId tId, long roomId, boolean pause) {
        this.tId = tId;
        this.roomId = roomId;
        this.pause = pause;
    }

    public String className() {
        return "YaoGuo.PauseMultTrainingReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PauseMultTrainingReq";
    }

    public long getRoomId() {
        return this.roomId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public boolean getPause() {
        return this.pause;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        displayer.display((JceStruct) this.tId, "tId");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.pause, "pause");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PauseMultTrainingReq pauseMultTrainingReq = (PauseMultTrainingReq) obj;
        return com.duowan.taf.jce.JceUtil.equals(this.tId, pauseMultTrainingReq.tId) && com.duowan.taf.jce.JceUtil.equals(this.roomId, pauseMultTrainingReq.roomId) && com.duowan.taf.jce.JceUtil.equals(this.pause, pauseMultTrainingReq.pause);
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
        // Decodes tag 0 against the shared cache_tId template and casts the result back to UserId;
        // tag 0 may be missing.
        this.tId = (UserId) input.read((JceStruct) cache_tId, 0, false);
        // Tags 1 and 2 are read with required set to true, so the stream treats their absence as
        // an error rather than falling back to the current value.
        this.roomId = input.read(this.roomId, 1, true);
        this.pause = input.read(this.pause, 2, true);
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream output) {
        // A null user is left off the wire, which the optional read of tag 0 tolerates.
        if (this.tId != null) {
            output.write((JceStruct) this.tId, 0);
        }
        output.write(this.roomId, 1);
        output.write(this.pause, 2);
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

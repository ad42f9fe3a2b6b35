/*
 * Carries a room id, a user id and a connector pull URL as a JCE struct, so it can be encoded with
 * writeTo and rebuilt with readFrom. Both methods use tags 0, 1 and 2 in the same order. Every tag
 * is optional on read, so a message that lacks one still decodes. display prints the same three
 * fields, and equals compares them one by one.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingConnectionSuccessNotice extends JceStruct implements Cloneable {
    public MultTrainingConnectionSuccessNotice() {
    }

    public MultTrainingConnectionSuccessNotice(long roomId, long uid, String connectorPullUrl) {
        this.roomId = roomId;
        this.uid = uid;
        this.connectorPullUrl = connectorPullUrl;
    }

    public String className() {
        return "YaoGuo.MultTrainingConnectionSuccessNotice";
    }

    /**
     * super.clone is Object's field-by-field copy, so the clone shares the original's
     * connectorPullUrl string. The catch cannot run because the class implements Cloneable.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.uid, "uid");
        displayer.display(this.connectorPullUrl, "connectorPullUrl");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingConnectionSuccessNotice multTrainingConnectionSuccessNotice = (MultTrainingConnectionSuccessNotice) obj;
        return JceUtil.equals(this.roomId, multTrainingConnectionSuccessNotice.roomId) && JceUtil.equals(this.uid, multTrainingConnectionSuccessNotice.uid) && JceUtil.equals((Object) this.connectorPullUrl, (Object) multTrainingConnectionSuccessNotice.connectorPullUrl);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingConnectionSuccessNotice";
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getConnectorPullUrl() {
        return this.connectorPullUrl;
    }

    public long getUid() {
        return this.uid;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Each primitive read passes the current field value as its default, so a missing tag leaves
     * roomId or uid unchanged. readString takes no default, so when tag 2 is absent
     * connectorPullUrl gets whatever the stream returns for an absent optional string.
     */
    public void readFrom(JceInputStream inputStream) {
        this.roomId = inputStream.read(this.roomId, 0, false);
        this.uid = inputStream.read(this.uid, 1, false);
        this.connectorPullUrl = inputStream.readString(2, false);
    }

    public void setConnectorPullUrl(String connectorPullUrl) {
        this.connectorPullUrl = connectorPullUrl;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.roomId, 0);
        outputStream.write(this.uid, 1);
        // A null URL is left out of the output entirely, so a reader sees tag 2 as absent rather
        // than as an empty string.
        if (this.connectorPullUrl != null) {
            outputStream.write(this.connectorPullUrl, 2);
        }
    }

    /**
     * These defaults are what an object built with the no-argument constructor holds before
     * readFrom or the setters change it.
     */
    public long roomId = 0L;
    public long uid = 0L;
    public String connectorPullUrl = "";
}

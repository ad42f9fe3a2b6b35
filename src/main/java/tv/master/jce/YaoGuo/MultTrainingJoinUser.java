/*
 * Pairs a user id with an avatar string as a JCE struct, with tag 0 for the id and tag 1 for the
 * avatar, both optional on read. writeTo skips a null avatar, and readFrom reads the same tags in
 * the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class MultTrainingJoinUser extends JceStruct implements Cloneable {
    public MultTrainingJoinUser() {
    }

    public MultTrainingJoinUser(long uid, String avatar) {
        this.uid = uid;
        this.avatar = avatar;
    }

    public String className() {
        return "YaoGuo.MultTrainingJoinUser";
    }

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
        displayer.display(this.uid, "uid");
        displayer.display(this.avatar, "avatar");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingJoinUser multTrainingJoinUser = (MultTrainingJoinUser) obj;
        return JceUtil.equals(this.uid, multTrainingJoinUser.uid) && JceUtil.equals((Object) this.avatar, (Object) multTrainingJoinUser.avatar);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingJoinUser";
    }

    public String getAvatar() {
        return this.avatar;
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
     * uid keeps its current value if tag 0 is missing. avatar has no default argument, so its
     * value when tag 1 is absent comes from readString alone.
     */
    public void readFrom(JceInputStream inputStream) {
        this.uid = inputStream.read(this.uid, 0, false);
        this.avatar = inputStream.readString(1, false);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uid, 0);
        // Because a null avatar is skipped, an empty string and null encode differently: "" is
        // written as tag 1, while null is not written at all.
        if (this.avatar != null) {
            outputStream.write(this.avatar, 1);
        }
    }

    /**
     * The avatar default is an empty string, so a freshly built user still encodes tag 1 unless
     * avatar is set to null.
     */
    public long uid = 0L;
    public String avatar = "";
}

/*
 * Wraps a single list of UserTrainingLog entries for the JCE tagged format, stored under tag 0.
 * The static cache list, seeded with one empty UserTrainingLog, tells the input stream which
 * element type to build when readFrom decodes tag 0. A null list is omitted on write, and equals
 * and display consider only this list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserTrainingDayDetailListRsp extends JceStruct implements Cloneable {
    /**
     * Template list shared by every instance; its one element fixes the element type used when
     * decoding.
     */
    static ArrayList<UserTrainingLog> cache_userTrainingLogs = new ArrayList();
    public ArrayList<UserTrainingLog> userTrainingLogs = null;

    public String className() {
        return "YaoGuo.GetUserTrainingDayDetailListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingDayDetailListRsp";
    }

    public ArrayList<UserTrainingLog> getUserTrainingLogs() {
        return this.userTrainingLogs;
    }

    public void setUserTrainingLogs(ArrayList<UserTrainingLog> userTrainingLogs) {
        this.userTrainingLogs = userTrainingLogs;
    }

    static {
        cache_userTrainingLogs.add(new UserTrainingLog());
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in what writeTo
     * emits.
     */
    public GetUserTrainingDayDetailListRsp(ArrayList<UserTrainingLog> userTrainingLogs) {
        this.userTrainingLogs = userTrainingLogs;
    }

    public GetUserTrainingDayDetailListRsp() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals((Object) this.userTrainingLogs, (Object) ((GetUserTrainingDayDetailListRsp) obj).userTrainingLogs);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies field references only, so the clone and the original share one list.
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

    public void writeTo(JceOutputStream out) {
        if (this.userTrainingLogs != null) {
            out.write(this.userTrainingLogs, 0);
        }
    }

    public void readFrom(JceInputStream in) {
        // The decoded list replaces the field outright rather than being merged into any list the
        // object already held.
        this.userTrainingLogs = (ArrayList) in.read((Object) cache_userTrainingLogs, 0, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.userTrainingLogs, "userTrainingLogs");
    }
}

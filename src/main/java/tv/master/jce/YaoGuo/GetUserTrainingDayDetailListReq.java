/*
 * Pairs a UserId with a date string and serializes them in the JCE tagged format: writeTo emits
 * tId under tag 0 and date under tag 1, skipping either one when it is null, and readFrom reads
 * the same tags back. The static cache_tId instance serves as the type template when tag 0 is
 * decoded. clone is shallow, so a copy shares the same UserId object.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserTrainingDayDetailListReq extends JceStruct implements Cloneable {
    /**
     * Shared template passed to the stream when reading tag 0; this one instance serves every
     * readFrom call.
     */
    static UserId cache_tId = new UserId();
    public String date = "";
    /**
     * Starts null, so a default instance writes no tag 0 at all.
     */
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetUserTrainingDayDetailListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingDayDetailListReq";
    }

    public String getDate() {
        return this.date;
    }

    public UserId getTId() {
        return this.tId;
    }

    public GetUserTrainingDayDetailListReq(UserId tId, String date) {
        this.tId = tId;
        this.date = date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public GetUserTrainingDayDetailListReq() {
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetUserTrainingDayDetailListReq getUserTrainingDayDetailListReq = (GetUserTrainingDayDetailListReq) obj;
        if (JceUtil.equals(this.tId, getUserTrainingDayDetailListReq.tId) && JceUtil.equals((Object) this.date, (Object) getUserTrainingDayDetailListReq.date)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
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

    public void writeTo(JceOutputStream out) {
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        if (this.date != null) {
            out.write(this.date, 1);
        }
    }

    public void readFrom(JceInputStream in) {
        // The stream hands the decoded struct back as a generic value, so it is cast to UserId
        // before being stored.
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.date = in.readString(1, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.date, "date");
    }
}

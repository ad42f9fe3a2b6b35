/*
 * Carries the end-of-draw message as a Jce struct: a draw base record at tag 0 and a list of
 * winning users at tag 1. writeTo and readFrom use the same tag numbers, so one side writes an
 * instance and the other rebuilds it field for field. Either field left null is simply not
 * written. The static cache objects are shared by every instance and serve only as type samples
 * that readFrom hands to the stream, while display renders both fields into a text builder.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class LiveDrawEndNotice extends JceStruct implements Cloneable {
    static LiveDrawBaseInfo cache_drawInfo = new LiveDrawBaseInfo();
    /**
     * Holds one blank UserInfo, added in the static block below, so the stream has an element
     * sample when it decodes the winner list.
     */
    static ArrayList<UserInfo> cache_winners = new ArrayList<>();
    public LiveDrawBaseInfo drawInfo = null;
    public ArrayList<UserInfo> winners = null;

    static {
        cache_winners.add(new UserInfo());
    }

    public LiveDrawEndNotice() {
    }

    public LiveDrawEndNotice(LiveDrawBaseInfo drawInfo, ArrayList<UserInfo> winners) {
        this.drawInfo = drawInfo;
        this.winners = winners;
    }

    public String className() {
        return "YaoGuo.LiveDrawEndNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveDrawEndNotice";
    }

    public LiveDrawBaseInfo getDrawInfo() {
        return this.drawInfo;
    }

    public ArrayList<UserInfo> getWinners() {
        return this.winners;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveDrawEndNotice liveDrawEndNotice = (LiveDrawEndNotice) obj;
        return JceUtil.equals(this.drawInfo, liveDrawEndNotice.drawInfo) && JceUtil.equals(this.winners, liveDrawEndNotice.winners);
    }

    @Override
    public int hashCode() {
        // The exception is caught at once, so every call prints a stack trace and returns 0,
        // whatever the instance holds.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setDrawInfo(LiveDrawBaseInfo drawInfo) {
        this.drawInfo = drawInfo;
    }

    public void setWinners(ArrayList<UserInfo> winners) {
        this.winners = winners;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null fields are skipped, so tag 0 or tag 1 can be missing from the output; a reader then
        // gets whatever its optional read yields for an absent tag.
        if (this.drawInfo != null) {
            out.write(this.drawInfo, 0);
        }
        if (this.winners != null) {
            out.write((Collection) this.winners, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The false flag marks both tags optional; the cached instances tell the stream which
        // types to build.
        this.drawInfo = (LiveDrawBaseInfo) in.read((JceStruct) cache_drawInfo, 0, false);
        this.winners = (ArrayList) in.read((Object) cache_winners, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display((JceStruct) this.drawInfo, "drawInfo");
        formatter.display((Collection) this.winners, "winners");
    }
}

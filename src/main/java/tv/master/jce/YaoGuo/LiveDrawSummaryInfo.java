/*
 * Holds the counters reported for a draw as a Jce struct of six ints at tags 0 through 5: users,
 * bullets, a gift id with its count, shares and subscriptions. Every field is a primitive, so
 * writeTo always emits all six tags, and readFrom falls back to the current value when a tag is
 * absent. LiveDrawStatusNotice nests this struct at its tag 1. equals and display cover the same
 * six fields in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class LiveDrawSummaryInfo extends JceStruct implements Cloneable {
    public int userCount = 0;
    public int bulletCount = 0;
    public int giftId = 0;
    public int giftCount = 0;
    public int shareCount = 0;
    public int subscribeCount = 0;

    public LiveDrawSummaryInfo() {
    }

    /**
     * The parameter order matches the tag order, so arguments land at tags 0 to 5 in turn.
     * Swapping two of these ints at a call site still compiles without warning.
     */
    public LiveDrawSummaryInfo(int userCount, int bulletCount, int giftId, int giftCount, int shareCount, int subscribeCount) {
        this.userCount = userCount;
        this.bulletCount = bulletCount;
        this.giftId = giftId;
        this.giftCount = giftCount;
        this.shareCount = shareCount;
        this.subscribeCount = subscribeCount;
    }

    public String className() {
        return "YaoGuo.LiveDrawSummaryInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LiveDrawSummaryInfo";
    }

    public int getUserCount() {
        return this.userCount;
    }

    public int getBulletCount() {
        return this.bulletCount;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public int getGiftCount() {
        return this.giftCount;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public int getSubscribeCount() {
        return this.subscribeCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LiveDrawSummaryInfo liveDrawSummaryInfo = (LiveDrawSummaryInfo) obj;
        // Compares all six ints, and since no field can be null, equality is plain value equality
        // on each one.
        return JceUtil.equals(this.userCount, liveDrawSummaryInfo.userCount) && JceUtil.equals(this.bulletCount, liveDrawSummaryInfo.bulletCount) && JceUtil.equals(this.giftId, liveDrawSummaryInfo.giftId) && JceUtil.equals(this.giftCount, liveDrawSummaryInfo.giftCount) && JceUtil.equals(this.shareCount, liveDrawSummaryInfo.shareCount) && JceUtil.equals(this.subscribeCount, liveDrawSummaryInfo.subscribeCount);
    }

    @Override
    public int hashCode() {
        // The exception is caught at once, so each call prints a stack trace and returns 0 for
        // every instance.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setBulletCount(int bulletCount) {
        this.bulletCount = bulletCount;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    @Override
    public Object clone() {
        // The class implements Cloneable, so the catch path is only reached if super.clone()
        // refuses. In that case an enabled assertion fails; with assertions off, null is returned.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // All six tags are always written, even when a value is 0. Example: new
        // LiveDrawSummaryInfo(10, 3, 7, 2, 0, 1) writes 10, 3, 7, 2, 0 and 1 at tags 0 to 5.
        out.write(this.userCount, 0);
        out.write(this.bulletCount, 1);
        out.write(this.giftId, 2);
        out.write(this.giftCount, 3);
        out.write(this.shareCount, 4);
        out.write(this.subscribeCount, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // A missing tag keeps the field's current value because that value is the read fallback,
        // so on a reused instance a field whose tag is absent keeps its earlier value.
        this.userCount = in.read(this.userCount, 0, false);
        this.bulletCount = in.read(this.bulletCount, 1, false);
        this.giftId = in.read(this.giftId, 2, false);
        this.giftCount = in.read(this.giftCount, 3, false);
        this.shareCount = in.read(this.shareCount, 4, false);
        this.subscribeCount = in.read(this.subscribeCount, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Renders the six fields in tag order under their field names at the given level.
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(this.userCount, "userCount");
        formatter.display(this.bulletCount, "bulletCount");
        formatter.display(this.giftId, "giftId");
        formatter.display(this.giftCount, "giftCount");
        formatter.display(this.shareCount, "shareCount");
        formatter.display(this.subscribeCount, "subscribeCount");
    }
}

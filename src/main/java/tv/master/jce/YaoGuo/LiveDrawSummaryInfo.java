package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Five int counters and one gift id, all defaulting to 0. No field can be null, so every field is
 * always written.
 */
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
     * Argument order follows field numbers 0 to 5. All six arguments are int, so swapping two of
     * them still compiles and silently stores values in the wrong fields.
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
        // giftId is compared along with the counters, so summaries with equal counts but different
        // gifts are unequal.
        return e.a(this.userCount, liveDrawSummaryInfo.userCount) && e.a(this.bulletCount, liveDrawSummaryInfo.bulletCount) && e.a(this.giftId, liveDrawSummaryInfo.giftId) && e.a(this.giftCount, liveDrawSummaryInfo.giftCount) && e.a(this.shareCount, liveDrawSummaryInfo.shareCount) && e.a(this.subscribeCount, liveDrawSummaryInfo.subscribeCount);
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
        try {
            // Every field is primitive, so the clone is fully independent of the original.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d out) {
        // Numbers 0 to 5 must match readFrom for the same fields. A new field should take 6 rather
        // than reuse a number.
        out.a(this.userCount, 0);
        out.a(this.bulletCount, 1);
        out.a(this.giftId, 2);
        out.a(this.giftCount, 3);
        out.a(this.shareCount, 4);
        out.a(this.subscribeCount, 5);
    }

    @Override
    public void readFrom(c in) {
        // Each read passes the field's current value, which is 0 on a new instance.
        this.userCount = in.a(this.userCount, 0, false);
        this.bulletCount = in.a(this.bulletCount, 1, false);
        this.giftId = in.a(this.giftId, 2, false);
        this.giftCount = in.a(this.giftCount, 3, false);
        this.shareCount = in.a(this.shareCount, 4, false);
        this.subscribeCount = in.a(this.subscribeCount, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The display order matches the field numbers, which keeps dumps comparable with writeTo's
        // order.
        b formatter = new b(sb, level);
        formatter.a(this.userCount, "userCount");
        formatter.a(this.bulletCount, "bulletCount");
        formatter.a(this.giftId, "giftId");
        formatter.a(this.giftCount, "giftCount");
        formatter.a(this.shareCount, "shareCount");
        formatter.a(this.subscribeCount, "subscribeCount");
    }
}

package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Holds tInfo and two UserInfo lists under tags 0, 1 and 2. All three start null.
 */
public final class LMQueueStatusNotice extends JceStruct implements Cloneable {
    static LMInfo cache_tInfo = new LMInfo();
    static ArrayList<UserInfo> cache_vLinks = new ArrayList<>();
    /**
     * Unlike cache_vLinks, this has no initializer and stays null until the static block below
     * runs.
     */
    static ArrayList<UserInfo> cache_vWaits;
    public LMInfo tInfo = null;
    public ArrayList<UserInfo> vLinks = null;
    public ArrayList<UserInfo> vWaits = null;

    static {
        // Static initializers run in source order, so cache_vLinks already exists here. Each
        // shared list gets one UserInfo element before any readFrom call passes it.
        cache_vLinks.add(new UserInfo());
        cache_vWaits = new ArrayList<>();
        cache_vWaits.add(new UserInfo());
    }

    public String className() {
        return "YaoGuo.LMQueueStatusNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LMQueueStatusNotice";
    }

    public LMQueueStatusNotice() {
    }

    public LMQueueStatusNotice(LMInfo tInfo, ArrayList<UserInfo> vLinks, ArrayList<UserInfo> vWaits) {
        this.tInfo = tInfo;
        this.vLinks = vLinks;
        this.vWaits = vWaits;
    }

    public LMInfo getTInfo() {
        return this.tInfo;
    }

    public void setTInfo(LMInfo tInfo) {
        this.tInfo = tInfo;
    }

    public ArrayList<UserInfo> getVLinks() {
        return this.vLinks;
    }

    public void setVLinks(ArrayList<UserInfo> vLinks) {
        this.vLinks = vLinks;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<UserInfo> getVWaits() {
        return this.vWaits;
    }

    public void setVWaits(ArrayList<UserInfo> vWaits) {
        this.vWaits = vWaits;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        LMQueueStatusNotice lMQueueStatusNotice = (LMQueueStatusNotice) obj;
        // All three pairs must be accepted by e.a, and evaluation stops at the first that is not.
        return e.a(this.tInfo, lMQueueStatusNotice.tInfo) && e.a((Object) this.vLinks, (Object) lMQueueStatusNotice.vLinks) && e.a((Object) this.vWaits, (Object) lMQueueStatusNotice.vWaits);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(d out) {
        LMInfo info = this.tInfo;
        if (info != null) {
            out.a(info, 0);
        }
        ArrayList<UserInfo> links = this.vLinks;
        // Each null list is skipped on its own, so tag 1 and tag 2 can be absent independently.
        if (links != null) {
            out.a(links, 1);
        }
        ArrayList<UserInfo> waits = this.vWaits;
        if (waits != null) {
            out.a(waits, 2);
        }
    }

    @Override
    public void readFrom(c in) {
        this.tInfo = (LMInfo) in.b(cache_tInfo, 0, false);
        // Tags must match writeTo, with 1 for vLinks and 2 for vWaits. Each list is read against
        // its own shared cache.
        this.vLinks = (ArrayList) in.a((Object) cache_vLinks, 1, false);
        this.vWaits = (ArrayList) in.a((Object) cache_vWaits, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        b printer = new b(sb, i);
        printer.a(this.tInfo, "tInfo");
        printer.a(this.vLinks, "vLinks");
        printer.a(this.vWaits, "vWaits");
    }
}

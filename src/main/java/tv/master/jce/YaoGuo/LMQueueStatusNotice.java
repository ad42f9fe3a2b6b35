/*
 * Packs tInfo at tag 0 and two lists of UserInfo, vLinks at tag 1 and vWaits at tag 2, into a JCE
 * struct. All three fields are references, so writeTo omits any that is null, and readFrom treats
 * each tag as optional. The static cache lists are each seeded with one empty UserInfo in the
 * static block. They are shared by all instances and serve only as decode templates. equals
 * compares the three fields, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LMQueueStatusNotice extends JceStruct implements Cloneable {
    static LMInfo cache_tInfo = new LMInfo();
    static ArrayList<UserInfo> cache_vLinks = new ArrayList<>();
    /**
     * Declared without an initializer and created in the static block; readFrom needs it non-null
     * and holding one element before any decode.
     */
    static ArrayList<UserInfo> cache_vWaits;
    public LMInfo tInfo = null;
    public ArrayList<UserInfo> vLinks = null;
    public ArrayList<UserInfo> vWaits = null;

    static {
        // One UserInfo in each template list lets the stream decode every list element as a
        // UserInfo.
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
        return JceUtil.equals(this.tInfo, lMQueueStatusNotice.tInfo) && JceUtil.equals((Object) this.vLinks, (Object) lMQueueStatusNotice.vLinks) && JceUtil.equals((Object) this.vWaits, (Object) lMQueueStatusNotice.vWaits);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Prints a stack trace and returns 0 for every instance, whatever the lists contain.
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
            // Shallow copy: both lists and tInfo are shared with the original, not duplicated.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        LMInfo info = this.tInfo;
        if (info != null) {
            out.write(info, 0);
        }
        ArrayList<UserInfo> links = this.vLinks;
        // An empty but non-null list is still written at its tag, while a null list writes
        // nothing.
        if (links != null) {
            out.write(links, 1);
        }
        ArrayList<UserInfo> waits = this.vWaits;
        if (waits != null) {
            out.write(waits, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.tInfo = (LMInfo) in.read(cache_tInfo, 0, false);
        // Tags 1 and 2 are read in the same order writeTo wrote them, each decoded against its own
        // template list.
        this.vLinks = (ArrayList) in.read((Object) cache_vLinks, 1, false);
        this.vWaits = (ArrayList) in.read((Object) cache_vWaits, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends each field by name at indent level i, in tag order.
        JceDisplayer printer = new JceDisplayer(sb, i);
        printer.display(this.tInfo, "tInfo");
        printer.display(this.vLinks, "vLinks");
        printer.display(this.vWaits, "vWaits");
    }
}

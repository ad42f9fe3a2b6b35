/*
 * Groups two DecorationInfo lists (prefix and suffix), a ContentFormat, a BulletFormat, a list of
 * long room ids and an int mask as a JCE struct. writeTo emits them under tags 0 to 5 in that
 * order, and readFrom reads the same tags back, so a change to either method must be mirrored in
 * the other. Five static cache_ fields supply the templates that readFrom hands to the stream; the
 * static block fills the list templates once. Object fields left null are skipped on write, while
 * iModifyMask is always written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DecorationInfoRsp extends JceStruct implements Cloneable {
    /**
     * Template for tag 0. Like the other cache_ lists, it holds one sample element so the stream
     * knows what each element should be, and it is shared by every instance.
     */
    static ArrayList<DecorationInfo> cache_vDecorationPrefix = new ArrayList();
    static ArrayList<DecorationInfo> cache_vDecorationSuffix = new ArrayList();
    static BulletFormat cache_tBulletFormat = new BulletFormat();
    static ContentFormat cache_tFormat = new ContentFormat();
    /**
     * Seeded with Long 0 in the static block, which marks the tag 4 elements as longs.
     */
    static ArrayList<Long> cache_vRoomIds = new ArrayList();
    public BulletFormat tBulletFormat = null;
    public ContentFormat tFormat = null;
    /**
     * Primitive field, so it has no null case: it defaults to 0 and is written on every call to
     * writeTo.
     */
    public int iModifyMask = 0;
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    public ArrayList<Long> vRoomIds = null;

    static {
        cache_vDecorationPrefix.add(new DecorationInfo());
        cache_vDecorationSuffix.add(new DecorationInfo());
        cache_vRoomIds.add(Long.valueOf(0));
    }

    public String className() {
        return "YaoGuo.DecorationInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DecorationInfoRsp";
    }

    public DecorationInfoRsp() {
    }

    /**
     * Parameters come in tag order (prefix, suffix, format, bullet format, room ids, mask), not in
     * the order the fields are declared.
     */
    public DecorationInfoRsp(ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<Long> vRoomIds, int iModifyMask) {
        this.vDecorationPrefix = vDecorationPrefix;
        this.vDecorationSuffix = vDecorationSuffix;
        this.tFormat = tFormat;
        this.tBulletFormat = tBulletFormat;
        this.vRoomIds = vRoomIds;
        this.iModifyMask = iModifyMask;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public ArrayList<DecorationInfo> getVDecorationSuffix() {
        return this.vDecorationSuffix;
    }

    public void setVDecorationSuffix(ArrayList<DecorationInfo> vDecorationSuffix) {
        this.vDecorationSuffix = vDecorationSuffix;
    }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) {
        this.tBulletFormat = tBulletFormat;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    public int getIModifyMask() {
        return this.iModifyMask;
    }

    public void setIModifyMask(int iModifyMask) {
        this.iModifyMask = iModifyMask;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DecorationInfoRsp t = (DecorationInfoRsp) o;
        // All six fields must match; the && chain stops at the first mismatch, so later fields are
        // not compared.
        return JceUtil.equals((Object) this.vDecorationPrefix, (Object) t.vDecorationPrefix) && JceUtil.equals((Object) this.vDecorationSuffix, (Object) t.vDecorationSuffix) && JceUtil.equals(this.tFormat, t.tFormat) && JceUtil.equals((Object) this.tBulletFormat, (Object) t.tBulletFormat) && JceUtil.equals((Object) this.vRoomIds, (Object) t.vRoomIds) && JceUtil.equals(this.iModifyMask, t.iModifyMask);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 0);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 1);
        }
        if (this.tFormat != null) {
            _os.write((JceStruct) this.tFormat, 2);
        }
        if (this.tBulletFormat != null) {
            _os.write((JceStruct) this.tBulletFormat, 3);
        }
        if (this.vRoomIds != null) {
            _os.write(this.vRoomIds, 4);
        }
        // Written without a null check, so tag 5 is present in every encoded instance, even when
        // the mask is 0.
        _os.write(this.iModifyMask, 5);
    }

    public void readFrom(JceInputStream _is) {
        this.vDecorationPrefix = (ArrayList) _is.read((Object) cache_vDecorationPrefix, 0, false);
        this.vDecorationSuffix = (ArrayList) _is.read((Object) cache_vDecorationSuffix, 1, false);
        this.tFormat = (ContentFormat) _is.read(cache_tFormat, 2, false);
        this.tBulletFormat = (BulletFormat) _is.read(cache_tBulletFormat, 3, false);
        this.vRoomIds = (ArrayList) _is.read((Object) cache_vRoomIds, 4, false);
        // The current value is passed as the fallback, so if tag 5 is absent the mask keeps what
        // it held before the read, which is 0 on a fresh instance.
        this.iModifyMask = _is.read(this.iModifyMask, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Display order follows tag order, so debug output lists the fields as they appear on the
        // wire.
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display((JceStruct) this.tFormat, "tFormat");
        _ds.display((JceStruct) this.tBulletFormat, "tBulletFormat");
        _ds.display(this.vRoomIds, "vRoomIds");
        _ds.display(this.iModifyMask, "iModifyMask");
    }
}

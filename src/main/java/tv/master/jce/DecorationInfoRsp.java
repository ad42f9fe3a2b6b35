/*
 * Response struct with six tagged fields: prefix and suffix lists of DecorationInfo (tags 0 and
 * 1), a ContentFormat (2), a BulletFormat (3), a list of long room ids (4) and an int modify mask
 * (5). writeTo emits the tags in ascending order, skipping any null object field but always
 * writing the mask. readFrom walks the same order, creating each static template on first use and
 * passing it to the stream so it can decode the matching type. The templates are shared across all
 * instances, equals requires all six fields to match, and clone copies references only.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DecorationInfoRsp extends JceStruct implements Cloneable {
    /**
     * Five static decode templates, one per object-typed field, each created once on demand and
     * never written or displayed.
     */
    static BulletFormat cache_tBulletFormat;
    static ContentFormat cache_tFormat;
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    static ArrayList<DecorationInfo> cache_vDecorationSuffix;
    static ArrayList<Long> cache_vRoomIds;
    public ArrayList<DecorationInfo> vDecorationPrefix;
    public ArrayList<DecorationInfo> vDecorationSuffix;
    public ContentFormat tFormat;
    public BulletFormat tBulletFormat;
    public ArrayList<Long> vRoomIds;
    public int iModifyMask;

    public String className() {
        return "YaoGuo.DecorationInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.DecorationInfoRsp";
    }

    /**
     * All object fields start null and the mask starts at 0, so a default instance writes only tag
     * 5, with value 0.
     */
    public DecorationInfoRsp() {
        this.vDecorationPrefix = null;
        this.vDecorationSuffix = null;
        this.tFormat = null;
        this.tBulletFormat = null;
        this.vRoomIds = null;
        this.iModifyMask = 0;
        setVDecorationPrefix(this.vDecorationPrefix);
        setVDecorationSuffix(this.vDecorationSuffix);
        setTFormat(this.tFormat);
        setTBulletFormat(this.tBulletFormat);
        setVRoomIds(this.vRoomIds);
        setIModifyMask(this.iModifyMask);
    }

    /**
     * Arguments are stored as given, lists included, so later changes to a caller's list show up
     * in this struct.
     */
    public DecorationInfoRsp(ArrayList<DecorationInfo> vDecorationPrefix, ArrayList<DecorationInfo> vDecorationSuffix, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<Long> vRoomIds, int iModifyMask) {
        this.vDecorationPrefix = null;
        this.vDecorationSuffix = null;
        this.tFormat = null;
        this.tBulletFormat = null;
        this.vRoomIds = null;
        this.iModifyMask = 0;
        setVDecorationPrefix(vDecorationPrefix);
        setVDecorationSuffix(vDecorationSuffix);
        setTFormat(tFormat);
        setTBulletFormat(tBulletFormat);
        setVRoomIds(vRoomIds);
        setIModifyMask(iModifyMask);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DecorationInfoRsp t = (DecorationInfoRsp) o;
        // The && chain compares fields in tag order and stops at the first one that differs.
        return JceUtil.equals(this.vDecorationPrefix, t.vDecorationPrefix) && JceUtil.equals(this.vDecorationSuffix, t.vDecorationSuffix) && JceUtil.equals(this.tFormat, t.tFormat) && JceUtil.equals(this.tBulletFormat, t.tBulletFormat) && JceUtil.equals(this.vRoomIds, t.vRoomIds) && JceUtil.equals(this.iModifyMask, t.iModifyMask);
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so both lists, both format structs and the room id list stay
            // shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Writes follow ascending tag order, 0 to 5, which is the same order readFrom reads them
        // in.
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 0);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 1);
        }
        if (this.tFormat != null) {
            _os.write(this.tFormat, 2);
        }
        if (this.tBulletFormat != null) {
            _os.write(this.tBulletFormat, 3);
        }
        if (this.vRoomIds != null) {
            _os.write(this.vRoomIds, 4);
        }
        // The int mask has no null case, so tag 5 is written even when it is 0.
        _os.write(this.iModifyMask, 5);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList<>();
            // A one-element list marks DecorationInfo as the element type, and prefix and suffix
            // each get their own template.
            cache_vDecorationPrefix.add(new DecorationInfo());
        }
        setVDecorationPrefix((ArrayList) _is.read(cache_vDecorationPrefix, 0, false));
        if (cache_vDecorationSuffix == null) {
            cache_vDecorationSuffix = new ArrayList<>();
            cache_vDecorationSuffix.add(new DecorationInfo());
        }
        setVDecorationSuffix((ArrayList) _is.read(cache_vDecorationSuffix, 1, false));
        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        setTFormat((ContentFormat) _is.read(cache_tFormat, 2, false));
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new BulletFormat();
        }
        setTBulletFormat((BulletFormat) _is.read(cache_tBulletFormat, 3, false));
        if (cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList<>();
            // Only the type of the 0L element matters here, since the template list is never
            // stored in vRoomIds.
            cache_vRoomIds.add(0L);
        }
        setVRoomIds((ArrayList) _is.read(cache_vRoomIds, 4, false));
        // The current mask is the fallback, so it is kept when tag 5 is absent, giving 0 on a
        // fresh instance.
        setIModifyMask(_is.read(this.iModifyMask, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Prints the fields in tag order, each under its field name, at the indent level given.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.vRoomIds, "vRoomIds");
        _ds.display(this.iModifyMask, "iModifyMask");
    }
}

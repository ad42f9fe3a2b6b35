/*
 * Carries a list of SerieBriefInfo entries as a JCE struct under tag 0: writeTo encodes vSeries
 * there, and readFrom decodes it back. The static cache_vSeries list, seeded with one empty
 * SerieBriefInfo, is what readFrom passes to the stream so it knows which element type to build.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class getSeriesListRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances; only readFrom uses it, so its seeded element needs to stay.
     */
    static ArrayList<SerieBriefInfo> cache_vSeries = new ArrayList<>();
    public ArrayList<SerieBriefInfo> vSeries = null;

    static {
        // Template element the reader uses to decode list entries
        cache_vSeries.add(new SerieBriefInfo());
    }

    public String className() {
        return "YaoGuo.getSeriesListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getSeriesListRsp";
    }

    public getSeriesListRsp() {
    }

    public getSeriesListRsp(ArrayList<SerieBriefInfo> arrayList) {
        this.vSeries = arrayList;
    }

    public ArrayList<SerieBriefInfo> getVSeries() {
        return this.vSeries;
    }

    public void setVSeries(ArrayList<SerieBriefInfo> arrayList) {
        this.vSeries = arrayList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality depends only on vSeries, compared with JceUtil.
        return com.duowan.taf.jce.JceUtil.equals((Object) this.vSeries, (Object) ((getSeriesListRsp) obj).vSeries);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 each call, so every instance has the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream outputStream) {
        // A null vSeries produces an empty encoding with no tag 0, which readFrom accepts because
        // the read is optional.
        if (this.vSeries != null) {
            outputStream.write(this.vSeries, 0);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        // vSeries is replaced by the stream result on every call; a list held before is not
        // merged.
        this.vSeries = (ArrayList) inputStream.read((Object) cache_vSeries, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new com.duowan.taf.jce.JceDisplayer(sb, level).display(this.vSeries, "vSeries");
    }
}

package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Gift description with id at 0, name at 1, icon at 2, gainedCount at 3, remainCount at 4 and
 * series at 5.
 */
public final class GetFreeGiftInfoRsp extends JceStruct implements Cloneable {
    /**
     * Holds one Integer 0 as the element template for decoding series.
     */
    static ArrayList<Integer> cache_series = new ArrayList<>();
    public int gainedCount = 0;
    /**
     * name and icon start as "", but readFrom overwrites them with whatever the reader returns for
     * tags 1 and 2. The default is never passed in.
     */
    public String icon = "";
    public int id = 0;
    public String name = "";
    public int remainCount = 0;
    public ArrayList<Integer> series = null;

    public String className() {
        return "YaoGuo.GetFreeGiftInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetFreeGiftInfoRsp";
    }

    public GetFreeGiftInfoRsp() {
    }

    public GetFreeGiftInfoRsp(int id, String name, String icon, int gainedCount, int remainCount, ArrayList<Integer> series) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.gainedCount = gainedCount;
        this.remainCount = remainCount;
        this.series = series;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGainedCount() {
        return this.gainedCount;
    }

    public void setGainedCount(int gainedCount) {
        this.gainedCount = gainedCount;
    }

    public int getRemainCount() {
        return this.remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public ArrayList<Integer> getSeries() {
        return this.series;
    }

    public void setSeries(ArrayList<Integer> series) {
        this.series = series;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetFreeGiftInfoRsp getFreeGiftInfoRsp = (GetFreeGiftInfoRsp) obj;
        if (!e.a(this.id, getFreeGiftInfoRsp.id) || !e.a((Object) this.name, (Object) getFreeGiftInfoRsp.name) || !e.a((Object) this.icon, (Object) getFreeGiftInfoRsp.icon) || !e.a(this.gainedCount, getFreeGiftInfoRsp.gainedCount) || !e.a(this.remainCount, getFreeGiftInfoRsp.remainCount) || !e.a((Object) this.series, (Object) getFreeGiftInfoRsp.series)) {
            return false;
        }
        return true;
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
     * The copy is shallow, so series is shared with the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    /**
     * The strings and the list are skipped when null, so a null name leaves tag 1 out of the
     * stream. The int fields are always written.
     */
    public void writeTo(d writer) {
        writer.a(this.id, 0);
        if (this.name != null) {
            writer.c(this.name, 1);
        }
        if (this.icon != null) {
            writer.c(this.icon, 2);
        }
        writer.a(this.gainedCount, 3);
        writer.a(this.remainCount, 4);
        if (this.series != null) {
            writer.a(this.series, 5);
        }
    }

    static {
        Integer num = 0;
        cache_series.add(num);
    }

    public void readFrom(c reader) {
        this.id = reader.a(this.id, 0, false);
        // Unlike the int reads, no current value is passed here, so the existing name is not used
        // as a fallback.
        this.name = reader.a(1, false);
        this.icon = reader.a(2, false);
        this.gainedCount = reader.a(this.gainedCount, 3, false);
        this.remainCount = reader.a(this.remainCount, 4, false);
        // The element type comes from the cache_series template. The cast to raw ArrayList is
        // unchecked.
        this.series = (ArrayList) reader.a((Object) cache_series, 5, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        b formatter = new b(stringBuilder, i);
        formatter.a(this.id, "id");
        formatter.a(this.name, "name");
        formatter.a(this.icon, "icon");
        formatter.a(this.gainedCount, "gainedCount");
        formatter.a(this.remainCount, "remainCount");
        formatter.a(this.series, "series");
    }
}

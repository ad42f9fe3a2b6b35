/*
 * Holds a response describing one item: an id, a name, an icon string, a gained count, a remaining
 * count and a list of integers called series. writeTo always writes the three int fields and
 * writes the two strings and the list only when they are non-null. readFrom reads all six tags as
 * optional. The static one-element Integer list tells the reader to decode series as integers.
 * display prints the fields in the same tag order, 0 through 5.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetFreeGiftInfoRsp extends JceStruct implements Cloneable {
    /**
     * Contains a single Integer 0, added in the static block, purely so the reader can tell that
     * the list elements are integers.
     */
    static ArrayList<Integer> cache_series = new ArrayList<>();
    public int gainedCount = 0;
    /**
     * Starts as an empty string, yet writeTo skips it only when it is null, so an empty icon is
     * still written under tag 2.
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

    /**
     * Arguments are taken in tag order, id through series, matching tags 0 to 5.
     */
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
        // Compares the six fields in tag order and returns false at the first mismatch.
        if (!JceUtil.equals(this.id, getFreeGiftInfoRsp.id) || !JceUtil.equals((Object) this.name, (Object) getFreeGiftInfoRsp.name) || !JceUtil.equals((Object) this.icon, (Object) getFreeGiftInfoRsp.icon) || !JceUtil.equals(this.gainedCount, getFreeGiftInfoRsp.gainedCount) || !JceUtil.equals(this.remainCount, getFreeGiftInfoRsp.remainCount) || !JceUtil.equals((Object) this.series, (Object) getFreeGiftInfoRsp.series)) {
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
     * The copy is shallow, so the original and the clone share one series list and changes to it
     * show in both.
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

    public void writeTo(JceOutputStream writer) {
        writer.write(this.id, 0);
        // Each object field is guarded on its own. For example, a response with a null name and a
        // null series writes only tags 0, 2, 3 and 4.
        if (this.name != null) {
            writer.write(this.name, 1);
        }
        if (this.icon != null) {
            writer.write(this.icon, 2);
        }
        writer.write(this.gainedCount, 3);
        writer.write(this.remainCount, 4);
        if (this.series != null) {
            writer.write(this.series, 5);
        }
    }

    static {
        Integer num = 0;
        cache_series.add(num);
    }

    public void readFrom(JceInputStream reader) {
        this.id = reader.read(this.id, 0, false);
        // Strings go through readString, which takes no default, unlike the int reads that pass
        // the current field value.
        this.name = reader.readString(1, false);
        this.icon = reader.readString(2, false);
        this.gainedCount = reader.read(this.gainedCount, 3, false);
        this.remainCount = reader.read(this.remainCount, 4, false);
        // The reader builds the list from the template's element type, and the result is cast to a
        // raw ArrayList before it is assigned.
        this.series = (ArrayList) reader.read((Object) cache_series, 5, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.id, "id");
        formatter.display(this.name, "name");
        formatter.display(this.icon, "icon");
        formatter.display(this.gainedCount, "gainedCount");
        formatter.display(this.remainCount, "remainCount");
        formatter.display(this.series, "series");
    }
}

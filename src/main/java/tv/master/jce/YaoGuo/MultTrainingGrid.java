package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * One grid entry pairing num with uid. These are the elements of
 * MultTrainingGridUpdateNotice.grids.
 */
public final class MultTrainingGrid extends JceStruct implements Cloneable {
    public MultTrainingGrid() {
    }

    public MultTrainingGrid(int num, long uid) {
        this.num = num;
        this.uid = uid;
    }

    public String className() {
        return "YaoGuo.MultTrainingGrid";
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        b displayer = new b(sb, level);
        displayer.a(this.num, "num");
        displayer.a(this.uid, "uid");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingGrid multTrainingGrid = (MultTrainingGrid) obj;
        return e.a(this.num, multTrainingGrid.num) && e.a(this.uid, multTrainingGrid.uid);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingGrid";
    }

    public int getNum() {
        return this.num;
    }

    public long getUid() {
        return this.uid;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Both reads pass true as the third argument, unlike most notices here. The numbers 0 and 1
     * must stay matched with writeTo.
     */
    public void readFrom(c inputStream) {
        this.num = inputStream.a(this.num, 0, true);
        this.uid = inputStream.a(this.uid, 1, true);
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Both fields are primitives, so both are always written and there is nothing to null-check.
     */
    public void writeTo(d outputStream) {
        outputStream.a(this.num, 0);
        outputStream.a(this.uid, 1);
    }

    public int num = 0;
    public long uid = 0L;
}

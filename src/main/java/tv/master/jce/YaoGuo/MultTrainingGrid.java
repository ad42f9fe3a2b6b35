/*
 * Holds one grid cell as an int number paired with a user id and encodes them with JCE tags 0 and
 * 1, both of which are required on read. MultTrainingGridUpdateNotice uses it as the element type
 * of its grid list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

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
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.num, "num");
        displayer.display(this.uid, "uid");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingGrid multTrainingGrid = (MultTrainingGrid) obj;
        return JceUtil.equals(this.num, multTrainingGrid.num) && JceUtil.equals(this.uid, multTrainingGrid.uid);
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
     * The true flag makes both tags required, so a stream lacking num or uid fails to decode
     * instead of keeping the zero defaults.
     */
    public void readFrom(JceInputStream inputStream) {
        this.num = inputStream.read(this.num, 0, true);
        this.uid = inputStream.read(this.uid, 1, true);
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * For example, num 3 and uid 42 are written as tag 0 holding 3, then tag 1 holding 42.
     * readFrom reads them back under the same tags.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.num, 0);
        outputStream.write(this.uid, 1);
    }

    public int num = 0;
    public long uid = 0L;
}

/*
 * Describes an update to a room's grid as a room id plus a list of MultTrainingGrid entries,
 * encoded with JCE tags 0 and 1, both required on read. The static cache_grids list gives the
 * decoder a sample element, so it can build entries of the right type when it reads tag 1.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MultTrainingGridUpdateNotice extends JceStruct implements Cloneable {
    /**
     * This list is shared by every instance and never returned to callers. Its single default
     * element serves only as a type template for decoding.
     */
    static ArrayList<MultTrainingGrid> cache_grids = new ArrayList<>();

    static {
        cache_grids.add(new MultTrainingGrid());
    }

    public MultTrainingGridUpdateNotice() {
    }

    /**
     * The constructor keeps the caller's list reference, so later changes to that list show up in
     * this notice.
     */
    public MultTrainingGridUpdateNotice(long roomId, ArrayList<MultTrainingGrid> grids) {
        this.roomId = roomId;
        this.grids = grids;
    }

    public String className() {
        return "YaoGuo.MultTrainingGridUpdateNotice";
    }

    /**
     * The copy shares the grids list with the original, so adding to one list changes both.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.grids, "grids");
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MultTrainingGridUpdateNotice multTrainingGridUpdateNotice = (MultTrainingGridUpdateNotice) obj;
        return JceUtil.equals(this.roomId, multTrainingGridUpdateNotice.roomId) && JceUtil.equals((Object) this.grids, (Object) multTrainingGridUpdateNotice.grids);
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingGridUpdateNotice";
    }

    public ArrayList<MultTrainingGrid> getGrids() {
        return this.grids;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream inputStream) {
        this.roomId = inputStream.read(this.roomId, 0, true);
        // The cache list is passed as a template, and the decoded list replaces grids. The cast is
        // unchecked because the stream call returns Object.
        this.grids = (ArrayList) inputStream.read((Object) cache_grids, 1, true);
    }

    public void setGrids(ArrayList<MultTrainingGrid> grids) {
        this.grids = grids;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * grids is written without a null check, and the no-argument constructor leaves it null, so
     * set it before encoding.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.roomId, 0);
        outputStream.write(this.grids, 1);
    }

    public long roomId = 0L;
    public ArrayList<MultTrainingGrid> grids = null;
}

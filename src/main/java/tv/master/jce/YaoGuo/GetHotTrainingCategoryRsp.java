/*
 * Response carrying an int iRetCode at JCE tag 0 and a list of HotTrainingCategory at tag 1.
 * writeTo writes iRetCode on every call and the list only when it is non-null. readFrom reads both
 * tags as optional: a missing iRetCode keeps its current value, and the list is decoded with the
 * static cache_trainingCategorys as the element-type template. For example, decoding a stream that
 * holds only tag 0 with value 5 gives iRetCode 5 and leaves trainingCategorys as the read returns
 * it for an absent tag.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHotTrainingCategoryRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance; it holds one HotTrainingCategory after class loading, and readFrom
     * depends on that element to decode tag 1.
     */
    static ArrayList<HotTrainingCategory> cache_trainingCategorys = new ArrayList<>();
    /**
     * Starts at 0; after readFrom it stays unchanged if the stream has no tag 0.
     */
    public int iRetCode = 0;
    public ArrayList<HotTrainingCategory> trainingCategorys = null;

    public String className() {
        return "YaoGuo.GetHotTrainingCategoryRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetHotTrainingCategoryRsp";
    }

    public GetHotTrainingCategoryRsp() {
    }

    public GetHotTrainingCategoryRsp(int iRetCode, ArrayList<HotTrainingCategory> trainingCategorys) {
        this.iRetCode = iRetCode;
        this.trainingCategorys = trainingCategorys;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<HotTrainingCategory> getTrainingCategorys() {
        return this.trainingCategorys;
    }

    public void setTrainingCategorys(ArrayList<HotTrainingCategory> trainingCategorys) {
        this.trainingCategorys = trainingCategorys;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetHotTrainingCategoryRsp t = (GetHotTrainingCategoryRsp) o;
        // Compares the return code first and only then the category list.
        return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals((Object) this.trainingCategorys, (Object) t.trainingCategorys);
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
            // Shallow copy: iRetCode is copied by value while trainingCategorys is the same list
            // object in both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Always emitted, so a return code of 0 still appears under tag 0 ahead of the optional
        // list.
        _os.write(this.iRetCode, 0);
        if (this.trainingCategorys != null) {
            _os.write(this.trainingCategorys, 1);
        }
    }

    // Prototype element so the reader knows the list's element type
    static {
        HotTrainingCategory category = new HotTrainingCategory();
        cache_trainingCategorys.add(category);
    }

    public void readFrom(JceInputStream _is) {
        // The current iRetCode is the fallback for a missing tag 0, so it must be read before
        // relying on its value.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.trainingCategorys = (ArrayList) _is.read((Object) cache_trainingCategorys, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.trainingCategorys, "trainingCategorys");
    }
}

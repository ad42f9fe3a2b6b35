/*
 * Holds a presenter's lesson income as a Jce struct: a list of LessonIncomeInfo records, two long
 * totals, and a map from String keys to further lists of those records. writeTo encodes the four
 * fields under tags 0 to 3, and readFrom decodes the same tags in the same order. On read, the
 * static sample collections give the input stream the element and key types to build. equals
 * compares all four fields through JceUtil, while hashCode returns 0 for every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class GetPresenterLessonsIncomeRsp extends JceStruct implements Cloneable {
    // Sample values that tell the reader which element types to decode
    static ArrayList<LessonIncomeInfo> cache_vIncome = new ArrayList<>();
    /**
     * Sample map for tag 3. The static block gives it one entry so the reader learns both the
     * String key type and the list-of-LessonIncomeInfo value type.
     */
    static Map<String, ArrayList<LessonIncomeInfo>> cache_mIncome;
    public ArrayList<LessonIncomeInfo> vIncome;
    public long lCurMonthIncome;
    public long lTotIncome;
    public Map<String, ArrayList<LessonIncomeInfo>> mIncome;

    static {
        LessonIncomeInfo info = new LessonIncomeInfo();
        cache_vIncome.add(info);
        // Runs after cache_vIncome has its sample element. The map's single entry exists only to
        // carry types into readFrom's stream call.
        cache_mIncome = new HashMap<>();
        ArrayList<LessonIncomeInfo> list = new ArrayList<>();
        list.add(new LessonIncomeInfo());
        cache_mIncome.put("", list);
    }

    /**
     * Both collections start null, so writeTo leaves out tags 0 and 3 until they are set.
     */
    public GetPresenterLessonsIncomeRsp() {
        this.vIncome = null;
        this.lCurMonthIncome = 0;
        this.lTotIncome = 0;
        this.mIncome = null;
    }

    /**
     * Stores the caller's references directly, without copying. The defaults assigned first are
     * overwritten right away.
     */
    public GetPresenterLessonsIncomeRsp(ArrayList<LessonIncomeInfo> vIncome, long lCurMonthIncome, long lTotIncome, Map<String, ArrayList<LessonIncomeInfo>> mIncome) {
        this.vIncome = null;
        this.lCurMonthIncome = 0;
        this.lTotIncome = 0;
        this.mIncome = null;
        this.vIncome = vIncome;
        this.lCurMonthIncome = lCurMonthIncome;
        this.lTotIncome = lTotIncome;
        this.mIncome = mIncome;
    }

    public String className() {
        return "YaoGuo.GetPresenterLessonsIncomeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPresenterLessonsIncomeRsp";
    }

    public ArrayList<LessonIncomeInfo> getVIncome() {
        return this.vIncome;
    }

    public void setVIncome(ArrayList<LessonIncomeInfo> vIncome) {
        this.vIncome = vIncome;
    }

    public long getLCurMonthIncome() {
        return this.lCurMonthIncome;
    }

    public void setLCurMonthIncome(long lCurMonthIncome) {
        this.lCurMonthIncome = lCurMonthIncome;
    }

    public long getLTotIncome() {
        return this.lTotIncome;
    }

    public void setLTotIncome(long lTotIncome) {
        this.lTotIncome = lTotIncome;
    }

    public Map<String, ArrayList<LessonIncomeInfo>> getMIncome() {
        return this.mIncome;
    }

    public void setMIncome(Map<String, ArrayList<LessonIncomeInfo>> mIncome) {
        this.mIncome = mIncome;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPresenterLessonsIncomeRsp other = (GetPresenterLessonsIncomeRsp) o;
        // All four fields must match. The && chain stops at the first mismatch, comparing vIncome,
        // then the two longs, then mIncome.
        if (JceUtil.equals((Object) this.vIncome, (Object) other.vIncome) && JceUtil.equals(this.lCurMonthIncome, other.lCurMonthIncome) && JceUtil.equals(this.lTotIncome, other.lTotIncome) && JceUtil.equals(this.mIncome, other.mIncome)) {
            return true;
        }
        return false;
    }

    /**
     * Throws and catches its own exception and prints a stack trace on every call, then returns 0,
     * so all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the assert
     * fires only when assertions are enabled; otherwise null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Tags 0 to 3 are the wire contract with readFrom and with any peer. The longs are always
     * written, even when 0, but a null list or map is skipped and its tag is absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vIncome != null) {
            _os.write((Collection) this.vIncome, 0);
        }
        _os.write(this.lCurMonthIncome, 1);
        _os.write(this.lTotIncome, 2);
        if (this.mIncome != null) {
            _os.write((Map) this.mIncome, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The casts are unchecked, and the stream builds the result from the sample's element
        // types. The false argument marks each tag as not required.
        this.vIncome = (ArrayList) _is.read((Object) cache_vIncome, 0, false);
        this.lCurMonthIncome = _is.read(this.lCurMonthIncome, 1, false);
        this.lTotIncome = _is.read(this.lTotIncome, 2, false);
        this.mIncome = (Map) _is.read((Object) cache_mIncome, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vIncome, "vIncome");
        _ds.display(this.lCurMonthIncome, "lCurMonthIncome");
        _ds.display(this.lTotIncome, "lTotIncome");
        _ds.display(this.mIncome, "mIncome");
    }
}

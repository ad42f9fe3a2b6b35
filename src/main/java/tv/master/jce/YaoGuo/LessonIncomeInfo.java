/*
 * Holds one record of six values and converts it to and from the JCE tagged binary format. writeTo
 * emits each field under tags 0 to 5 in declaration order, readFrom reads the same tags back, and
 * display renders the fields as text in that order. All three must keep the same tag-to-field
 * pairing, or written data is read into the wrong fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

/**
 * Overrides writeTo, readFrom and display from JceStruct, and implements Cloneable so that
 * super.clone in clone succeeds.
 */
public final class LessonIncomeInfo extends JceStruct implements Cloneable {
    /**
     * Tag 0 on the wire. Every field starts at zero or the empty string, so a new instance writes
     * all six tags, including tag 1.
     */
    public int iLessonId = 0;
    public String sLessonName = "";
    public long lBeginTime = 0;
    public int iItemType = 0;
    public long lIncomeCount = 0;
    public int iType = 0;
    
    public String className() {
        return "YaoGuo.LessonIncomeInfo";
    }
    
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonIncomeInfo";
    }
    
    public LessonIncomeInfo() {
    }
    
    /**
     * Assigns all six fields as given. A null name is stored as is, and writeTo then omits tag 1.
     */
    public LessonIncomeInfo(int iLessonId, String sLessonName, long lBeginTime, int iItemType, long lIncomeCount, int iType) {
        this.iLessonId = iLessonId;
        this.sLessonName = sLessonName;
        this.lBeginTime = lBeginTime;
        this.iItemType = iItemType;
        this.lIncomeCount = lIncomeCount;
        this.iType = iType;
    }
    
    public int getILessonId() {
        return this.iLessonId;
    }
    
    public void setILessonId(int iLessonId) {
        this.iLessonId = iLessonId;
    }
    
    public String getSLessonName() {
        return this.sLessonName;
    }
    
    public void setSLessonName(String sLessonName) {
        this.sLessonName = sLessonName;
    }
    
    public long getLBeginTime() {
        return this.lBeginTime;
    }
    
    public void setLBeginTime(long lBeginTime) {
        this.lBeginTime = lBeginTime;
    }
    
    public int getIItemType() {
        return this.iItemType;
    }
    
    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }
    
    public long getLIncomeCount() {
        return this.lIncomeCount;
    }
    
    public void setLIncomeCount(long lIncomeCount) {
        this.lIncomeCount = lIncomeCount;
    }
    
    public int getIType() {
        return this.iType;
    }
    
    public void setIType(int iType) {
        this.iType = iType;
    }
    
    /**
     * Compares the six fields pairwise through JceUtil.equals and returns true only if each pair
     * matches. A null argument gives false; an argument of another type throws ClassCastException
     * at the unchecked cast.
     */
    public boolean equals(Object o) {
        if (null == o) return false;
        
        LessonIncomeInfo t = (LessonIncomeInfo) o;
        return (
            com.duowan.taf.jce.JceUtil.equals(this.iLessonId, t.iLessonId) && 
            com.duowan.taf.jce.JceUtil.equals(this.sLessonName, t.sLessonName) && 
            com.duowan.taf.jce.JceUtil.equals(this.lBeginTime, t.lBeginTime) && 
            com.duowan.taf.jce.JceUtil.equals(this.iItemType, t.iItemType) && 
            com.duowan.taf.jce.JceUtil.equals(this.lIncomeCount, t.lIncomeCount) && 
            com.duowan.taf.jce.JceUtil.equals(this.iType, t.iType)
        );
    }
    
    /**
     * Each call creates, catches and prints an exception, then returns 0, so every instance
     * reports the same hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Returns a shallow field-by-field copy from Object.clone. Because the class implements
     * Cloneable, the catch branch is not reached.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }
    
    /**
     * Writes tags in ascending order, 0 to 5. readFrom uses the same numbers, so a tag changed
     * here without the matching change there breaks round trips.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLessonId, 0);
        // A null name is skipped, so tag 1 is absent; a record with a null name writes tags 0, 2,
        // 3, 4 and 5 only.
        if (null != this.sLessonName) {
            _os.write(this.sLessonName, 1);
        }
        _os.write(this.lBeginTime, 2);
        _os.write(this.iItemType, 3);
        _os.write(this.lIncomeCount, 4);
        _os.write(this.iType, 5);
    }
    
    /**
     * Reads every tag as optional (the false argument) and passes the current field value to read
     * as the fallback for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.iLessonId = _is.read(this.iLessonId, 0, false);
        // readString gets no current value, so the name is whatever the stream yields for tag 1.
        this.sLessonName = _is.readString(1, false);
        this.lBeginTime = _is.read(this.lBeginTime, 2, false);
        this.iItemType = _is.read(this.iItemType, 3, false);
        this.lIncomeCount = _is.read(this.lIncomeCount, 4, false);
        this.iType = _is.read(this.iType, 5, false);
    }
    
    /**
     * Appends each field, labelled with its name, to sb through a JceDisplayer at the given indent
     * level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.iLessonId, "iLessonId");
        ds.display(this.sLessonName, "sLessonName");
        ds.display(this.lBeginTime, "lBeginTime");
        ds.display(this.iItemType, "iItemType");
        ds.display(this.lIncomeCount, "lIncomeCount");
        ds.display(this.iType, "iType");
    }
    
}

/*
 * Holds a request of a UserId and two int values and converts it to and from the JCE tagged form,
 * with tId at tag 0, iStartIdx at tag 1 and iSize at tag 2. writeTo and readFrom use the same tags
 * in the same ascending order, so a new field needs a fresh tag in both. The static cache_tId
 * template is created on the first read and reused after that.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetLiveRoomInfoListReq extends JceStruct implements Cloneable {


    public tv.master.jce.UserId tId = null;




    public int iStartIdx = 0;




    public int iSize = 0;




    public String className() {
        return "YaoGuo.GetLiveRoomInfoListReq";
    }


    public String fullClassName() {
        return "tv.master.jce.GetLiveRoomInfoListReq";
    }



    /**
     * Re-applies the field initializers through the setters, so a new request has tId null and
     * both ints 0.
     */
    public GetLiveRoomInfoListReq() {
        this.setTId(this.tId);
        this.setIStartIdx(this.iStartIdx);
        this.setISize(this.iSize);
    }

    public GetLiveRoomInfoListReq(tv.master.jce.UserId tId, int iStartIdx, int iSize) {
        this.setTId(tId);
        this.setIStartIdx(iStartIdx);
        this.setISize(iSize);
    }



    public tv.master.jce.UserId getTId() {
        return this.tId;
    }


    public void setTId(tv.master.jce.UserId tId) {
        this.tId = tId;
    }



    public int getIStartIdx() {
        return this.iStartIdx;
    }


    public void setIStartIdx(int iStartIdx) {
        this.iStartIdx = iStartIdx;
    }



    public int getISize() {
        return this.iSize;
    }


    public void setISize(int iSize) {
        this.iSize = iSize;
    }




    /**
     * Matches only another GetLiveRoomInfoListReq whose three fields all compare equal through
     * JceUtil.equals.
     */
    @Override
     public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLiveRoomInfoListReq t = (GetLiveRoomInfoListReq) o;
        return (
            JceUtil.equals(this.tId, t.tId) &&
            JceUtil.equals(this.iStartIdx, t.iStartIdx) &&
            JceUtil.equals(this.iSize, t.iSize)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
                        assert false; // 不可能
        }
        return (GetLiveRoomInfoListReq) o;
    }

    /**
     * Example: with tId null, iStartIdx 20 and iSize 10, only tags 1 and 2 are written, and tag 0
     * is simply absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iStartIdx, 1);
        _os.write(this.iSize, 2);
    }


    /**
     * Empty UserId passed to the reader as the template for tag 0, built once and shared by every
     * instance.
     */
    static tv.master.jce.UserId cache_tId;
    
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new tv.master.jce.UserId() ;
        }
        this.setTId(
                (tv.master.jce.UserId) _is.read(cache_tId, 0, false)
        );
        // Each int read passes its current value as the default, so a fresh instance reads 0 when
        // tag 1 or 2 is missing.
        this.setIStartIdx(
                _is.read(this.iStartIdx, 1, false)
        );
        this.setISize(
                _is.read(this.iSize, 2, false)
        );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iStartIdx, "iStartIdx");
        _ds.display(this.iSize, "iSize");
    }

}

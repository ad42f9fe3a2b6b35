/*
 * Pairs a UserId with an int group id as a JCE request struct. tId occupies tag 0 and iGroupId tag
 * 1, and writeTo and readFrom must use the same numbers for encoded data to round-trip. A null tId
 * is simply not written, while the int is always written. Both fields decode as optional, and a
 * static UserId built on first use serves as the template for tag 0.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DeleteGroupReq extends JceStruct implements Cloneable
{
	public String className() {
		return "YaoGuo.DeleteGroupReq";
	}

	public String fullClassName() {
		return "tv.master.jce.DeleteGroupReq";
	}

    /**
     * Stays null unless a constructor argument or setTId supplies a value. In that case tag 0 is
     * omitted on write.
     */
    public UserId tId = null;
    public int iGroupId = 0;
    public DeleteGroupReq() {
        setTId(this.tId);
        setIGroupId(this.iGroupId);
    }

    public DeleteGroupReq(UserId tId, int iGroupId) {
        setTId(tId);
        setIGroupId(iGroupId);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getIGroupId() {
        return iGroupId;
    }

    public void setIGroupId(int iGroupId) {
        this.iGroupId = iGroupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeleteGroupReq t = (DeleteGroupReq) o;
        return (
                JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.iGroupId, t.iGroupId)
        );
    }

    @Override
    public int hashCode() {
        try {
            if (true) {
                throw new Exception("Need define key first!");
            }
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
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The null check keeps tag 0 out of the stream rather than writing an empty struct. Tag 1
        // is emitted in every case.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iGroupId, 1);
    }

    /**
     * Lazily created on the first decode and shared by every instance afterwards. Only its type
     * matters to the read.
     */
    static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Cast back from the general struct type returned by the read. The false flag means a
        // missing tag 0 does not abort decoding.
        setTId((UserId) _is.read(cache_tId, 0, false));

        // The current iGroupId serves as the fallback for tag 1, so a fresh instance falls back to
        // 0.
        setIGroupId(_is.read(this.iGroupId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Output follows tag order, listing tId before iGroupId.
        _ds.display(this.tId, "tId");
        _ds.display(this.iGroupId, "iGroupId");
    }

}

/*
 * Holds one integer response code and converts it to and from the JCE tagged binary format, where
 * it occupies tag 0. Both constructors go through setERspCode, writeTo and readFrom move the value
 * through the stream, equals compares it, and display prints it under its field name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateCredentialResp extends JceStruct implements Cloneable {
    public int eRspCode;

    public String className() {
        return "Master.UpdateCredentialResp";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateCredentialResp";
    }

    public UpdateCredentialResp() {
        this.eRspCode = 0;
        setERspCode(this.eRspCode);
    }

    public UpdateCredentialResp(int eRspCode) {
        this.eRspCode = 0;
        setERspCode(eRspCode);
    }

    public int getERspCode() {
        return this.eRspCode;
    }

    public void setERspCode(int eRspCode) {
        this.eRspCode = eRspCode;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            return JceUtil.equals(this.eRspCode, ((UpdateCredentialResp) o).eRspCode);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each call builds and catches an exception, prints its stack trace and returns 0, so
        // every instance hashes to the same value; this still agrees with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The catch branch runs only if cloning is refused; it then trips the assertion when
            // assertions are enabled and otherwise returns null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eRspCode, 0);
    }

    static int cache_eRspCode = 0;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The current eRspCode is passed as the default, so a stream lacking tag 0 leaves the
        // field unchanged; the tag must match the one used in writeTo.
        setERspCode(_is.read(this.eRspCode, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspCode, "eRspCode");
    }
}

/*
 * Request for the list of knowledge categories, carrying only the account tId at Jce tag 0. The
 * field is written when non-null and read as optional, using a static UserId template to choose
 * the decoded type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/*
 * 获取知识分类
 */
public final class GetKnowledgeCategoryListReq extends JceStruct implements Cloneable {

    /**
     * Template telling the stream that tag 0 holds a UserId.
     */
    static UserId cache_tId;

    public GetKnowledgeCategoryListReq() {
    }

    public GetKnowledgeCategoryListReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "YaoGuo.GetKnowledgeCategoryListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetKnowledgeCategoryListReq";
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        GetKnowledgeCategoryListReq rsp = (GetKnowledgeCategoryListReq) o;
        return JceUtil.equals(tId, rsp.tId);

    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // When tId is null nothing is written, so the encoded request has no tags.
        if (tId != null) {
            _os.write((JceStruct) tId, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, so its absence is not an error.
        tId = (UserId) _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    public UserId tId;

    static {
        // Creates the template once when the class loads.
        cache_tId = new UserId();
    }

}

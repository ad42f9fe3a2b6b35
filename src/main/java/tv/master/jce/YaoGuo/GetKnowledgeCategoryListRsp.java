package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * 知识分类列表
 */
public final class GetKnowledgeCategoryListRsp extends JceStruct implements Cloneable {

    /**
     * Read template for the tag 1 list. Its one sample KnowledgeCategory gives the element type,
     * which generic erasure hides at runtime.
     */
    static ArrayList<KnowledgeCategory> cache_knowledgeCategorys;

    public GetKnowledgeCategoryListRsp() {
    }

    /**
     * Arguments follow tag order: iRetCode is tag 0 and the list is tag 1.
     */
    public GetKnowledgeCategoryListRsp(int iRetCode, ArrayList<KnowledgeCategory> knowledgeCategorys) {
        this.iRetCode = iRetCode;
        this.knowledgeCategorys = knowledgeCategorys;
    }

    public String className() {
        return "YaoGuo.GetKnowledgeCategoryListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetKnowledgeCategoryListRsp";
    }

    public int getIRetCode() {
        return iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<KnowledgeCategory> getKnowledgeCategorys() {
        return knowledgeCategorys;
    }

    public void setKnowledgeCategorys(ArrayList<KnowledgeCategory> knowledgeCategorys) {
        this.knowledgeCategorys = knowledgeCategorys;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        GetKnowledgeCategoryListRsp rsp = (GetKnowledgeCategoryListRsp) o;
        return e.a(iRetCode, rsp.iRetCode) && e.a(knowledgeCategorys, rsp.knowledgeCategorys);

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

    /**
     * iRetCode is always written, so a zero code still goes out, while the list is skipped when
     * null. Tags must match readFrom.
     */
    public void writeTo(d _os) {
        _os.a(iRetCode, 0);
        if (knowledgeCategorys != null) {
            _os.a((ArrayList) knowledgeCategorys, 1);
        }
    }

    public void readFrom(c _is) {
        iRetCode = (int) _is.a(iRetCode, 0, false);
        knowledgeCategorys = (ArrayList) _is.a((Object) cache_knowledgeCategorys, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(iRetCode, "iRetCode");
        _ds.a(knowledgeCategorys, "knowledgeCategorys");
    }

    public int iRetCode;

    public ArrayList<KnowledgeCategory> knowledgeCategorys;

    static {
        // Adds the sample element. The list itself is shared by every read.
        cache_knowledgeCategorys = new ArrayList<KnowledgeCategory>();
        KnowledgeCategory category = new KnowledgeCategory();
        cache_knowledgeCategorys.add(category);
    }

}

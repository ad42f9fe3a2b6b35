/*
 * Response listing knowledge categories together with an int return code. iRetCode goes at tag 0
 * and is always written, and the KnowledgeCategory list goes at tag 1 only when it is non-null.
 * readFrom reads the same tags in the same order and uses a one-element static list as the
 * decoding template for tag 1. equals requires both the code and the list to match.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 知识分类列表
 */
public final class GetKnowledgeCategoryListRsp extends JceStruct implements Cloneable {

    /**
     * Template list passed to readFrom. Its single KnowledgeCategory element gives the decoder the
     * element type for tag 1.
     */
    static ArrayList<KnowledgeCategory> cache_knowledgeCategorys;

    public GetKnowledgeCategoryListRsp() {
    }

    /**
     * Stores the code and the list as given; the list may be null, in which case tag 1 is not
     * written.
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
        return JceUtil.equals(iRetCode, rsp.iRetCode) && JceUtil.equals(knowledgeCategorys, rsp.knowledgeCategorys);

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
        // The return code is written first at tag 0, even when the list below is null.
        _os.write(iRetCode, 0);
        // The null check only skips tag 1, so a reply can carry a code with no list.
        if (knowledgeCategorys != null) {
            _os.write((ArrayList) knowledgeCategorys, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current iRetCode is passed in, so a missing tag 0 leaves it unchanged.
        iRetCode = _is.read(iRetCode, 0, false);
        // Casting to Object picks the generic read, which decodes tag 1 by the template's runtime
        // type.
        knowledgeCategorys = (ArrayList) _is.read((Object) cache_knowledgeCategorys, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRetCode, "iRetCode");
        _ds.display(knowledgeCategorys, "knowledgeCategorys");
    }

    /**
     * Nothing in this class interprets the code; callers decide which values mean success.
     */
    public int iRetCode;

    public ArrayList<KnowledgeCategory> knowledgeCategorys;

    static {
        // The template gets one default element because an empty list would give the decoder no
        // element type.
        cache_knowledgeCategorys = new ArrayList<KnowledgeCategory>();
        KnowledgeCategory category = new KnowledgeCategory();
        cache_knowledgeCategorys.add(category);
    }

}

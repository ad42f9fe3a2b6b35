/*
 * Returns a page of Knowledge items together with an overall count, as a JCE response. The list is
 * at tag 0 and is skipped when null. The int count is at tag 1. readFrom decodes the list using a
 * static one-element template whose element shows the item type. display prints the list and then
 * the count.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class KnowledgeSearchRsp extends JceStruct implements Cloneable {
    /**
     * The blank Knowledge added in the static block below serves only as the element-type template
     * for decoding. No instance holds this list.
     */
    static ArrayList<Knowledge> cache_vKnowledges = new ArrayList<>();
    /**
     * Kept separately from the list. Nothing in this class ties it to vKnowledges.size(), so it
     * may be larger than the number of items returned.
     */
    public int iAllCount = 0;
    public ArrayList<Knowledge> vKnowledges = null;

    static {
        cache_vKnowledges.add(new Knowledge());
    }

    public String className() {
        return "YaoGuo.KnowledgeSearchRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.KnowledgeSearchRsp";
    }

    public KnowledgeSearchRsp() {
    }

    public KnowledgeSearchRsp(ArrayList<Knowledge> vKnowledges, int iAllCount) {
        this.vKnowledges = vKnowledges;
        this.iAllCount = iAllCount;
    }

    public ArrayList<Knowledge> getVKnowledges() {
        return this.vKnowledges;
    }

    public void setVKnowledges(ArrayList<Knowledge> vKnowledges) {
        this.vKnowledges = vKnowledges;
    }

    public int getIAllCount() {
        return this.iAllCount;
    }

    public void setIAllCount(int iAllCount) {
        this.iAllCount = iAllCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KnowledgeSearchRsp knowledgeSearchRsp = (KnowledgeSearchRsp) o;
        // Equality needs both the same item list under JceUtil and the same count.
        if (!JceUtil.equals((Object) this.vKnowledges, (Object) knowledgeSearchRsp.vKnowledges) || !JceUtil.equals(this.iAllCount, knowledgeSearchRsp.iAllCount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            Exception ex = e;
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone is shallow and shares the list and its Knowledge objects with the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        // A null list leaves tag 0 out. The count at tag 1 is written in every case.
        if (this.vKnowledges != null) {
            bos.write(this.vKnowledges, 0);
        }
        bos.write(this.iAllCount, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // read returns Object, which is cast to a raw ArrayList. The false flag marks tag 0 as
        // optional.
        this.vKnowledges = (ArrayList) jceInputStream.read((Object) cache_vKnowledges, 0, false);
        this.iAllCount = jceInputStream.read(this.iAllCount, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.vKnowledges, "vKnowledges");
        _os.display(this.iAllCount, "iAllCount");
    }
}

/*
 * Response struct with featureId, featureName, a list of TagFeatureLesson entries, and three ints:
 * pageNum, page and totalNum. writeTo encodes them under JCE tags 0 to 5, and readFrom decodes the
 * same tags. The static cache_vInfo list, seeded with one empty TagFeatureLesson, is the template
 * the stream uses to build the elements of vInfo. featureName starts as "" and vInfo as null, so a
 * newly built response writes tag 1 but not tag 2.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class getTagFeatureLessonsRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used only by readFrom; its single seeded element gives the
     * stream the element type for tag 2.
     */
    static ArrayList<TagFeatureLesson> cache_vInfo = new ArrayList<>();
    public int featureId = 0;
    public String featureName = "";
    public int page = 0;
    public int pageNum = 0;
    public int totalNum = 0;
    public ArrayList<TagFeatureLesson> vInfo = null;

    static {
        // Template element the reader uses to decode list entries
        cache_vInfo.add(new TagFeatureLesson());
    }

    public String className() {
        return "YaoGuo.getTagFeatureLessonsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getTagFeatureLessonsRsp";
    }

    public getTagFeatureLessonsRsp() {
    }

    /**
     * Parameters follow the tag order 0 to 5: featureId, featureName, the list, pageNum, page,
     * totalNum.
     */
    public getTagFeatureLessonsRsp(int featureId, String featureName, ArrayList<TagFeatureLesson> arrayList, int pageNum, int page, int totalNum) {
        this.featureId = featureId;
        this.featureName = featureName;
        this.vInfo = arrayList;
        this.pageNum = pageNum;
        this.page = page;
        this.totalNum = totalNum;
    }

    public int getFeatureId() {
        return this.featureId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public String getFeatureName() {
        return this.featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public ArrayList<TagFeatureLesson> getVInfo() {
        return this.vInfo;
    }

    public void setVInfo(ArrayList<TagFeatureLesson> arrayList) {
        this.vInfo = arrayList;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        getTagFeatureLessonsRsp other = (getTagFeatureLessonsRsp) obj;
        // Equal only when all six fields match; featureName and vInfo are compared as objects
        // through JceUtil.
        return com.duowan.taf.jce.JceUtil.equals(this.featureId, other.featureId) && com.duowan.taf.jce.JceUtil.equals((Object) this.featureName, (Object) other.featureName) && com.duowan.taf.jce.JceUtil.equals((Object) this.vInfo, (Object) other.vInfo) && com.duowan.taf.jce.JceUtil.equals(this.pageNum, other.pageNum) && com.duowan.taf.jce.JceUtil.equals(this.page, other.page) && com.duowan.taf.jce.JceUtil.equals(this.totalNum, other.totalNum);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so any two instances hash alike.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream outputStream) {
        // The ints are always written; featureName and vInfo are written only when non-null, so a
        // null list leaves tag 2 out.
        outputStream.write(this.featureId, 0);
        if (this.featureName != null) {
            outputStream.write(this.featureName, 1);
        }
        if (this.vInfo != null) {
            outputStream.write(this.vInfo, 2);
        }
        // For example, pageNum 10, page 2 and totalNum 35 go out as 10, 2 and 35 under tags 3, 4
        // and 5.
        outputStream.write(this.pageNum, 3);
        outputStream.write(this.page, 4);
        outputStream.write(this.totalNum, 5);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        this.featureId = inputStream.read(this.featureId, 0, false);
        // featureName is set to whatever readString returns for tag 1; unlike the int reads, the
        // current value is not used as a fallback.
        this.featureName = inputStream.readString(1, false);
        // vInfo is reassigned on every call, so a list held before is replaced, not merged.
        this.vInfo = (ArrayList) inputStream.read((Object) cache_vInfo, 2, false);
        // These three reads pass the current values as fallbacks, so a missing tag keeps that
        // field, e.g. without tag 5 totalNum stays as it was.
        this.pageNum = inputStream.read(this.pageNum, 3, false);
        this.page = inputStream.read(this.page, 4, false);
        this.totalNum = inputStream.read(this.totalNum, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        // Entries appear in tag order, matching writeTo.
        displayer.display(this.featureId, "featureId");
        displayer.display(this.featureName, "featureName");
        displayer.display(this.vInfo, "vInfo");
        displayer.display(this.pageNum, "pageNum");
        displayer.display(this.page, "page");
        displayer.display(this.totalNum, "totalNum");
    }
}

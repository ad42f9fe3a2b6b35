/*
 * Request struct with five fields: a UserId tId and four ints, num, featureId, pageNum and page.
 * writeTo encodes them under JCE tags 0 to 4 in that order, and readFrom decodes the same tags in
 * the same order. The static cache_tId, an empty UserId, is the template the stream uses to build
 * tId. Tag order, not field declaration order, sets both the constructor's parameter order and the
 * encoding.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class getTagFeatureLessonsReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and used only in readFrom as the type template for tag 0.
     */
    static UserId cache_tId = new UserId();
    public int featureId = 0;
    public int num = 0;
    public int page = 0;
    public int pageNum = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.getTagFeatureLessonsReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getTagFeatureLessonsReq";
    }

    public getTagFeatureLessonsReq() {
    }

    /**
     * Parameters follow the tags, so new getTagFeatureLessonsReq(user, 20, 3, 10, 2) sets num 20,
     * featureId 3, pageNum 10 and page 2.
     */
    public getTagFeatureLessonsReq(UserId userId, int num, int featureId, int pageNum, int page) {
        this.tId = userId;
        this.num = num;
        this.featureId = featureId;
        this.pageNum = pageNum;
        this.page = page;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getFeatureId() {
        return this.featureId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        getTagFeatureLessonsReq other = (getTagFeatureLessonsReq) obj;
        // All five fields must match; tId is compared through JceUtil like the ints.
        return com.duowan.taf.jce.JceUtil.equals(this.tId, other.tId) && com.duowan.taf.jce.JceUtil.equals(this.num, other.num) && com.duowan.taf.jce.JceUtil.equals(this.featureId, other.featureId) && com.duowan.taf.jce.JceUtil.equals(this.pageNum, other.pageNum) && com.duowan.taf.jce.JceUtil.equals(this.page, other.page);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code.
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
        // Only tId can be left out; the four ints are always written, as 0 if never set.
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        // Continuing the constructor example, this writes 20 under tag 1, 3 under tag 2, 10 under
        // tag 3 and 2 under tag 4.
        outputStream.write(this.num, 1);
        outputStream.write(this.featureId, 2);
        outputStream.write(this.pageNum, 3);
        outputStream.write(this.page, 4);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        // tId is assigned from the stream on every call, even when tag 0 is absent.
        this.tId = (UserId) inputStream.read(cache_tId, 0, false);
        // Each int read falls back to the field's current value, so an encoding that omits a tag
        // keeps that field; for example, without tag 4, page stays as it was.
        this.num = inputStream.read(this.num, 1, false);
        this.featureId = inputStream.read(this.featureId, 2, false);
        this.pageNum = inputStream.read(this.pageNum, 3, false);
        this.page = inputStream.read(this.page, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        // Fields are shown in tag order, matching writeTo.
        displayer.display(this.tId, "tId");
        displayer.display(this.num, "num");
        displayer.display(this.featureId, "featureId");
        displayer.display(this.pageNum, "pageNum");
        displayer.display(this.page, "page");
    }
}

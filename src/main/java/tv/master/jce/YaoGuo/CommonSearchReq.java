/*
 * Bundles a UserId, a keyword string, three ints and an ItemFilter into a JCE struct on tags 0 to
 * 5. writeTo emits the fields in tag order and skips the three object fields when they are null.
 * readFrom reads back the same tags, using the two static cache objects for the struct-typed tags
 * 0 and 5. equals requires all six fields to match, and display lists them in the same order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CommonSearchReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.CommonSearchReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CommonSearchReq";
    }

    /**
     * Static UserId and ItemFilter objects shared by every instance; readFrom passes them to
     * reader.read for tags 0 and 5 and casts the results.
     */
    static UserId cache_tId = new UserId();
    static ItemFilter cache_itemFilter = new ItemFilter();
    public UserId tId = null;
    /**
     * Defaults are an empty keyword and zero for the three ints. tId and itemFilter start null and
     * are set only by the full constructor, the setters or readFrom.
     */
    public String sKeyword = "";
    public int iPageNum = 0;
    public int iPageSize = 0;
    public int tagId = 0;
    public ItemFilter itemFilter = null;

    public CommonSearchReq() {
    }

    public CommonSearchReq(UserId tId, String sKeyword, int iPageNum, int iPageSize, int tagId, ItemFilter itemFilter) {
        this.tId = tId;
        this.sKeyword = sKeyword;
        this.iPageNum = iPageNum;
        this.iPageSize = iPageSize;
        this.tagId = tagId;
        this.itemFilter = itemFilter;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSKeyword() {
        return this.sKeyword;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public int getIPageNum() {
        return this.iPageNum;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getTagId() {
        return this.tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public ItemFilter getItemFilter() {
        return this.itemFilter;
    }

    public void setItemFilter(ItemFilter itemFilter) {
        this.itemFilter = itemFilter;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == null) {
            return false;
        }
        CommonSearchReq commonSearchReq = (CommonSearchReq) obj;
        // All six comparisons are joined with &&, so the first differing field ends the check. For
        // example, two requests that differ only in tagId (3 versus 4) compare unequal.
        if (!(JceUtil.equals(this.tId, commonSearchReq.tId) && JceUtil.equals((Object) this.sKeyword, (Object) commonSearchReq.sKeyword) && JceUtil.equals(this.iPageNum, commonSearchReq.iPageNum) && JceUtil.equals(this.iPageSize, commonSearchReq.iPageSize) && JceUtil.equals(this.tagId, commonSearchReq.tagId) && JceUtil.equals(this.itemFilter, commonSearchReq.itemFilter))) {
            result = false;
        }
        return result;
    }


    // No key fields are defined, so every instance hashes to 0.
    @Override
    public int hashCode() {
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
    public void writeTo(JceOutputStream writer) {
        // Null object fields are skipped, so a request built with the no-arg constructor writes
        // only tags 1 to 4: the empty keyword and three zeros.
        if (this.tId != null) {
            writer.write(this.tId, 0);
        }
        if (this.sKeyword != null) {
            writer.write(this.sKeyword, 1);
        }
        // The int fields have no null state and are always written. For instance, iPageNum 2 and
        // iPageSize 20 go out as tag 2 = 2 and tag 3 = 20.
        writer.write(this.iPageNum, 2);
        writer.write(this.iPageSize, 3);
        writer.write(this.tagId, 4);
        if (this.itemFilter != null) {
            writer.write(this.itemFilter, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Tag numbers here must match writeTo one for one, otherwise a field read under a
        // different tag would not receive the value written for it.
        this.tId = (UserId) reader.read(cache_tId, 0, false);
        this.sKeyword = reader.readString(1, false);
        this.iPageNum = reader.read(this.iPageNum, 2, false);
        this.iPageSize = reader.read(this.iPageSize, 3, false);
        this.tagId = reader.read(this.tagId, 4, false);
        this.itemFilter = (ItemFilter) reader.read(cache_itemFilter, 5, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.tId, "tId");
        formatter.display(this.sKeyword, "sKeyword");
        formatter.display(this.iPageNum, "iPageNum");
        formatter.display(this.iPageSize, "iPageSize");
        formatter.display(this.tagId, "tagId");
        formatter.display(this.itemFilter, "itemFilter");
    }
}

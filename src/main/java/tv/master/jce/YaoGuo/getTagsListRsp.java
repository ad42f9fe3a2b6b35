/*
 * Response message returning a game id and its list of Tag items, written with gameId at tag 0 and
 * tags at tag 1, the reverse of the request's tag order. A static block seeds the shared
 * cache_tags list with one Tag so that readFrom can tell the stream what element type the list
 * holds.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class getTagsListRsp extends JceStruct implements Cloneable {

    /**
     * Decode template only; its single element, added in the static block, carries the element
     * type and is not real data.
     */
    static ArrayList<Tag> cache_tags = new ArrayList<Tag>();
    /**
     * 游戏id
     */
    public int gameId = 0;

    /**
     * 标签列表
     */
    public ArrayList<Tag> tags = null;

    public getTagsListRsp() {
    }

    public getTagsListRsp(int gameId, ArrayList<Tag> tags) {
        this.gameId = gameId;
        this.tags = tags;
    }

    public String className() {
        return "YaoGuo.getTagsListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getTagsListRsp";
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public ArrayList<Tag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Tag> tags) {
        this.tags = tags;
    }

    public boolean equals(Object o) {
        if (null == o) return false;
        getTagsListRsp t = (getTagsListRsp) o;
        // Compares gameId and then the tags list; the casts to Object select the general
        // JceUtil.equals overload.
        return (JceUtil.equals(gameId, t.gameId) && JceUtil.equals((Object) tags, (Object) t.tags));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        // A null list is omitted from the stream, so a reader finds tag 1 absent.
        if (null != tags) {
            _os.write(tags, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        gameId = _is.read(gameId, 0, false);
        // The stream returns a plain Object, so the result is cast back to ArrayList<Tag>.
        tags = (ArrayList<Tag>) _is.read((Object) cache_tags, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(gameId, "gameId");
        _ds.display(tags, "tags");
    }

    static {
        cache_tags.add(new Tag());
    }
}

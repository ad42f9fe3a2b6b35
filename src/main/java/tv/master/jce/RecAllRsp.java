/*
 * Carries the replies to the three requests of RecAllReq, game ranking under tag 0, rooms by game
 * under tag 1 and banners under tag 2. Each reply may be absent. writeTo skips null replies, and
 * readFrom reads each tag as optional through a shared static instance built once per field.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Replies of the three requests of RecAllReq.
 */
public final class RecAllRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all RecAllRsp objects and built lazily in readFrom, so decoding many replies
     * reuses the same three instances.
     */
    static GameRankListRsp cache_tGameRankRsp;
    public GameRankListRsp tGameRankRsp = null;
    static RecListRsp cache_tRoomByGameRsp;
    public RecListRsp tRoomByGameRsp = null;
    static RecListRsp cache_tBannerRsp;
    public RecListRsp tBannerRsp = null;

    public RecAllRsp() {
    }

    public GameRankListRsp getTGameRankRsp() {
        return tGameRankRsp;
    }

    public RecListRsp getTBannerRsp() {
        return tBannerRsp;
    }

    public String className() {
        return "YaoGuo.RecAllRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.RecAllRsp";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so comparing getClass matches an instanceof check here.
        if (o == null || getClass() != o.getClass()) return false;
        RecAllRsp t = (RecAllRsp) o;
        return JceUtil.equals(this.tGameRankRsp, t.tGameRankRsp)
                && JceUtil.equals(this.tRoomByGameRsp, t.tRoomByGameRsp)
                && JceUtil.equals(this.tBannerRsp, t.tBannerRsp);
    }

    public int hashCode() {
        // A missing reply hashes as 0 in Arrays.deepHashCode.
        return java.util.Arrays.deepHashCode(new Object[]{tGameRankRsp, tRoomByGameRsp, tBannerRsp});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if the superclass clone throws; callers then get null.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null reply produces no tag, which readFrom on the other side tolerates since every tag
        // is optional.
        if (this.tGameRankRsp != null) {
            _os.write(this.tGameRankRsp, 0);
        }
        if (this.tRoomByGameRsp != null) {
            _os.write(this.tRoomByGameRsp, 1);
        }
        if (this.tBannerRsp != null) {
            _os.write(this.tBannerRsp, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tGameRankRsp == null) {
            cache_tGameRankRsp = new GameRankListRsp();
        }
        // Tag numbers here must match writeTo and the peer's layout, or replies land in the wrong
        // field.
        this.tGameRankRsp = (GameRankListRsp) _is.read(cache_tGameRankRsp, 0, false);
        if (cache_tRoomByGameRsp == null) {
            cache_tRoomByGameRsp = new RecListRsp();
        }
        this.tRoomByGameRsp = (RecListRsp) _is.read(cache_tRoomByGameRsp, 1, false);
        if (cache_tBannerRsp == null) {
            cache_tBannerRsp = new RecListRsp();
        }
        this.tBannerRsp = (RecListRsp) _is.read(cache_tBannerRsp, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tGameRankRsp, "tGameRankRsp");
        _ds.display(this.tRoomByGameRsp, "tRoomByGameRsp");
        _ds.display(this.tBannerRsp, "tBannerRsp");
    }
}

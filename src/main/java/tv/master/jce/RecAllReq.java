/*
 * Bundles three nested requests in one JCE struct under tags 0 to 2. Any field may be null:
 * writeTo leaves null fields out and readFrom treats every tag as optional. readFrom creates one
 * shared static instance per field the first time it runs and hands it to the stream's read call
 * for that nested struct.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * The three home page requests sent as one: game ranking, rooms by game and banners.
 */
public final class RecAllReq extends JceStruct implements Cloneable {
    /**
     * Static, so a single instance serves every RecAllReq; it is created on the first readFrom,
     * not here.
     */
    static GameRankListReq cache_tGameRankReq;
    public GameRankListReq tGameRankReq = null;
    static RecListReq cache_tRoomByGameReq;
    public RecListReq tRoomByGameReq = null;
    static RecListReq cache_tBannerReq;
    public RecListReq tBannerReq = null;

    public RecAllReq() {
    }

    public void setTGameRankReq(GameRankListReq tGameRankReq) {
        this.tGameRankReq = tGameRankReq;
    }

    public void setTRoomByGameReq(RecListReq tRoomByGameReq) {
        this.tRoomByGameReq = tRoomByGameReq;
    }

    public void setTBannerReq(RecListReq tBannerReq) {
        this.tBannerReq = tBannerReq;
    }

    public String className() {
        return "YaoGuo.RecAllReq";
    }

    public String fullClassName() {
        return "tv.master.jce.RecAllReq";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so the getClass comparison behaves like an instanceof check.
        if (o == null || getClass() != o.getClass()) return false;
        RecAllReq t = (RecAllReq) o;
        return JceUtil.equals(this.tGameRankReq, t.tGameRankReq)
                && JceUtil.equals(this.tRoomByGameReq, t.tRoomByGameReq)
                && JceUtil.equals(this.tBannerReq, t.tBannerReq);
    }

    public int hashCode() {
        // Arrays.deepHashCode hashes a null field as 0.
        return java.util.Arrays.deepHashCode(new Object[]{tGameRankReq, tRoomByGameReq, tBannerReq});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing if the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so the stream carries no tag for them.
        if (this.tGameRankReq != null) {
            _os.write(this.tGameRankReq, 0);
        }
        if (this.tRoomByGameReq != null) {
            _os.write(this.tRoomByGameReq, 1);
        }
        if (this.tBannerReq != null) {
            _os.write(this.tBannerReq, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tGameRankReq == null) {
            cache_tGameRankReq = new GameRankListReq();
        }
        // The false flag marks tag 0 optional, so a stream without it is not rejected.
        this.tGameRankReq = (GameRankListReq) _is.read(cache_tGameRankReq, 0, false);
        if (cache_tRoomByGameReq == null) {
            cache_tRoomByGameReq = new RecListReq();
        }
        this.tRoomByGameReq = (RecListReq) _is.read(cache_tRoomByGameReq, 1, false);
        if (cache_tBannerReq == null) {
            cache_tBannerReq = new RecListReq();
        }
        this.tBannerReq = (RecListReq) _is.read(cache_tBannerReq, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tGameRankReq, "tGameRankReq");
        _ds.display(this.tRoomByGameReq, "tRoomByGameReq");
        _ds.display(this.tBannerReq, "tBannerReq");
    }
}

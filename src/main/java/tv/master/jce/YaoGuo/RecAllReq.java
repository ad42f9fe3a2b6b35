/*
 * Bundles three sub-requests for the recommendation page into one Jce message: a game ranking
 * request and two RecListReq values, one for rooms by game and one for banner images. Each
 * sub-request is a struct written under its own tag, 0 to 2, and only when it is non-null;
 * readFrom decodes the same tags using shared static prototypes. The two RecListReq fields have
 * the same type, so only their tags tell them apart.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * API 推荐页汇总打包请求
 */
public final class RecAllReq extends JceStruct implements Cloneable {
    /**
     * 游戏榜单
     */
    public GameRankListReq tGameRankReq = null;

    /**
     * 按游戏推荐的房间
     */
    public RecListReq tRoomByGameReq = null;

    /**
     * 图片链接
     */
    public RecListReq tBannerReq = null;

    public RecAllReq() {
    }
    public String className() {
        return "YaoGuo.RecAllReq";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecAllReq";
    }
    /**
     * Any argument may be null; a null sub-request is simply left out of the encoded message.
     */
    public RecAllReq(GameRankListReq tGameRankReq, RecListReq tRoomByGameReq, RecListReq tBannerReq) {
        this.tGameRankReq = tGameRankReq;
        this.tRoomByGameReq = tRoomByGameReq;
        this.tBannerReq = tBannerReq;
    }
    public GameRankListReq getTGameRankReq() {
        return tGameRankReq;
    }
    public void setTGameRankReq(GameRankListReq tGameRankReq) {
        this.tGameRankReq = tGameRankReq;
    }
    public RecListReq getTRoomByGameReq() {
        return tRoomByGameReq;
    }
    public void setTRoomByGameReq(RecListReq tRoomByGameReq) {
        this.tRoomByGameReq = tRoomByGameReq;
    }
    public RecListReq getTBannerReq() {
        return tBannerReq;
    }
    public void setTBannerReq(RecListReq tBannerReq) {
        this.tBannerReq = tBannerReq;
    }
	@Override
	public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RecAllReq t = (RecAllReq) o;

        // A null argument gives false; otherwise the three nested structs are compared through
        // JceUtil.equals.
        return (JceUtil.equals(tGameRankReq,t.tGameRankReq) &&
                JceUtil.equals(tRoomByGameReq,t.tRoomByGameReq) &&
                JceUtil.equals(tBannerReq,t.tBannerReq));
	}
	@Override
	public int hashCode() {
        // Prints a stack trace on every call and returns 0 for every instance.
        try{
            throw new Exception("Need define key first!");
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return 0;
	}
	@Override
	public Object clone() {
    Object o = null;
    try {
          // Shallow copy: the clone refers to the same nested request objects as the original.
          o = super.clone();
    }
    catch (CloneNotSupportedException e) {
          assert false; // 不可能
    }
    return o;
	}
    
    @Override
	public void writeTo(JceOutputStream _os) {
		// The tag order 0, 1, 2 here must match readFrom; swapping tags 1 and 2 would exchange the
		// two RecListReq values without any error, since they share a type.
		if (null != tGameRankReq) {
			_os.write(tGameRankReq, 0);
		}
		if (null != tRoomByGameReq) {
			_os.write(tRoomByGameReq, 1);
		}
		if (null != tBannerReq) {
			_os.write(tBannerReq, 2);
		}
	}

    
	/**
	 * Prototype objects shared by all instances, each telling the stream which struct type to
	 * decode at its tag.
	 */
	static GameRankListReq cache_tGameRankReq = new GameRankListReq();
    
	static RecListReq cache_tRoomByGameReq = new RecListReq();
    
	static RecListReq cache_tBannerReq = new RecListReq();
	@Override
	public void readFrom(JceInputStream _is) {
		// Each read result is cast back to the field's type; tags 1 and 2 both decode with a
		// RecListReq prototype, held in separate static instances.
		this.tGameRankReq = (GameRankListReq) _is.read(cache_tGameRankReq, 0, false);
		this.tRoomByGameReq = (RecListReq) _is.read(cache_tRoomByGameReq, 1, false);
		this.tBannerReq = (RecListReq) _is.read(cache_tBannerReq, 2, false);
	}
	
	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tGameRankReq, "tGameRankReq");
		_ds.display(tRoomByGameReq, "tRoomByGameReq");
		_ds.display(tBannerReq, "tBannerReq");
	}

}

/*
 * Describes one barrage item before it is drawn: its text, level, color, direction and flight
 * time. The shorter constructors all chain to the five-argument one, which fills in the normal
 * level, the resource default color, left-to-right and 7000. ShellBuilder and ShellQueue read the
 * protected fields directly.
 */
package tv.master.glbarrage.shell;

import tv.master.R;
import tv.master.application.MasterTVApplication;

/**
 * 弹幕内容
 * 
 */
public class GunPowder {

	//横向移动的子弹
	public final static int DIRECTION_LTR = 0;
	//从上到下的子弹
	public final static int DIRECTION_TTB = 1;

	//弹药爆炸等级
	//最小
	public final static int EXPLOSIVE_LOW = 0;
	//普通
	public final static int EXPLOSIVE_NORMAL = 1; 
	//最大
	public final static int EXPLOSIVE_HIGH = 2;
	
	//默认颜色
	private static final int DefColor = MasterTVApplication.gContext.getResources().
			getColor(R.color.liveroom_text_barrage_base);
	
	//发射方向
	protected int mDirection; 
	//弹药
	protected String mPowder; 
	//弹药爆炸等级
	protected int mExplosive;
	//弹药颜色
	protected int mColor;
	//飞行时间
	protected float mDuration;
	
	/**
	 * DefColor is read from the application resources when the class first loads, so the
	 * application context must already be set by then.
	 */
	public GunPowder(String content) {
		this(content, EXPLOSIVE_NORMAL, DefColor, DIRECTION_LTR);
	}

	public GunPowder(String content, int explosive) {
		this(content, explosive, DefColor, DIRECTION_LTR);
	}

	public GunPowder(String content, int explosive, int color) {
		this(content, explosive, color, DIRECTION_LTR);
	}
	
	public GunPowder(String content, int explosive
			, int color, int direction) {
		this(content, explosive, color, direction, 7000);
	}
	
	public GunPowder(String content, int explosive, int color, int direction, float duration) {
		mPowder = content;
		mExplosive = explosive;
		mColor = color;
		mDirection = direction;
		mDuration = duration;
	}

}

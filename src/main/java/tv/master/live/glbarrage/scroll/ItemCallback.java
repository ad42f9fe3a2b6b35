/*
 * Acts as the end-of-animation listener that one lane slot reuses for each item placed into it. It
 * holds the current item only through a weak reference, and when that item's animation ends it
 * hands the item to `onRecycle`. `onRecycle` does nothing here and is overridden by each lane's
 * respawn callback.
 */
package tv.master.live.glbarrage.scroll;

import java.lang.ref.WeakReference;
import tv.master.live.glbarrage.render.BarrageRenderer;
import tv.master.live.glbarrage.render.BarrageSprite;

/**
 * 分类循环回调（item弱引用，避免事后回收失败）
 *
 */
public class ItemCallback implements BarrageRenderer.FrameListener {

	private WeakReference<BarrageLane.LaneItem> itemRef = null;

	/**
	 * 绑定弹幕，并解除之前弹幕的监听
	 * @param item
	 * 新绑定的弹幕
	 */
	public void setItem(BarrageLane.LaneItem item) {
		// A callback serves one item at a time, so the old item's listener is cleared before the
		// new one is bound.
		if (itemRef != null) {
			BarrageLane.LaneItem oldItem = itemRef.get();
			if (oldItem != null) oldItem.setEndListener(null);
		}
		itemRef = new WeakReference<BarrageLane.LaneItem>(item);
	}

    /**
     * 弹幕结束时触发回收
     */
    @Override
    public void onFinished(BarrageSprite sprite) {
       // The `sprite` argument is ignored, and the bound item is used instead. If that item has
       // been garbage-collected, nothing is recycled.
       BarrageLane.LaneItem item = itemRef.get();
        if (null != item) onRecycle(item);
    }


    /**
     * 具体回收操作（重写）
     * @param item
     * 结束的弹幕
     */
    protected void onRecycle(BarrageLane.LaneItem item) { }
}

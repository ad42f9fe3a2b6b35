/*
 * Runs the vertical lane: each item moves along Y from `travelLength` to minus its scaled height,
 * inside a fixed column. A column's x is `left + (textWidth*scale + ROW_SPACING) * index`. On each
 * frame `updateItem` checks whether an item has moved far enough. If so, it places one queued
 * successor in the first free column, or else behind that item when the timing shows they will not
 * overlap. When an item ends, its slot's callback puts the next queued text in the same column or
 * frees the slot.
 */
package tv.master.live.glbarrage.scroll;

import java.nio.ByteBuffer;
import tv.master.live.glbarrage.BarrageGeometry;
import tv.master.live.glbarrage.config.BarrageConfig;
import tv.master.live.glbarrage.render.BarrageRenderer;
import tv.master.live.glbarrage.shell.BarrageParams;
import tv.master.live.glbarrage.shell.ShellBuilder;

/**
 * <p>
 * <b>浮动弹幕管理</b>
 * </p>
 *
 */
public class FloatLane extends BarrageLane {

  private class FloatRespawnCallback extends ItemCallback {

	/**
	 * 1、设置X坐标
	 * 2、关联对象
	 */
	@Override
	protected void onRecycle(LaneItem item) {
        // A slot index past the current size means the lane was shrunk, so nothing is recycled.
        if (item.index < occupied.size()){
            BarrageParams params = queue.poll();
            if (params != null) {
                ShellBuilder.Shell shell = manager.getSheet().buildShell(params);
                if (shell != null){
                    // 按列放置
                    float offset = columnOffset(item.widthUnits, item.index);
                    LaneItem newItem  = createItem(shell, offset,0);
                    if (newItem != null) {newItem.place(manager,item.index); return;}
                }
             }
             // Reached when the queue is empty or the shell or item could not be built. The slot
             // becomes free for `fillSlots` or `updateItem`.
             occupied.set(item.index,false);
          }
	}
 }

    /**
     * Constructor
     * @param layoutSize
     * 可容纳弹幕数量
     */
    protected FloatLane(ScrollManager manager, int layoutSize) {
        super(manager, layoutSize);
    }

	/**
	 * 设置可显示区域(从上到下)
	 */
	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		// `travelLength` is the vertical span; for example, top 0 and bottom 800 give 800.
		travelLength = Math.abs(bottom - top);
	}
    @Override
    public void updateItem(LaneItem item) {
        // 检查排列情况
        if (BarrageGeometry.fromNormalizedY(item.getTransform().getTranslateY()) + BarrageConfig.LEFT_MARGIN
                + item.heightUnits * item.getTransform().getScaleY() < travelLength
                && !item.reserved)
        {
            // The pending item is created with `UNSET_POSITION` as x, so `createItem` leaves its X
            // range unset until a column is chosen below.
            if (null == pendingItem){
                BarrageParams params = queue.poll();
                if (params != null) {
                    ShellBuilder.Shell shell = manager.getSheet().buildShell(params);
                    if (shell != null) pendingItem = createItem(shell, UNSET_POSITION,0);
                }
            }
            if (null != pendingItem){
                // The first free slot wins, so lower column indices fill first.
                for (int index = 0; index < occupied.size(); index++) {
                    if (!occupied.get(index)) {
                        // 列位置
                        float offset = columnOffset(pendingItem.widthUnits,index);
                        pendingItem.setXRange(offset,offset);
                        pendingItem.place(manager, index);
                        pendingItem = null;
                        break;
                    }
                }
                // 无空位时，判断能否接在该弹幕之后
                if ((null != pendingItem) && ((item.getDuration() - item.getElapsed()) <
                       (pendingItem.getDuration() * (travelLength - (BarrageConfig.LEFT_MARGIN))
                        / (travelLength + pendingItem.heightUnits * manager.getScale())))
                        && (item.index < occupied.size()))
                {
                       // 列位置
                    float offset = columnOffset(item.widthUnits,item.index);
                    pendingItem.setXRange(offset,offset);
                    // Placing into the occupied slot rebinds that slot's callback to the
                    // successor, so the current item no longer recycles the slot when it ends.
                    pendingItem.place(manager, item.index);
                    pendingItem = null;
                    // This makes an item trigger a successor at most once. If neither branch
                    // placed the pending item, it is kept for later frames.
                    item.reserved = true;
                   }
            }
        }
    }

  @Override
  protected ItemCallback createCallback() {
    return new FloatRespawnCallback();
  }

  @Override
  protected float[] positionFor(ShellBuilder.Shell shell, int index) {
    // The y value here is the start of travel, but `FloatItem.place` sets the Y range again
    // anyway.
    return new float[] {columnOffset(shell.getWidth(), index), this.travelLength };
  }

  private float columnOffset(int textWidth, int index) {
    // Example: with left 108, width 40, scale 1.5 and a spacing of 10, index 2 gives 108 + (60 +
    // 10) * 2 = 248.
    return left + (textWidth * manager.getScale() + BarrageConfig.ROW_SPACING) * index;
  }

  @Override
  protected LaneItem createItem(ShellBuilder.Shell shell, float x, float y) {
    LaneItem item = null;
    if (shell.isValid()) {
      // This returns null for an invalid shell, and every caller checks for that. The `y` argument
      // is not used in this lane.
      item = new FloatItem(shell.getPixels(), shell.getBitmapWidth(),   shell.getBitmapHeight(),shell.getWidth(),shell.getHeight(),ScrollManager.TYPE_FLOAT);
      item.setDuration(shell.getSpeed());
      item.setAlphaRange(manager.getAlpha(), manager.getAlpha());
      // The sentinel leaves X unset so that a column can be assigned at placement time.
      if (BarrageLane.UNSET_POSITION != x) { item.setXRange(x, x);
      }
    }
    return item;
  }

  private class FloatItem extends LaneItem {

	protected FloatItem(ByteBuffer bitmap, int pixelWidth, int pixelHeight,int textWidth, int textHeight,int type) {
		super(bitmap, pixelWidth, pixelHeight, textWidth, textHeight,type);
	}

	@Override
	public void place(BarrageRenderer renderer, int index) {
		// The range and scale are set on every placement, so a scale change after creation still
		// applies when the item is placed.
		setYRange(travelLength, -heightUnits * manager.getScale());
        setScaleXRange(manager.getScale(), manager.getScale());
        setScaleYRange(manager.getScale(), manager.getScale());
		super.place(renderer, index);
	}

  }
}

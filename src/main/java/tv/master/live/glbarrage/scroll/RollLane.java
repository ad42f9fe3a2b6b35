/*
 * Runs the horizontal lane: items move along X from `travelLength` to minus their scaled width,
 * one per row. A row's y is `top + (textHeight*scale + RIGHT_MARGIN) * index`. `relayoutRows`
 * turns the bounds and cell height into `rowCount`, and the mode turns that into the slot count.
 * While growth is allowed, `growRow` adds a row when the queue is long. On each frame `updateItem`
 * places queued successors as the float lane does. The recycle callback drops the last row when
 * the queue runs short.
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
 * <b>滚动弹幕管理</b>
 * </p>
 *
 */
public class RollLane extends BarrageLane {

  /**
   * 默认行数
   */
  private static final int DEFAULT_ROWS = 3;

  private class RollRespawnCallback extends ItemCallback {
    @Override
    protected void onRecycle(LaneItem item) {
      if (item.index < occupied.size()) {
        final int count = getSlotCount();
        //msg回收或减少某一行数据
        if ((queue.size() < 5) && DEFAULT_ROWS < count && (count - 1) == item.index) {
          RollLane.this.resize(count - 1);
        } else {
          BarrageParams params = queue.poll();
          if (params != null) {
            ShellBuilder.Shell shell = manager.getSheet().buildShell(params);
            if (shell != null){
              // 上下放置原则
              float offset = rowOffset(item.heightUnits,item.index);
              LaneItem newItem = createItem(shell, 0, offset);
              if (newItem != null) {newItem.place(manager, item.index); return;}
            }
          }
          occupied.set(item.index, false);
        }
      }
    }
  }

    /**
     * 是否允许增加新行
     */
    private boolean allowGrow;
    /**
     * 行模式（2：自动增加行）
     */
    private int mode = 2;
    /**
     * 滚动行数
     */
    private int rowCount;

    /**
     * Constructor
     * @param layoutSize
     * 可容纳弹幕数量
     */
    protected RollLane(ScrollManager manager, int layoutSize) {
        super(manager, layoutSize);
        // `rowCount` starts as the initial slot count and is replaced once `setBounds` calls
        // `relayoutRows`.
        rowCount = layoutSize;
    }

    /**
     * 设置行模式
     * @param allow
     */
    public void setAllowGrow(boolean allow) {allowGrow = allow;}

   /**
    * 设置行模式
    * @param mode
    * 行模式（2：自动增加行）
    */
   public void setMode(int mode) {
      // The mode is only applied when it changes; `relayoutRows` reapplies the current mode
      // itself.
      if (this.mode != mode) {
        applyMode( mode);
        this.mode = mode;
      }
   }

  /**
   * Example with rowCount 10: mode 2 gives 5 slots with growth up to 10, mode 0 gives 3, and any
   * other mode gives 5. The result is always at least 1. `resize` is called directly, so items in
   * removed slots keep running, and their callbacks skip recycling because of the index check.
   */
  private void applyMode(int mode) {
    int rows;
    if (mode == 2) {
      setAllowGrow(true);
      rows = rowCount / 2;
    } else {
      setAllowGrow(false);
      rows = rowCount / ((mode == 0) ? 3 : 2);
    }
    resize((rows < 1) ? 1 : rows);
  }


  /**
   * 按当前尺寸重新计算可滚动行数
   */
  public void relayoutRows() {
      // The row height is the second element of the cell size times the scale, rounded up.
      // Example: with a cell height of 30, scale 1.5, a span of 1000 and a margin of 5, the height
      // is 45 and rowCount = 1005 / 50 = 20.
      int height= (int) Math.ceil(manager.getSheet().getCellSize()[1]*manager.getScale());
      // 可滚动堆放行数
      rowCount = (Math.abs(bottom - top) + BarrageConfig.RIGHT_MARGIN) / (height + BarrageConfig.RIGHT_MARGIN);
      applyMode(this.mode);
    }

    /**
     * 设置可显示区域(从左到右)
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // `travelLength` is the horizontal span. `relayoutRows` then recomputes `rowCount` and
        // resizes the slots for the new height.
        travelLength = Math.abs(left - right);
        relayoutRows();
    }

    /**
     * 若允许增加单行，则动态增加
     */
    @Override
    public void updateItem(LaneItem item) {
        // 检查排列情况
        if ((travelLength - item.widthUnits * item.getTransform().getScaleX())
                > (BarrageGeometry.fromViewX(item.getTransform().getTranslateX()) + BarrageConfig.TOP_MARGIN) && !item.reserved)
        {
            if (pendingItem == null) {
                // 不能保证每次都从queue拉到数据
                BarrageParams params = queue.poll();
                if (params != null){
                    ShellBuilder.Shell shell = manager.getSheet().buildShell(params);
                    // `UNSET_POSITION` for y leaves the Y range unset until a row is chosen below.
                    if (shell != null)    pendingItem = createItem(shell, 0, UNSET_POSITION);
                }
            }
            if (null != pendingItem){
                for (int index = 0; index < occupied.size(); index++) {
                    if (!occupied.get(index)) {
                        float offset = rowOffset(pendingItem.heightUnits, index);
                        pendingItem.setYRange(offset, offset);
                        pendingItem.place(manager, index);
                        pendingItem = null;
                        // 放入前三行时尝试增加行
                        if (3 > index) growRow();
                        break;
                    }
                }
                // Same timing test as in the float lane, using the horizontal span, `TOP_MARGIN`
                // and the pending item's scaled width.
                if ((pendingItem != null) && ((item.getDuration()-item.getElapsed()) < (pendingItem.getDuration()
                        * (travelLength -(BarrageConfig.TOP_MARGIN)) / (travelLength + pendingItem.widthUnits * manager.getScale())))
                        && (occupied.size() > item.index)){
                     //简单判断排布情况
                    if ((3 > item.index) || (queue.size() > 5)) {
                        float offset = rowOffset(item.heightUnits,item.index);
                        pendingItem.setYRange(offset, offset);
                        pendingItem.place(manager, item.index);
                        pendingItem = null;
                        item.reserved = true;
                    }
                    // This runs whether or not the successor was placed.
                    growRow();
                }
            }
        }
    }

  @Override
  protected LaneItem  createItem(ShellBuilder.Shell shell, float x, float y) {
    LaneItem item = null;
    if (shell.isValid()) {
      item = new RollItem(shell.getPixels(), shell.getBitmapWidth(),   shell.getBitmapHeight(),shell.getWidth(),shell.getHeight(),ScrollManager.TYPE_ROLL);
      item.setDuration(shell.getSpeed());
      item.setAlphaRange(manager.getAlpha(),  manager.getAlpha());
      // The sentinel skips setting Y so that the row can be assigned at placement.
      if (UNSET_POSITION != y){
          item.setYRange(y, y);
      }
    }
    return item;
  }


    @Override
    protected float[] positionFor(ShellBuilder.Shell shell, int index) {
        return new float[]{this.travelLength, rowOffset(shell.getHeight(), index) };
    }

    private float rowOffset(int textHeight, int index) {
        return (top + (textHeight * manager.getScale() + BarrageConfig.RIGHT_MARGIN) * index);
    }

    /**
     * A row is added only while growth is allowed, rows remain below `rowCount` and at least 20
     * entries are queued. One entry is consumed even if the shell or item cannot be built.
     */
    private void growRow(){
        if (allowGrow && (rowCount > getSlotCount())) {
            if (queue.size() >= 20)  {
                BarrageParams params = queue.poll();
                if (params == null) {return;}
                ShellBuilder.Shell shell = manager.getSheet().buildShell(params);
                if (shell != null) {
                    int count = getSlotCount();
                    float[] offsets = positionFor(shell, count);
                    LaneItem item = createItem(shell, 0, offsets[1]);
                    // The slot must exist before `place`, because `place` ignores any index at or
                    // past the slot count.
                    if (item != null) {resize(count + 1);item.place(manager, count);}
             }
           }
        }
    }


  @Override
  protected ItemCallback createCallback() {return new RollRespawnCallback();
  }



  private class RollItem extends LaneItem {

	protected RollItem(ByteBuffer bitmap, int pixelWidth, int pixelHeight,int textWidth, int textHeight,int type) {
		super(bitmap, pixelWidth, pixelHeight, textWidth, textHeight,type);
	}

	@Override
	public void place(BarrageRenderer renderer, int index) {
		// X always runs from `travelLength` to just off the left edge, using the current scale at
		// placement time.
		setXRange(travelLength, -widthUnits * manager.getScale());
        setScaleXRange(manager.getScale(), manager.getScale());
        setScaleYRange(manager.getScale(), manager.getScale());
		super.place(renderer, index);
	}
    }
}

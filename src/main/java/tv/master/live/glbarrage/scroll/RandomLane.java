/*
 * Runs a lane whose items appear at random positions within the bounds, with an alpha range from 0
 * to 1, `setMaxLoops(5)` and `setReverseMode(1)`, and stay in place. `updateItem` does nothing, so
 * no successors are chained. When an item ends, its slot's callback puts the next queued text at a
 * fresh random spot, or frees the slot if nothing can be built.
 */
package tv.master.live.glbarrage.scroll;

import java.util.Random;
import tv.master.live.glbarrage.shell.BarrageParams;
import tv.master.live.glbarrage.shell.ShellBuilder;

/**
 * <p>
 * <b>随机弹幕管理</b>
 * </p>
 *
 */
public class RandomLane extends BarrageLane {

  /**
   * 恢复监听器类
   */
  private class RandomRespawnCallback extends ItemCallback {

    /**
     * 用新弹幕替换，否则释放该位置
     */
    @Override
    protected void onRecycle(LaneItem item) {
        if (item.index < occupied.size()) {
            BarrageParams params = queue.poll();
            if (params != null) {
                ShellBuilder.Shell shell = manager.getSheet().buildShell(params);
                if (shell != null) {
                    // The x and y here are ignored because `createItem` chooses its own random
                    // position.
                    LaneItem newItem = createItem(shell, 0, 0);
                    if (newItem != null) {newItem.place(manager, item.index);return;}
                }
            }
            occupied.set(item.index, false);
        }
    }
  }
  /**
   * 随机种子
   */
  public Random random = new Random();

    /**
     * Constructor
     * @param layoutSize
     * 可容纳弹幕数量
     */
    protected RandomLane(ScrollManager manager, int layoutSize) {
        super(manager, layoutSize);
    }

    /**
     * 无备用弹幕
     *
     * @param item
     * 弹幕对象
     */
    @Override
    public void updateItem(LaneItem item) { }


    @Override
    protected ItemCallback createCallback() {return new RandomRespawnCallback();}


  @Override
  protected float[] positionFor(ShellBuilder.Shell shell, int index) {
    // These coordinates are not used, since `createItem` here ignores its `x` and `y`.
    return new float[] { left, this.top };
  }

  @Override
  protected LaneItem createItem(ShellBuilder.Shell shell, float x, float y) {
    LaneItem item = null;
    if (shell.isValid()) {
      item = new LaneItem(shell.getPixels(), shell.getBitmapWidth(),   shell.getBitmapHeight(),shell.getWidth(),shell.getHeight(),ScrollManager.TYPE_RANDOM);
      // 随机位置
      float left =(random.nextInt(this.right) % (this.right - this.left + 1)) + this.left;
      float top = (random.nextInt(this.bottom) % (this.bottom - this.top + 1)) + this.top;
      // 右越界校正
      if (item.widthUnits*manager.getScale() + left > this.right) { left = this.right - item.widthUnits*manager.getScale(); }
      // 下越界校正
      if (item.heightUnits*manager.getScale() + top > this.bottom) { top = this.bottom - item.heightUnits*manager.getScale(); }
      // This runs after the right and bottom corrections. It only changes the position when the
      // scaled item is larger than the region, and then the left/top edge wins.
      if (left < this.left) { left = this.left; }
      if (top < this.top) { top = (this.top); }
      item.setAlphaRange(0, 1).setXRange(left, left).setYRange(top, top)
              .setDuration(shell.getSpeed()).setMaxLoops(5).setReverseMode(1);
      item.setScaleXRange(manager.getScale(), manager.getScale());
      item.setScaleYRange(manager.getScale(), manager.getScale());
    }
    return item;
  }
}

package tv.master.ui;

/**
 * viewPager拖动监听
 */
public interface DragListener {

    /**
     * @return 是否可以拖动
     */
    boolean canDrag();

    /**
     * 拖动开始
     */
    void onDrag();

    /**
     * 拖动移动中
     * @param xOffset x轴移动的偏量
     */
    void onMove(float xOffset);

    /**
     * 拖动结束
     * @param xOffset x轴整体的偏量
     */
    void onRelease(float xOffset);
}

/*
 * Runs a lane with a fixed number of slots, where a parallel `occupied` list marks which slots
 * hold a live item and a `callbacks` list gives each slot its own recycle callback. Text
 * parameters are queued through `enqueue`. Later, `fillSlots` (or a subclass at frame time) polls
 * them, builds a shell with the manager's `ShellBuilder`, and asks the subclass for a position and
 * an item. `LaneItem.place` then binds the slot's callback, attaches the item to the renderer and
 * marks the slot taken. When an item ends, the slot's callback receives it, so `occupied` and
 * `callbacks` must always have the same length, which the constructor and `resize` keep.
 */
package tv.master.live.glbarrage.scroll;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import tv.master.live.glbarrage.render.BarrageRenderer;
import tv.master.live.glbarrage.render.BarrageSprite;
import tv.master.live.glbarrage.shell.BarrageParams;
import tv.master.live.glbarrage.shell.ShellQueue;
import tv.master.live.glbarrage.shell.ShellBuilder;

/**
 * <p>
 * <b>弹幕模板，作为滚动、浮动、随机弹幕的基类。</b>
 * </p>
 * @see {@link RollLane} {@link FloatLane} {@link RandomLane}
 */
public abstract class BarrageLane {

    /**
     * 位置：未指定
     */
    protected static final int UNSET_POSITION  = -1948;


    /**
     * 弹幕**内部**条目对象
     */
    public class LaneItem extends BarrageSprite {

        /** 文本宽度 */
        protected int     widthUnits    = 0;
        /** 文本高度 */
        protected int     heightUnits   = 0;

        /** 记录占用单元 */
        protected int  index = 0;
        /** 是否已预定后继弹幕 */
        protected boolean reserved = false;
        /** 分类标识（滚动、浮动、随机）*/
        private  int  type  = ScrollManager.TYPE_ROLL;


        /**
         * Constructor
         * @param bitmap
         * 位图数据
         * @param pixelWidth
         * 实际图像宽度
         * @param pixelHeight
         * 实际图像高度
         * @param textWidth
         * 弹幕文本宽度
         * @param textHeight
         * 弹幕文本高度
         * @param type
         * 分类标识
         */
        protected LaneItem(ByteBuffer bitmap, int pixelWidth, int pixelHeight, int textWidth, int textHeight,int type){
            super(bitmap, pixelWidth, pixelHeight);
            this.widthUnits = textWidth;
            this.heightUnits = textHeight;
            this.reserved = false;
            this.type = type;
        }

        /**
         * 设置循环结束监听器
         */
        @Override
        public BarrageSprite setEndListener(BarrageRenderer.FrameListener listener) {
            // If the listener is an `ItemCallback`, it is told which item it now serves. Its
            // `onFinished` can then pass this item to `onRecycle`, and `setItem` also detaches it
            // from the item it served before.
            LaneItem item = (LaneItem) super.setEndListener(listener);
            if (listener instanceof ItemCallback) {((ItemCallback) listener).setItem(item);}
            return item;
        }

        /**
         * 释放内部资源
         */
        @Override
        protected void releaseTexture(){
            super.releaseTexture();
        }

        /**
         * 定位图形
         */
        public void place(BarrageRenderer renderer, int index) {
            // An index at or past the current slot count, for example after `resize` shrank the
            // lane, leaves the item unattached with no listener. Callers therefore cannot assume
            // that `place` always shows the item.
            if (index < occupied.size()){
                this.index = index;
                // Callback objects belong to slots, not items, so the same callback is reused for
                // every item placed into this slot. Binding it here unbinds the slot's previous
                // item.
                setEndListener(callbacks.get(this.index));
                attachTo(renderer);
                occupied.set(this.index,true);
            }
        }

        /**
         * 获取弹幕分类标识
         * @return 滚动、浮动、随机标识
         */
        public int getType() {return type;}

        /**
         * 设置透明度
         */
        public void setAlpha(float alpha){setTransformField(2,alpha);}

        /**
         * 设置水平、垂直缩放比例
         */
        public void setScale(float startScale){
            // The same value goes into both fields, so horizontal and vertical scale stay equal.
            setTransformField(3,startScale);
            setTransformField(4,startScale);
        }
    }


    /** 占用情况 */
    protected List<Boolean> occupied = null ;
    /** 各位置的回收回调 */
    protected List<ItemCallback> callbacks = null;
    /** 弹幕管理对象*/
    protected ScrollManager manager;

    /** 消息队列 */
    protected ShellQueue queue;

    /** 左边界坐标 */
    protected int left ;
    /** 上边界坐标 */
    protected int top;
    /** 右边界坐标 */
    protected int right;
    /** 下边界坐标 */
    protected int bottom;

    /** 可移动距离 */
    protected int travelLength;


    /** 待放置弹幕 */
    protected LaneItem pendingItem = null;


    /**
     * Constructor
     * @param size
     * 可容纳弹幕数量
     */
    protected BarrageLane(ScrollManager manager, int size) {
        // `createCallback` is called from this constructor, before any subclass field initializers
        // have run. Callback constructors must not rely on subclass fields.
        this.manager = manager;
        this.occupied = new ArrayList<Boolean>(size);
        this.callbacks = new ArrayList<ItemCallback>(size);
        // Every slot starts free, with its own callback from the subclass.
        for (int index =0; index < size; index++)
        {
            this.occupied.add(false);
            this.callbacks.add(createCallback());
        }
        this.queue = new ShellQueue();
        // Bounds stay zero until `setBounds` is called. Subclasses derive `travelLength` only in
        // their `setBounds` overrides.
        this.left = this.top = this.right = this.bottom =	0;
    }

    /**
     * 设置可显示区域
     */
    public void setBounds(final int left, final int top, final int right, final int bottom) {
        this.left   = left;
        this.top    = top;
        this.right  = right;
        this.bottom = bottom;
    }

    /**
     * 入队待显示文本参数
     * @param params
     * 文本渲染参数
     */
    public void enqueue(BarrageParams params) {queue.enqueue(params);}

    /**
     * 为空闲位置放置弹幕
     */
    public void fillSlots() {
        // Each free slot consumes at most one queued entry. If building the shell or the item
        // fails, that entry is dropped and the slot stays free for a later pass.
        for (int index = 0; index < occupied.size(); index++) {
            if (!occupied.get(index)) {
                BarrageParams params = queue.poll();
                if (params != null) {
                    ShellBuilder.Shell shell = manager.getSheet().buildShell(params);
                    if (shell != null) {
                        // The subclass returns `{x, y}` as element 0 and element 1.
                        float[] offsets = positionFor(shell, index);
                        // 创建条目
                        LaneItem item = createItem(shell, offsets[0], offsets[1]);
                        // 开启渲染
                        if (item != null) {item.place(manager, index);}
                    }
                }
            }
        }
    }


    /**
     * 清空全部弹幕
     */
    public void clear(){
        // 回收已创建未加入动态列表条目的中间变量
        if (pendingItem != null){
            // A pending item owns a texture but was never attached to the renderer, so it must be
            // released here or it would not be freed with the other sprites.
            pendingItem.releaseTexture();
            pendingItem = null;
        }
        // 清空消息队列
        queue.clear();
        // 释放全部位置
        resetSlots();
    }

    /**
     * 获取可容纳弹幕数量
     * @return 位置总个数
     */
    public int getSlotCount() {return occupied.size();}


    /**
     * 创建单个位置的回收回调
     * @return 回调对象
     */
    protected abstract ItemCallback createCallback();

    /**
     * 调整可容纳弹幕数量
     * @param size
     * 可容纳弹幕数量
     */
    public void resize(int size) {
        // Shrinking removes slots from the end. For example, with oldSize 5 and size 3, Offset is
        // 2, and index 4 is removed, then index 3. Growing from 3 to 5 appends free slots 3 and 4
        // with fresh callbacks. Items already placed in removed slots are not touched here;
        // `ScrollManager.resizeLane` handles them.
        if (size != occupied.size())
        {
            int oldSize = occupied.size();
            int Offset = Math.abs(size - oldSize);
            if (size < oldSize) {
                for (int index = 1; index <= Offset; index++){
                    occupied.remove(oldSize - index);
                    callbacks.remove(oldSize - index);
                }
            }
            else {
                for (int index = 0; index < Offset; index++){
                    occupied.add(oldSize + index,false);
                    callbacks.add(oldSize + index, createCallback());
                }
            }
        }
    }

    /**
     * 释放全部位置
     */
    private void resetSlots() {
        // Only the flags are cleared; the per-slot callbacks are kept.
        for (int index = 0; index < occupied.size(); index++) {
            occupied.set(index,false);
        }
    }

    /**
     * 根据弹幕参数模型生成渲染条目
     * @param shell
     * 弹幕参数模型
     * @param x
     * 目标X坐标
     * @param y
     * 目标Y坐标
     * @return 弹幕条目
     */
    protected abstract LaneItem createItem(ShellBuilder.Shell shell, float x, float y);

    /**
     * 分配弹幕空间
     * @param shell
     * 弹幕参数
     * @param index
     * 位置索引
     * @return 弹幕对应的{x,y}坐标
     */
    protected abstract float[] positionFor(ShellBuilder.Shell shell, int index);

    /**
     * 更新弹幕
     * @param item
     * 弹幕对象
     */
    public abstract void updateItem(LaneItem item);
}

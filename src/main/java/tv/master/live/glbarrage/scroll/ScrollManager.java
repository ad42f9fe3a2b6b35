/*
 * Drives the animated text overlay as a renderer that owns three lanes (roll with 3 slots, float
 * with 5, random with 5) and the `ShellBuilder`, alpha and scale they read through package-private
 * getters. Each frame advances every sprite and, for lane items, dispatches to the item's lane by
 * type so that it can chain successors, then draws. The `flags` bitmask switches lanes on by
 * sizing them to their default slot count, or off by sizing them to zero. When a lane shrinks,
 * items in removed slots are released before free slots are refilled.
 */
package tv.master.live.glbarrage.scroll;

import tv.master.live.glbarrage.config.BarrageConfig;
import tv.master.live.glbarrage.render.BarrageRenderer;
import tv.master.live.glbarrage.render.BarrageSprite;
import tv.master.live.glbarrage.render.ShaderProgram;
import tv.master.live.glbarrage.shell.BarrageParams;
import tv.master.live.glbarrage.shell.ShellBuilder;
import tv.master.utils.gl.resource.UniformWriter;

/**
 * <p>
 * <b>弹幕动画管理</b>
 * </p>
 */
public class ScrollManager extends BarrageRenderer {

    /**
     * 非滚动弹幕
     */
    public static final int TYPE_NONE = 0x00;
    /**
     * 滚动弹幕
     */
    public static final int TYPE_ROLL = 0x01;
    /**
     * 浮动弹幕
     */
    public static final int TYPE_FLOAT = 0x10;
    /**
     * 随机弹幕
     */
    public static final int TYPE_RANDOM = 0x100;

    /**
     * 弹幕间开关标记
     */
    private int flags = -1;
    /**
     * 弹幕透明度
     */
    private float alpha = BarrageConfig.getAlpha();
    /**
     * 弹幕尺寸倍数
     */
    private float scale = 1f * BarrageConfig.getSize() / BarrageConfig.TEXT_SIZE_MEDIUM;
    /**
     * 文本映射表
     */
    private ShellBuilder sheet = new ShellBuilder(BarrageConfig.TEXT_SIZE_MEDIUM, BarrageConfig.STROKE_WIDTH);
    /**
     * 滚动弹幕
     */
    private RollLane rollLane = new RollLane(this, 3);
    /**
     * 浮动弹幕
     */
    private FloatLane floatLane = new FloatLane(this, 5);
    /**
     * 随机弹幕
     */
    private RandomLane randomLane = new RandomLane(this, 5);


    /**
     * Constructor
     *
     * @param flag 是否显示弹幕（滚动、浮动、随机）标识
     * @param allow 是否允许滚动弹幕动态增加行
     */
    public ScrollManager(int flag, boolean allow) {
        // `flags` starts at -1, so any other flag value resizes all three lanes here.
        // `setRollEnabled` then sets roll growth.
        setFlags(flag);
        setRollEnabled(flag, allow);
    }

    /**
     * 渲染当前帧
     *
     * @param program Shader program handle.
     * @param writer  Uniform writer.
     * @param dt      Time delta between frames.
     */
    @Override
    public void render(ShaderProgram program, UniformWriter writer, float dt) {
        // Sprites are advanced before lane dispatch in `updateAll`, so the lanes test the
        // positions that will be drawn this frame.
        updateAndCull();
        updateAll(dt);
        drawSprites(program, writer);
    }

    /**
     * 设置各布局对应区域
     */
    public void setLaneBounds(int left, int top, int right, int bottom) {
        // The `left` and `top` arguments are not used. For example, with right 1920 and bottom
        // 1080, the float lane starts at x 192 and the random lane covers y 540..1080, while the
        // roll lane starts below `TEXT_SIZE_LARGE`.
        rollLane.setBounds(0, BarrageConfig.TEXT_SIZE_LARGE, right, bottom);
        floatLane.setBounds(right/10, 0, right, bottom);
        randomLane.setBounds(0, bottom/2, right, bottom);
    }

    /**
     * 添加实体弹幕到指定布局
     *
     * @param params 弹幕实体Item模型
     * @param type 布局类型 (TYPE_ROLL/TYPE_FLOAT/TYPE_RANDOM)
     */
    public void enqueueToLane(BarrageParams params, int type) {
        // Unknown types are dropped silently.
        switch (type) {
            case TYPE_ROLL:
                rollLane.enqueue(params);
                break;
            case TYPE_FLOAT:
                floatLane.enqueue(params);
                break;
            case TYPE_RANDOM:
                randomLane.enqueue(params);
                break;
        }
    }

    /**
     * 释放后重新排布
     */
    public void reset() {
        releaseAll();
        layoutAll();
    }

    /**
     * 释放所有布局
     */
    public void releaseAll() {
        // The renderer's sprites are cleared first, then each lane drops its pending item, its
        // queue and its slot flags.
        releaseBase();
        rollLane.clear();
        floatLane.clear();
        randomLane.clear();
    }

    /**
     * 布局排列(为滚动、浮动、随机弹幕的空闲位置放置弹幕)
     */
    public void layoutAll() {
        rollLane.fillSlots();
        floatLane.fillSlots();
        randomLane.fillSlots();
    }

    /**
     * 设置弹幕透明度
     *
     * @param alpha 透明度
     */
    public void setAlpha(float alpha) {
        // Only live non-random items change here; random items keep their own alpha range, and new
        // items read `getAlpha` when created.
        if (alpha != this.alpha) {
            this.alpha = alpha;
            for (BarrageSprite sprite : getSprites()) {
                if (sprite instanceof BarrageLane.LaneItem) {
                    BarrageLane.LaneItem item = (BarrageLane.LaneItem) sprite;
                    // 更新透明效果
                    if (TYPE_RANDOM != item.getType())
                    {
                        item.setAlpha(alpha);
              }
                }
            }
        }
    }

    /**
     * 设置文字大小
     *
     * @param size 文字大小
     */
    public void setTextSize(int size)
    {
        // Example: a size equal to `TEXT_SIZE_MEDIUM` gives a scale of 1. Only the roll rows are
        // recomputed, and live items keep their scale until they are placed again.
        float scale = size * 1.0f / BarrageConfig.TEXT_SIZE_MEDIUM;
        if (scale != this.scale)
        {
            this.scale = scale;
            rollLane.relayoutRows();
        }
    }

    /**
     * 设置滚动行模式
     *
     * @param mode 滚动弹幕（固定行数、动态行数）
     */
    public void setRollRows(int mode) {rollLane.setMode(mode);}

    /**
     * 获取弹幕类型开关标记
     *
     * @return 开关标记
     */
    public int getFlags() { return this.flags;}
    /**
     * 设置弹幕类型开关
     *
     * @param used 开关标记（滚动、浮动、随机）
     */
    public void setFlags(int used) { if (used != this.flags)
    {
      this.flags = used;
      // Example: flags 0x11 gives roll 3, float 5 and random 0 slots.
      resizeLane(this.rollLane, TYPE_ROLL, TYPE_ROLL == (this.flags & TYPE_ROLL) ? 3 : 0);
      resizeLane(this.floatLane, TYPE_FLOAT, TYPE_FLOAT == (this.flags & TYPE_FLOAT) ?
            5 : 0);
      resizeLane(this.randomLane, TYPE_RANDOM, TYPE_RANDOM != (this.flags & TYPE_RANDOM) ?
            0 : 5);
    } }

    /**
     * 设置滚动相关布局样式
     *
     * @param flag 弹幕滚动标识
     * @param rollEnabled 是否允许滚动
     */
    public void setRollEnabled(int flag, boolean rollEnabled) {
        // This only acts when the flag includes the roll bit. Turning growth off also resets the
        // roll lane to 3 slots.
        if (TYPE_ROLL == (flag & TYPE_ROLL)) {
            this.rollLane.setAllowGrow(rollEnabled);
            if (!rollEnabled) {
                resizeLane(rollLane, TYPE_ROLL, 3);
            }
        }
    }

    /**
     * 重设指定布局的大小
     *
     * @param lane  弹幕布局子模型
     * @param type 布局类型 (TYPE_ROLL/TYPE_FLOAT/TYPE_RANDOM)
     * @param size 可容纳弹幕数量
     */
    private void resizeLane(BarrageLane lane, int type, int size) {
        // Resizing the lane first means items whose index is now out of range are identified by
        // index and type and released. Other lane items are re-added.
        int oldSize = lane.getSlotCount();
        if (oldSize != size) {
            lane.resize(size);
            if (size < oldSize) {
                // 释放超出范围的对象，其余放回
                for (BarrageSprite sprite : takeSprites())
                {
                    if (sprite instanceof BarrageLane.LaneItem)
                    {
                        BarrageLane.LaneItem item = (BarrageLane.LaneItem) sprite;
                        if ((item.index >= size) && (type == item.getType())) {
                            item.releaseTexture();
                        } else {
                            addSprite(sprite);
                        }
                    }
                }
            }
            // This fills any newly added free slots from the lane's queue.
            lane.fillSlots();
        }
    }

    /**
     * 获取字体生成器引用
     *
     * @return 当前使用的生成器对象
     */
    ShellBuilder getSheet() { return sheet;}
    /**
     * 获取弹幕透明度
     *
     * @return 当前透明度
     */
    float getAlpha() {return alpha;}
    /**
     * 获取弹幕尺寸倍数
     */
    float getScale() {return scale;}

    /**
     * Updates all sprites and re-adds them to the list.
     *
     * @param dt Time delta between frames.
     */
    private void updateAll(float dt) {
        for (BarrageSprite sprite : takeSprites())
        {
            // Each sprite is advanced, handed to its lane if it is a lane item, and then re-added.
            advanceSprite(sprite, dt);
            if (sprite instanceof BarrageLane.LaneItem)
            {
                dispatch((BarrageLane.LaneItem) sprite);
            }
            addSprite(sprite);
        }
    }

    /**
     * 进行更新判断
     * @param item
     * 弹幕条目
     */
    private void dispatch(BarrageLane.LaneItem item) {
        // The random lane's `updateItem` is empty, so only roll and float items can chain
        // successors.
        switch (item.getType())
        {
            case TYPE_ROLL:
                rollLane.updateItem(item);
                break;
            case TYPE_FLOAT:
                floatLane.updateItem(item);
                break;
            case TYPE_RANDOM:
                randomLane.updateItem(item);
                break;
        }
    }

    /**
     * 移除所有基类队列对象
     */
    private void releaseBase() {
        super.clearSprites();
    }
}

/*
 * Delegate base that carries four spacing values, set once through the public constructor, for
 * subclasses to apply.
 */
package tv.master.core.adapter;

/**
 * item间距设置适配器
 *
 * @param <T> 绑定对象
 */
public abstract class SpacedAdapter<T> extends BaseDelegateAdapter<T> {
    protected int left, top, right, bottom;

    private SpacedAdapter() {
    }

    public SpacedAdapter(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

}

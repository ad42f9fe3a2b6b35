/*
 * Base for delegates that claim every item at every position, because the type check always
 * returns true.
 */
package tv.master.core.adapter;

import android.support.annotation.NonNull;

/**
 * 用于构建特定静态布局对象
 *
 * @param <T> 绑定对象
 */
public abstract class AlwaysVisibleAdapter<T> extends BaseDelegateAdapter<T> {

    @Override
    protected final boolean isForViewType(@NonNull T item, int position) {
        return true;
    }

}

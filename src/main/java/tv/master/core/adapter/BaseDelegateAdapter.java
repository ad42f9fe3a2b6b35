/*
 * Abstract delegate: a subclass says whether it handles the data at a position, creates its view
 * holder and binds data plus payloads to it; the lifecycle hooks below do nothing by default.
 */
package tv.master.core.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 自定义的DelegateAdapter
 * <p>
 * 添加了一系列RecyclerView.Adapter的方法抽象
 *
 * @param <T> 中央数据集合
 */
public abstract class BaseDelegateAdapter<T> {

    @NonNull
    protected abstract RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent);

    protected abstract void onBindViewHolder2(@NonNull T items, int position,
                                              @NonNull RecyclerView.ViewHolder viewHolder,
                                              @NonNull List<Object> payloads);

    /**
     * 是否为此类型
     */
    protected abstract boolean isForViewType(@NonNull T items, int position);


    /**
     * Package-private hooks, so only subclasses in this package can override them.
     */
    void onViewAttached(@NonNull RecyclerView.ViewHolder holder) {
        // no default implementation
    }

    boolean onFailedToRecycle(@NonNull RecyclerView.ViewHolder holder) {
        // Default answer for a holder that failed to recycle; same-package subclasses may override
        // it.
        return false;
    }

    void onViewDetached(@NonNull RecyclerView.ViewHolder holder) {
        // no default implementation
    }

    void onViewRecycled(RecyclerView.ViewHolder holder) {
        // no default implementation
    }
}

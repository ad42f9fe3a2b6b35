/*
 * Adds bindView, a public name for the inherited bind call, which returns bind's result unchanged.
 */
package com.duowan.ark.bind.v2;

/**
 * 把数据绑定到界面，见 {@link com.duowan.ark.observable.binding.ViewBinder}
 */
public abstract class ViewBinder<V, DataForView> extends com.duowan.ark.observable.binding.ViewBinder<V, DataForView> {

    public boolean bindView(V view, DataForView data) {
        return bind(view, data);
    }
}

/*
 * Groups a view with the binder and converter used for it, the same parts that BinderHolder
 * stores.
 */
package com.duowan.ark.bind.v2;

/**
 * 自带绑定方式的界面：提供界面本身、绑定器和数据转换器
 */
public interface AutoBindingView<V, DataForView, DataForBiz> {
    V getView();

    ViewBinder<? super V, DataForView> getViewBinder();

    DataConverter<? extends DataForView, ? super DataForBiz> getDataConverter();
}

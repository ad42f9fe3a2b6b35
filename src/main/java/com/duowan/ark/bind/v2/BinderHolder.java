/*
 * Value object for one binding, usable as a set or map key: the identity hash of the view and the
 * property is computed once in the constructor, and equality compares both by reference. The view
 * is held weakly, so getView returns null once it has been collected.
 */
package com.duowan.ark.bind.v2;

import com.duowan.ark.bind.IDependencyProperty;

import java.lang.ref.WeakReference;

/**
 * 一次绑定：界面（弱引用，界面回收后绑定自动解除）、属性、绑定器与转换器。
 * <p/>
 * 相等只看界面与属性是否为同一对象。
 */
public class BinderHolder<V, DataForView, DataForBiz> {
    private final WeakReference<V> view;
    private final IDependencyProperty<DataForBiz> property;
    private final ViewBinder<? super V, DataForView> viewBinder;
    private final DataConverter<? extends DataForView, ? super DataForBiz> dataConverter;
    private final int hash;

    public BinderHolder(V view, IDependencyProperty<DataForBiz> property,
                        ViewBinder<? super V, DataForView> viewBinder,
                        DataConverter<? extends DataForView, ? super DataForBiz> dataConverter) {
        this.view = new WeakReference<>(view);
        this.property = property;
        this.viewBinder = viewBinder;
        this.dataConverter = dataConverter;
        // Computed while the view is still strongly reachable, so the hash stays fixed after
        // collection; for example, view hash 7 and property hash 2 give 31*7+2 = 219.
        this.hash = 31 * System.identityHashCode(view) + System.identityHashCode(property);
    }

    public BinderHolder(V view, IDependencyProperty<DataForBiz> property) {
        // In this form the binder and converter are null.
        this(view, property, null, null);
    }

    public V getView() {
        return view.get();
    }

    public IDependencyProperty<DataForBiz> getProperty() {
        return property;
    }

    public ViewBinder<? super V, DataForView> getViewBinder() {
        return viewBinder;
    }

    public DataConverter<? extends DataForView, ? super DataForBiz> getDataConverter() {
        return dataConverter;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BinderHolder)) {
            return false;
        }
        BinderHolder<?, ?, ?> other = (BinderHolder<?, ?, ?>) o;
        // The hash check is a cheap first filter; a holder whose view has been collected equals
        // only a holder with a null view, the same property and the same hash.
        return hash == other.hash && property == other.property && view.get() == other.view.get();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return "BinderHolder{view=" + view.get() + ", property=" + property + "}";
    }
}

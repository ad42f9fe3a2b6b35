/*
 * Connects a view to a dependency property so that each property change is converted and pushed
 * into the view. The public register overloads fill in defaults, taking the AutoBindingView's own
 * binder and converter or a SimpleConverter. All of them end in the private register, which
 * validates the holder, attaches a change handler, records it in the static sBindings map keyed by
 * holder, and pushes the current value at once. unregister looks the handler up by holder and
 * detaches it, and updateValue detaches the binding itself once the holder yields no view.
 */
package com.duowan.ark.bind.v2;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.IDependencyProperty;
import com.duowan.ark.util.L;

import java.util.HashMap;
import java.util.Map;

public class PropertyBinding {

    private static final String TAG = "PropertyBinding";

    /**
     * This is a static registry from holder to the handler attached for it, shared by all
     * bindings. It is the only place unregister can find the handler to take off the property.
     */
    private static final Map<BinderHolder, IDependencyProperty.IPropChangeHandler> sBindings =
            new HashMap<BinderHolder, IDependencyProperty.IPropChangeHandler>();

    public static <V, DataForView, DataForBiz> void register(
            AutoBindingView<V, DataForView, ? super DataForBiz> autoBindingView,
            IDependencyProperty<DataForBiz> property) {
        register(
                autoBindingView.getView(),
                property,
                autoBindingView.getViewBinder(),
                autoBindingView.getDataConverter()
        );
    }


    public static <V, DataForView, DataForBiz> void register(
            AutoBindingView<V, DataForView, ? super DataForBiz> autoBindingView,
            IDependencyProperty<DataForBiz> property,
            DataConverter<? extends DataForView, ? super DataForBiz> dataConverter) {
        register(
                autoBindingView.getView(),
                property,
                autoBindingView.getViewBinder(),
                dataConverter
        );
    }

    /**
     * With no converter given, a SimpleConverter is supplied, so the view receives data of the
     * property's own type.
     */
    public static <V, Data> void register(
            V view,
            IDependencyProperty<Data> property,
            ViewBinder<? super V, ? super Data> viewBinder) {
        register(
                view,
                property,
                viewBinder,
                new DataConverter.SimpleConverter<Data>()
        );
    }

    public static <V, DataForView, DataForBiz> void register(
            V view,
            IDependencyProperty<DataForBiz> property,
            ViewBinder<? super V, DataForView> viewBinder,
            DataConverter<? extends DataForView, ? super DataForBiz> dataConverter) {
        register(new BinderHolder<V, DataForView, DataForBiz>(
                view,
                property,
                viewBinder,
                dataConverter
        ));
    }

    private static <V, DataForView, DataForBiz> void register(final BinderHolder<V, DataForView, DataForBiz> holder) {

        // Each missing piece is reported through crashIfDebug and the call then returns, so
        // nothing is attached or recorded for an incomplete holder.
        if (holder == null) {
            ArkUtils.crashIfDebug("cannot register because holder is null");
            return;
        }

        final V view = holder.getView();
        if (view == null) {
            ArkUtils.crashIfDebug("cannot register because view is null, holder = %s", holder);
            return;
        }

        final ViewBinder<? super V, DataForView> viewBinder = holder.getViewBinder();
        if (viewBinder == null) {
            ArkUtils.crashIfDebug("cannot bind data to view because binder is null, holder = %s", holder);
            return;
        }

        final DataConverter<? extends DataForView, ? super DataForBiz> dataConverter = holder.getDataConverter();
        if (dataConverter == null) {
            ArkUtils.crashIfDebug("cannot bind data to view because converter is null, holder = %s", holder);
            return;
        }

        final IDependencyProperty<DataForBiz> dependencyProperty = holder.getProperty();
        if (dependencyProperty == null) {
            ArkUtils.crashIfDebug("cannot bind data to view because property is null, holder = %s", holder);
            return;
        }

        // The handler passes itself to updateValue so that, if the view is gone, exactly this
        // handler can be detached.
        final IDependencyProperty.IPropChangeHandler<DataForBiz> handler = new IDependencyProperty.IPropChangeHandler<DataForBiz>() {
            @Override
            public void onPropChange(DataForBiz data) {
                updateValue(holder, this, data);
            }
        };
        dependencyProperty.addPropChangeHandler(handler);
        sBindings.put(holder, handler);
        // The first push fills the view with the current value right away instead of waiting for
        // the next change.
        updateValue(holder, handler, dependencyProperty.getObject());
    }

    public static void unregister(Object view, IDependencyProperty<?> property) {
        // The holder is built from view and property only. The map lookup finds the registered
        // binding only if BinderHolder's equals and hashCode treat it as equal to the holder used
        // in register.
        unregister(new BinderHolder(view, property));
    }

    public static void unregister(BinderHolder<?, ?, ?> holder) {
        if (holder == null) {
            ArkUtils.crashIfDebug("unregister failed because holder is null");
            return;
        }

        // The map entry is removed first, so a second unregister for the same binding finds no
        // handler and only logs.
        IDependencyProperty.IPropChangeHandler handler = sBindings.remove(holder);
        if (handler == null) {
            //may already unregistered
            L.debug(TAG, "unregister failed because handler is null, maybe already unregistered?");
            return;
        }

        IDependencyProperty<?> property = holder.getProperty();
        if (property == null) {
            L.debug(TAG, "unregister failed because property is null");
            return;
        }

        property.removePropChangeHandler(handler);
    }

    @SuppressWarnings("unchecked")
    private static <V, DataForView, DataForBiz> void updateValue(final BinderHolder<V, DataForView, DataForBiz> holder, IDependencyProperty.IPropChangeHandler<DataForBiz> handler, DataForBiz dataForBiz) {

        V view = holder.getView();
        if (view != null) {

            // If the holder has no converter, data stays null and the binder is still called with
            // null.
            DataForView data = null;
            DataConverter<? extends DataForView, ? super DataForBiz> dataConverter = holder.getDataConverter();
            if (dataConverter != null) {
                data = dataConverter.convert(dataForBiz);
            }

            final ViewBinder<? super V, DataForView> binder = holder.getViewBinder();
            if (binder != null) {
                binder.bindView(view, data);
            }
        } else {
            // With no view left, the handler is detached from the property directly, and then
            // unregister drops the map entry. unregister asks the property to remove the handler
            // again, which is a no-op for DependencyProperty's HashSet.
            holder.getProperty().removePropChangeHandler(handler);
            unregister(holder);
        }
    }
}

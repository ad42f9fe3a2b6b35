/*
 * A view that renders a view model of type T and ties Rx streams to lifecycle event E.
 */
package tv.master.lifecycle;

import android.content.Context;

import io.reactivex.annotations.CheckReturnValue;

public interface LifecycleView<T, E> {

	void render(T viewModel);

	Context getContext();

	@CheckReturnValue
	<T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilEvent(E event);

}

package tv.master.lifecycle;

import android.content.Context;

import io.reactivex.annotations.c;

/**
 * View contract. The method-level T of bindUntilEvent shadows the interface's T.
 */
public interface LifecycleView<T, E> {

	void render(T viewModel);

	Context getContext();

	@c
	<T> com.trello.rxlifecycle2.c<T> bindUntilEvent(E event);

}

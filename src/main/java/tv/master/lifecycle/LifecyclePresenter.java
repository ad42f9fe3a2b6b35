/*
 * Three lifecycle hooks a presenter implements: init, resume and destroy.
 */
package tv.master.lifecycle;

public interface LifecyclePresenter {

	void init();

	void resume();

	void destroy();

}

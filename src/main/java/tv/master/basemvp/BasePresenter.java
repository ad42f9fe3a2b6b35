/*
 * Holds a public view reference that attachView sets and detachView clears to null; subclasses
 * supply initialize and destroy.
 */
package tv.master.basemvp;

public abstract class BasePresenter<V> {
    public V view;


    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }


    public abstract void initialize();

    public abstract void destroy();
}

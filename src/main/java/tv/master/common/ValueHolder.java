/*
 * Holds one value of type T and reports changes to it. The current value sits in an
 * AtomicReference, and each accepted change is pushed into changes as an (old, new) pair. The
 * ReplaySubject keeps only the last pair, so a late subscriber first gets the latest pair,
 * beginning with (initial, initial) from the constructor. Writes equal to the current value,
 * judged by valuesEqual, are dropped without emitting.
 */
package tv.master.common;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.atomic.AtomicReference;

public class ValueHolder<T> {

    /**
     * Tag used by the one-argument constructor.
     */
    private static final String EMPTY_TAG = "";
    /**
     * 初始值
     */
    private final T initialValue;
    private final AtomicReference<T> currentValue;
    /**
     * 当值改变的时候，用来记录旧值和最新的值
     */
    private final Subject<Pair<T, T>> changes =
            ReplaySubject.createWithSize(1);
    private final String tag;

    public ValueHolder(T initialValue) {
        this(initialValue, EMPTY_TAG);
    }

    public ValueHolder(T initialValue, String tag) {
        this.initialValue = initialValue;
        this.currentValue = new AtomicReference<T>(initialValue);
        // Seeds the stream so observeValues subscribers get initialValue at once, unless it is
        // null.
        changes.onNext(new Pair<>(initialValue, initialValue));
        this.tag = tag;
    }

    public boolean isAtInitialValue() {
        // Compared with valuesEqual, so a value equal to initialValue counts even when it is a
        // different instance.
        return valuesEqual(currentValue.get(), initialValue);
    }

    public void reset() {
        // Emits only when the current value differs from initialValue.
        setValue(initialValue);
    }

    public boolean setValue(T value) {
        // For example, with the value at 1, setValue(2) emits (1, 2) and returns true, and a
        // second setValue(2) returns false and emits nothing.
        if (valuesEqual(currentValue.get(), value)) {
            return false;
        }
        // getAndSet hands back the replaced value, which becomes the old half of the emitted pair.
        T oldValue = currentValue.getAndSet(value);
        changes.onNext(new Pair<>(oldValue, value));
        return true;
    }

    public T getValue() {
        return currentValue.get();
    }

    /** The older screens' names for {@link #getValue()}, {@link #setValue} and {@link #observeValues()}. */
    public T get() {
        return getValue();
    }

    public boolean set(T value) {
        return setValue(value);
    }

    public Observable<T> asObservable() {
        return observeValues();
    }

    /**
     * 获取值改变的 Observable
     */
    public Observable<Pair<T, T>> observeChanges() {
        // Returns the subject itself, so the latest (old, new) pair is replayed to each new
        // subscriber.
        return changes;
    }

    /**
     * 获取值的 Observable
     */
    public Observable<T> observeValues() {
        return changes
                .filter(new Predicate<Pair<T, T>>() {
                    @Override
                    public boolean test(Pair<T, T> ts) throws Exception {
                        // A null new value cannot be emitted and is skipped.
                        return ts.second != null;
                    }
                })
                .map(new Function<Pair<T, T>, T>() {
                    @Override
                    public T apply(Pair<T, T> ts)
                            throws Exception {
                        return ts.second;
                    }
                });
    }

    /**
     * True for two nulls or when a.equals(b); a null a against a non-null b is false, and a
     * non-null a relies on its own equals.
     */
    private boolean valuesEqual(T a, T b) {
        return (a == null && b == null)
                || (a != null && a.equals(b));
    }

}

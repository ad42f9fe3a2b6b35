/*
 * Holds a value and its initial value, and tells registered observers when the value changes.
 * setValue compares with equals; on a change it snapshots the observer set under that set's own
 * lock and posts a Runnable through BaseApp.post that calls onChanged on each snapshot member with
 * the new value. Value accessors lock the instance, while observer methods lock the set.
 */
package com.duowan.ark.observable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.AppUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 可被观察的变量
 * 
 * @param <T>
 * 			变量值的类型
 */
public class ObservableValue<T>
	implements Observable<T>
{
	/**
	 * 变量的初始值
	 */
	private T initialValue;

	/**
	 * 变量的当前值
	 */
	private T value;

	/**
	 * 当前注册的观察者
	 */
	private final Set<Observer<T>> observers = new HashSet<Observer<T>>();

	/**
	 * 构造函数
	 * @param v
	 * 			初始值
	 */
	public ObservableValue(T v)
	{
		this.initialValue = v;
		this.value = v;
	}

	/**
	 * 获取当前值
	 */
	public synchronized T getValue()
	{
		return value;
	}

	/**
	 * 设置当前值
	 * @param v
	 * 			新的值
	 */
	public synchronized void setValue(T v)
	{
		// When the current value is null every set notifies, even set(null); with value "a",
		// set("a") does nothing, while set("b") stores and notifies.
		if (value == null || !value.equals(v))
		{
			value = v;
			notifyListeners(v);
		}
	}

	/**
	 * 通知观察者变量值已改变
	 * @param v
	 * 			新的值
	 */
	protected void notifyListeners(final T v)
	{
		/*
		 * 通过BaseApp投递通知观察者
		 */
		final Observer<T>[] snapshot = snapshotObservers();
		BaseApp.post(new Runnable()
		{
			@Override
			public void run()
			{
				notifyObservers(snapshot, v);
			}
		});
	}

	/**
	 * 快照一份所有需要通知的观察者
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected Observer<T>[] snapshotObservers()
	{
		synchronized (observers)
		{
			// Copying under the lock means observers added or removed after this point do not
			// change the pending notification.
			Observer<T>[] snapshot = new Observer[observers.size()];
			observers.toArray(snapshot);
			return snapshot;
		}
	}

	/**
	 * 当前变量是否为初始值
	 * @return
	 * 			是否
	 */
	public synchronized boolean isAtInitialValue()
	{
		return isInitialValue(value);
	}

	/**
	 * 是否为初始值
	 * @param value
	 * 			指定的值
	 * @return
	 * 			是否
	 */
	public synchronized boolean isInitialValue(T value)
	{
		if (initialValue == null)
			return (value == null);
		else
			return initialValue.equals(value);
	}

	@Override
	public T get()
	{
		return getValue();
	}

	@Override
	public void set(T v)
	{
		setValue(v);
	}

	@Override
	public void reset()
	{
		// Going through setValue means reset notifies only when the current value differs from the
		// initial one, or is null.
		setValue(initialValue);
	}

	/**
	 * 通知所有观察者值已改变
	 * @param snapshot
	 * 			所有观察者
	 * @param v
	 * 			新的值
	 */
	protected void notifyObservers(Observer<T>[] snapshot, T v)
	{
		for (Observer<T> ob : snapshot)
		{
			ob.onChanged(v);
		}
	}

	@Override
	public void addObserver(Observer<T> observer)
	{
		synchronized (observers)
		{
			AppUtils.assertTrue(!observers.contains(observer));
			observers.add(observer);
		}
	}

	@Override
	public void removeObserver(Observer<T> observer)
	{
		synchronized (observers)
		{
			observers.remove(observer);
		}
	}
}

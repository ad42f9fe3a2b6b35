package com.duowan.ark.observable;

/**
 * 可被观察的接口
 * 
 * @param <T>
 * 			可被观察变量的类型
 */
public interface Observable<T>
{
	/**
	 * 设置参数值
	 * @param v
	 * 			参数值
	 */
	public void set(T v);

	/**
	 * 获取参数的当前值
	 */
	public T get();

	/**
	 * 重置当前参数值
	 */
	public void reset();

	/**
	 * 添加参数改变观察者
	 * @param observer
	 * 			参数改变观察者
	 */
	public void addObserver(Observer<T> observer);

	/**
	 * 移除参数改变观察者
	 * @param observer
	 * 			参数改变观察者
	 */
	public void removeObserver(Observer<T> observer);

	/**
	 * 参数改变观察者
	 * @param <T>
	 */
	public interface Observer<T>
	{
		/**
		 * 表示参数已改变
		 * @param data
		 * 			新的值
		 */
		public void onChanged(T data);
	}
}

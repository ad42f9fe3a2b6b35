package com.duowan.ark.observable.binding;

/**
 * View以及其内容的绑定行为
 * 
 * @param <V>
 * 			视图类型
 * @param <DataForView>
 * 			绑定视图内容类型
 */
public abstract class ViewBinder<V, DataForView>
{
	/**
	 * 绑定界面数据
	 * 
	 * @param view
	 * 		界面
	 * @param data
	 * 		界面对应数据
	 * @return
	 * 		绑定结果
	 */
	public abstract boolean bind(V view, DataForView data);
}

package com.duowan.ark.observable.binding;

/**
 * 數據轉換触发目标
 * 
 * @param <V>
 * 			View类型
 * @param <DataForView>
 * 			View需要的数据类型
 * @param <DataForBiz>
 * 			业务需要的数据类型
 */
public interface BindingTarget<V, DataForView, DataForBiz>
{
	/**
	 * 获取需要触发view (非模型触发)
	 */
	public V getView();
	/**
	 * 获取数据适配转换器
	 */
	public Converter2<? extends DataForView, ? super DataForBiz> getDataConverter();
	/**
	 * 获取view的数据绑定动作
	 */
	public ViewBinder<V, DataForView> getViewBinder();
}

package com.duowan.ark.observable;

/**
 * 可被描述的接口
 */
public interface Descriptor
{
	/**
	 * 获取参数类型列表
	 */
	public Class<?>[] getParameterTypes();

	/**
	 * 获取描述名字
	 */
	public String getName();
}

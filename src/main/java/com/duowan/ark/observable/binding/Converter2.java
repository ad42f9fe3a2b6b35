package com.duowan.ark.observable.binding;

/**
 * 数据变换器，直接将其中需要转换的从Source转换为Target
 * 
 * @param <Target>
 * 			转换结果类型
 * @param <Source>
 * 			数据源类型
 */
public interface Converter2<Target, Source>
{
	/**
	 * 转换数据类型
	 * @param t
	 * 			源数据
	 * @return
	 * 			转换结果
	 */
	public Target convert(Source t);
	
	/**
	 * 原样返回数据的变换器
	 * 
	 * @param <Data>
	 * 			Source与Target的数据类型
	 */
	public static class IdentityConverter<Data> implements Converter2<Data, Data>
	{
		@Override
		public Data convert(Data t)
		{
			// Returns the same reference, so the result is always the very object passed in.
			return t;
		}
	}
}

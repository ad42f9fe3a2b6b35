package com.duowan.ark.observable.binding;

import android.text.TextUtils;

/**
 * 一个简单的类型转换器
 * 
 * <P>
 * 支持CharSequence数据类型，其他任意类型通过默认的toString()方法转换
 * <br/>
 * 另外提供一个模式匹配，例如：如果设置为 Bonjour, %s ，而当前值为 John,则转换结果为 Bonjour, John
 * </p>
 * 
 * @param <Data>
 * 			接收的原始数据类型
 */
@SuppressWarnings("rawtypes")
public class FormatConverter<Data> implements Converter2
{
	private String pattern = "";
	
	public FormatConverter(){}
	
	/**
	 * 构造函数
	 * @param pattern
	 * 			匹配模式
	 */
	public FormatConverter(String pattern)
	{
		// A null pattern becomes empty, so format then returns the text unchanged.
		this.pattern = pattern==null ? "" : pattern;
	}
	/**
	 * 把原始数据转换为格式化后的CharSequence
	 * @param obj
	 * 			原始数据
	 * @return
	 * 			格式化后的数据
	 */
	public CharSequence format(Data obj)
	{
		CharSequence txt = null;
		if(obj == null){
			// Null data becomes empty text.
			txt = "";
		} else if(obj instanceof CharSequence){
			txt = (CharSequence)obj;
		} else {
			txt = obj.toString();
		}
		
		// With pattern "Bonjour, %s" and "John", the result is "Bonjour, John".
		return TextUtils.isEmpty(pattern) ? txt : String.format(pattern, txt);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Object convert(Object obj)
	{
		return format((Data) obj);
	}
}

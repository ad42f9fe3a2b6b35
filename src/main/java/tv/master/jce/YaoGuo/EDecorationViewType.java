/*
 * Codes for how a decoration is drawn: 0 for customized, 1 for plain text, 2 for an icon.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EDecorationViewType implements Serializable
{
	//自定义装饰
	//@alias=_kDecorationViewTypeCustomized
	public static final int _kDecorationViewTypeCustomized = 0;

	//纯文本装饰
	//@alias=_kDecorationViewTypeText
	public static final int _kDecorationViewTypeText = 1;

	//图标
	//@alias=_kDecorationViewTypeIcon
	public static final int _kDecorationViewTypeIcon = 2;

}

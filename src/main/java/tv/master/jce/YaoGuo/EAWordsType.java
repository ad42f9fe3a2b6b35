package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * Numbering starts at 0, so a value of 0 means _EWT_GAME, not an unset type.
 */
public final class EAWordsType implements Serializable
{
	//游戏
	//@alias=_EWT_GAME
	public static final int _EWT_GAME = 0;

	//带标签的简介
	//@alias=_EWT_PROFILE_WITHTAG
	public static final int _EWT_PROFILE_WITHTAG = 1;

	//直播正在审核的标题
	//@alias=_EWT_TID
	public static final int _EWT_TID = 2;

	//私聊
	//@alias=_EWT_STID
	public static final int _EWT_STID = 3;

}

package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * Numbering starts at 1, so a value of 0 names no audit type.
 */
public final class EAuditType implements Serializable
{
	//昵称
	//@alias=_NICK
	public static final int _NICK = 1;

	//个人介绍
	//@alias=_USER_INTRO
	public static final int _USER_INTRO = 2;

	//课程
	//@alias=_LESSON
	public static final int _LESSON = 3;

	//课程评论
	//@alias=_COMMENT
	public static final int _COMMENT = 4;

}

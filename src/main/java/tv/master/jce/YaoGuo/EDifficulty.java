/*
 * Difficulty codes 1 to 5: the current grade, one grade up, two grades up, zero difficulty, and
 * competition level. The numbers do not rise with difficulty, since zero difficulty is 4.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EDifficulty implements Serializable
{
	//本年级难度
	//@alias=_DIFFICULTY_PRIMARY
	public static final int _DIFFICULTY_PRIMARY = 1;

	//下一年级难度
	//@alias=_DIFFICULTY_MIDDLE
	public static final int _DIFFICULTY_MIDDLE = 2;

	//下二年级难度
	//@alias=_DIFFICULTY_SENIOR
	public static final int _DIFFICULTY_SENIOR = 3;

	//0难度
	//@alias=_DIFFICULTY_ZERO
	public static final int _DIFFICULTY_ZERO = 4;

	//竞赛难度
	//@alias=_DIFFICULTY_MASTER
	public static final int _DIFFICULTY_MASTER = 5;

}

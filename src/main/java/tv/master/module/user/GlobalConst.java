/*
 * Two named string keys, one for guess and one for notice.
 */
package tv.master.module.user;

public interface GlobalConst {
	String SHOW_GUESS = "show_guess";
	String SHOW_NOTICE = "show_notice";
}

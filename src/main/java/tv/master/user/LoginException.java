/*
 * Checked exception for login failures that carries an int code, one of the error_type_*
 * constants, naming the login step that failed.
 */
package tv.master.user;

/**
 * 登录过程中出现异常
 */
public class LoginException extends Exception {


    public static final int error_type_loginByPhone = 1;
    public static final int error_type_loginByThird = 2;
    public static final int error_type_loginByAnonymity = 3;
    public static final int error_type_loginByToken = 4;
    public static final int error_type_init_data = 5;
    public static final int error_type_queryMUserInfo = 6;

    public int mErrorType;

    public LoginException(int errorType, Throwable throwable) {
        super(throwable);
        this.mErrorType = errorType;

    }

    public LoginException(int errorType) {
        this.mErrorType = errorType;
    }
}

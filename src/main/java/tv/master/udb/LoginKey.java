/*
 * Defines the preference key names under which the last passport login's phone number, user id and
 * password are kept, plus a fixed password string.
 */
package tv.master.udb;

public class LoginKey
{
    public static final String LAST_PASSPORT_LOGIN_PHONE_NUMBER = "lastPassportLoginPhoneNumber";
    public static final String LAST_PASSPORT_LOGIN_USERID = "lastPassportLoginUserId";
    public static final String LAST_PASSPORT_LOGIN_PASSWORD = "lastPassportLoginPassword";
    public static final String FAKE_PASSWORD = "abcd1234";
}

/*
 * Holds the login service endpoints and account texts, all read from string resources when the
 * class is first loaded, so BaseApp.gContext must already be set by then. The four endpoint
 * constants are built once from T_LoginUrl and T_ThirdLoginUrl at that moment, so reassigning
 * those public fields later does not change the derived URLs.
 */
package tv.master.udb.udb;

import com.duowan.ark.app.BaseApp;

import tv.master.udb.R;

public class UdbConstans {
    private static final boolean USE_DOMAIN_TO_LOGIN = true;

    public static String T_ThirdLoginContext = BaseApp.gContext.getString(R.string.user_ThirdLoginContext_test);
    public static String T_LoginContext = BaseApp.gContext.getString(R.string.user_LoginContext_test);
    public static String T_RegContext = BaseApp.gContext.getString(R.string.user_RegContext_test);
    public static String T_ThirdLoginUrl = BaseApp.gContext.getString(R.string.user_ThirdLoginUrl);
    public static String T_LoginUrl = BaseApp.gContext.getString(R.string.user_LoginUrl);
    public static String T_RegUrl = BaseApp.gContext.getString(R.string.user_RegUrl);

    public static String T_YYThirdLoginBizAppid = "20000";

    /**
     * Each path is appended to a base URL declared above, so these values depend on the base
     * fields coming first in this class.
     */
    public static final String UDB_APPPASSWORDLOGIN = UdbConstans.T_LoginUrl + "/open/passwordLogin";
    public static final String UDB_APPCREDENTIALLOGIN = UdbConstans.T_LoginUrl + "/open/credentialLogin";
    public static final String UDB_APP_LOGINANONYMOUS = UdbConstans.T_LoginUrl + "/open/anonymousLogin";
    public static final String UDB_APPTHIRDLOGIN = UdbConstans.T_ThirdLoginUrl + "/open/thirdLogin";
    public static final String forget = BaseApp.gContext.getString(R.string.user_forget);
    public static final String register = BaseApp.gContext.getString(R.string.user_register);
    public static final String reset = BaseApp.gContext.getString(R.string.user_reset);

}

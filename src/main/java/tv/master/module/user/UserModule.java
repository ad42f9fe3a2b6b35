/*
 * Keeps a UserId in step with the login state. When the state becomes LoggedIn it copies the id
 * from TvProperties.loginInfo, which must then be non-null, and on NoLogin it sets the id back to
 * 0; other states leave it as it is. getUserId returns this same instance, so holders see later
 * changes.
 */
package tv.master.module.user;

import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.module.IAModule;
import com.duowan.ark.signal.IASlot;

import tv.master.biz.LoginInfo;
import tv.master.biz.TvProperties;
import tv.master.jce.UserId;
import tv.master.module.login.LoginModule;

@IAModule(depend = {LoginModule.class})
public class UserModule extends ArkModule {
    private UserId mUserId = new UserId();

    private void reset() {
        mUserId.setLUid(0L);
    }

    @IASlot(mark = "loginState")
    public void onLoginStateChanged(PropertySet<TvProperties.LoginState> stateProperty) {
        switch (stateProperty.newValue) {
            case NoLogin:
                reset();
                break;
            case LoggedIn:
                refreshUserInfo();
                break;
        }
    }

    private void refreshUserInfo() {
        LoginInfo loginInfo = TvProperties.loginInfo.get();
        mUserId.setLUid(loginInfo.userid);
    }

    public UserId getUserId() {
        return mUserId;
    }
}

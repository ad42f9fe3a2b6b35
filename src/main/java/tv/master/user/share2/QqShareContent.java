/*
 * Targets QQ on top of the default wording, with QQ-specific success and not-installed toasts.
 */
package tv.master.user.share2;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QqShareContent extends DefaultShareContent {

    @Override
    public SHARE_MEDIA getSharePlatform() {
        return SHARE_MEDIA.QQ;
    }

    @Override
    public String getSuccessMessage() {
        return "分享到QQ成功";
    }

    @Override
    public String getInstallHint() {
        return "未安装QQ客户端，请安装后分享";
    }
}

/*
 * Shares to WeChat by extending QqShareContent and overriding the target platform, the success
 * toast text and the not-installed hint.
 */
package tv.master.user.share2;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @description:微信分享
 */
public class WeixinShareInfo extends QqShareContent {

    @Override
    public SHARE_MEDIA getSharePlatform() {
        return SHARE_MEDIA.WEIXIN;
    }

    @Override
    public String getSuccessMessage() {
        return "分享到微信成功";
    }

    @Override
    public String getInstallHint() {
        return "未安装微信客户端，请安装后分享";
    }
}

/*
 * WeChat moments wording: targets WEIXIN_CIRCLE with its own success toast, keeps the default
 * title text and sends an empty description.
 */
package tv.master.user.share2;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeixinCircleShareContent extends DefaultShareContent {

    @Override
    public SHARE_MEDIA getSharePlatform() {
        return SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    @Override
    public String getShareDescription(boolean isAware, String presenterName, long beginTime, String showName) {
        return "";
    }

    @Override
    public String getSuccessMessage() {
        return "分享到朋友圈成功";
    }
}

/*
 * Weibo wording: targets SINA, builds its own title text that mentions the app account, returns an
 * empty description, and has its own success and install toasts.
 */
package tv.master.user.share2;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiboShareContent extends DefaultShareContent {

    @Override
    public SHARE_MEDIA getSharePlatform() {
        return SHARE_MEDIA.SINA;
    }

    @Override
    public String getShareText(boolean living, boolean isAware, String lessonName) {
        // prefixedName adds the app-name prefix. Only the aware-but-not-live case and the
        // unaware-and-live case use it.
        String prefixedName = "青禾课堂-" + lessonName;
        if (isAware) {
            return living ? "我正在@青禾课堂 -" + lessonName + ",快来听课吧!" :
                    "我正在@青禾课堂 学习-" + prefixedName + "，一起学习成为同学吧！";
        }
        return living ? "我在@青禾课堂 -" + prefixedName + ",快来听课吧!" : "我在@青禾课堂 学习-" + lessonName + "，一起学习成为同学吧！";
    }

    @Override
    public String getShareDescription(boolean isAware, String presenterName, long beginTime, String showName) {
        return "";
    }

    @Override
    public String getSuccessMessage() {
        return "分享到微博成功";
    }

    @Override
    public String getInstallHint() {
        return "未安装微博客户端，请安装后分享";
    }
}

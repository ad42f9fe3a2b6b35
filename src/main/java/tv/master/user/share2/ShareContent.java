/*
 * Sets out what each platform wording class provides: the target platform, title and description
 * builders, the success toast and the not-installed hint.
 */
package tv.master.user.share2;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareContent {
    SHARE_MEDIA getSharePlatform();

    String getShareText(boolean living, boolean isAware, String lessonName);

    String getShareDescription(boolean isAware, String presenterName, long beginTime, String showName);

    String getSuccessMessage();

    String getInstallHint();
}

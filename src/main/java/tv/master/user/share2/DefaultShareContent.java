/*
 * Supplies the base share wording: a title whose text depends on whether the lesson is live and
 * whether the calling page is share-aware, a presenter and start-time description, and a generic
 * success toast. Platform subclasses override parts of it.
 */
package tv.master.user.share2;

import com.umeng.socialize.bean.SHARE_MEDIA;

import tv.master.util.DateUtil;

public class DefaultShareContent implements ShareContent {


    @Override
    public SHARE_MEDIA getSharePlatform() {
        return null;
    }

    @Override
    public String getShareText(boolean living, boolean isAware, String lessonName) {
        if (isAware) {
            return living ? "我正在直播-" + lessonName + ",快来听课吧!" : "我正在青禾课堂学习-" + lessonName;
        }
        return living ? "这是我在青禾课堂的课程-" + lessonName + ",快来听课吧!" : "我正在青禾课堂学习-" + lessonName;
    }

    @Override
    public String getShareDescription(boolean isAware, String presenterName, long beginTime, String showName) {
        if (isAware) {
            return showName;
        }
        String timeDesc = "待更新";
        // beginTime is in seconds, and zero keeps the placeholder text. A nonzero value is scaled
        // by 1000 to milliseconds and formatted as month/day hour:minute.
        if (beginTime != 0) {
            timeDesc = DateUtil.format(beginTime * 1000, "M月d日 H:mm");
        }
        return "主讲人:" + presenterName + "\n时间:" + timeDesc;
    }

    @Override
    public String getSuccessMessage() {
        return "分享成功";
    }

    @Override
    public String getInstallHint() {
        return "";
    }


}

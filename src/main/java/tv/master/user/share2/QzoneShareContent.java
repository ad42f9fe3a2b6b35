/*
 * Reuses the QQ wording and install hint, but targets QQ Zone with its own success toast.
 */
package tv.master.user.share2;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QzoneShareContent extends QqShareContent {

    @Override
    public SHARE_MEDIA getSharePlatform() {
        return SHARE_MEDIA.QZONE;
    }

    @Override
    public String getSuccessMessage() {
        return "分享到QQ空间成功";
    }


}

package tv.master.live.multi_training.multi_picture;

/**
 * 多人画面
 */

public class DefaultPictureAnimator extends FourColumnPictureFragment {
}

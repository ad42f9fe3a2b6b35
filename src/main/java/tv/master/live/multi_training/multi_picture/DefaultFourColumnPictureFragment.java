/*
 * Reuses the four-column grid of eight pictures unchanged, under another class name.
 */
package tv.master.live.multi_training.multi_picture;

public class DefaultFourColumnPictureFragment extends FourColumnPictureFragment {
}

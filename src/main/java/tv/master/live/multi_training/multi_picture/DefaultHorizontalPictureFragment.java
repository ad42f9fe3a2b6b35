/*
 * Reuses the single-row grid of six pictures unchanged, under another class name.
 */
package tv.master.live.multi_training.multi_picture;

public class DefaultHorizontalPictureFragment extends HorizontalPictureFragment {
}

/*
 * Portrait screen that adds nothing to LocalVideoActivity.
 */
package tv.master.video.portrait;

import tv.master.video.LocalVideoActivity;

public class LocalVideoPortraitActivity extends LocalVideoActivity {
}

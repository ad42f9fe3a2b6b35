/*
 * These tests check, under Robolectric, where three course and training dialogs sit and what they
 * cover, against a stub server started once for the class. Each test opens a screen with
 * Start.run. It then finds its dialog, either the latest one ShadowDialog recorded or by searching
 * every window root, and compares opacity, widths or on-screen x positions.
 */
package tv.master.screens;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tv.master.R;
import tv.master.main.mine.pay.LessonPayDialog;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.user.share.ShareDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pay dialog draws its words on a panel of its own, not over the lesson page under it;
 * a menu shown with show() takes the screen's width, as toggle() gives it;
 * the lesson tip's arrow lies on its bubble and points at the question button.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogPanelTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test, so all three tests share one stub server.
        StubServer.startForApp();
    }

    @Test
    public void thePayDialogShowsAPanelBehindItsWords() throws Exception {
        // Sign-in happens before Start.run, so the lesson screen opens for a signed-in user.
        Start.signIn("13800000001", "246810");
        Start.run("tv.master.course.CourseActivity", "lessonId=103:int", "btn_canyu");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is the dialog's text form, so a failure shows which dialog was latest, or
        // null.
        assertTrue(String.valueOf(dialog), dialog instanceof LessonPayDialog && dialog.isShowing());
        // OPAQUE means the decor background hides everything behind it; a translucent one would
        // let the lesson page show through the words.
        assertEquals(PixelFormat.OPAQUE, dialog.getWindow().getDecorView().getBackground().getOpacity());
    }

    @Test
    public void theSharePanelShownWithShowTakesTheScreensWidth() throws Exception {
        Start.Screen screen = Start.run("tv.master.training.detail.TrainingDetailActivity", "EXTRA_TRAINING_ID=601:int", "img_share");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ShareDialog && dialog.isShowing());
        // Both widths are decor widths, so a 1080-pixel activity window needs a 1080-pixel dialog
        // decor.
        assertEquals(screen.activity.getWindow().getDecorView().getWidth(), dialog.getWindow().getDecorView().getWidth());
    }

    @Test
    public void theLessonTipsArrowLiesOnItsBubbleOverTheQuestionButton() throws Exception {
        Start.Screen screen = Start.run("tv.master.course.CourseActivity", "lessonId=103:int", null);
        View arrow = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Keeps the first window that holds v_arrow; if none does, arrow stays null and the
            // next line throws.
            arrow = arrow != null ? arrow : window.findViewById(R.id.v_arrow);
        }
        // The bubble is looked up in the arrow's own root, so it belongs to the same popup.
        View bubble = arrow.getRootView().findViewById(R.id.layout_size_container);
        View button = screen.activity.findViewById(R.id.btn_question);
        int[] a = new int[2], b = new int[2], q = new int[2];
        arrow.getLocationOnScreen(a);
        bubble.getLocationOnScreen(b);
        button.getLocationOnScreen(q);
        String where = "arrow " + a[0] + ", bubble " + b[0] + "+" + bubble.getWidth() + ", button " + q[0];
        // With the bubble at x 100 and 200 wide, the arrow must start at 100 or later and end by
        // 300.
        assertTrue(where, a[0] >= b[0] && a[0] + arrow.getWidth() <= b[0] + bubble.getWidth());
        // Centres use integer halves: a button at 250 that is 60 wide centres at 280, so a 20-wide
        // arrow must start at 270.
        assertEquals(where, q[0] + button.getWidth() / 2, a[0] + arrow.getWidth() / 2);
    }
}

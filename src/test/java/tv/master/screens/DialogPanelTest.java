package tv.master.screens;

import android.app.Dialog;
import android.graphics.PixelFormat;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import tv.master.main.mine.pay.LessonPayDialog;
import tv.master.start.Start;
import tv.master.stubserver.StubServer;
import tv.master.user.share.ShareDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pay dialog draws its words on a panel of its own, not over the lesson page under it (issue 33 item 1);
 * a menu shown with show() takes the screen's width, as toggle() gives it (issue 38 item 2).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogPanelTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void thePayDialogShowsAPanelBehindItsWords() throws Exception {
        Start.signIn("13800000001", "246810");
        Start.run("tv.master.course.CourseActivity", "lessonId=103:int", "btn_canyu");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof LessonPayDialog && dialog.isShowing());
        assertEquals(PixelFormat.OPAQUE, dialog.getWindow().getDecorView().getBackground().getOpacity());
    }

    @Test
    public void theSharePanelShownWithShowTakesTheScreensWidth() throws Exception {
        Start.Screen screen = Start.run("tv.master.training.detail.TrainingDetailActivity", "EXTRA_TRAINING_ID=601:int", "img_share");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof ShareDialog && dialog.isShowing());
        assertEquals(screen.activity.getWindow().getDecorView().getWidth(), dialog.getWindow().getDecorView().getWidth());
    }
}

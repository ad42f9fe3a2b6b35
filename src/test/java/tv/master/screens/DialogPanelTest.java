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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pay dialog draws its words on a panel of its own, not over the lesson page under it (issue 33 item 1). */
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
}

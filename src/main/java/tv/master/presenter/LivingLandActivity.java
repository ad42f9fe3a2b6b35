package tv.master.presenter;

/**
 * The broadcast screen of a landscape lesson (LessonInfo.iScreenType 1).
 */
public class LivingLandActivity extends LivingActivity {

    @Override
    protected boolean isLandscape() {
        return true;
    }
}

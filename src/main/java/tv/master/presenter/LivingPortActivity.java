package tv.master.presenter;

/**
 * The broadcast screen of a portrait lesson.
 */
public class LivingPortActivity extends LivingActivity {

    @Override
    protected boolean isLandscape() {
        return false;
    }
}

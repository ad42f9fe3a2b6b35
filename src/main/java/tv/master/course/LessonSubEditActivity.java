/*
 * Hosts EditSimpleLessonFragment for the LessonInfo passed as a serializable extra, closing at
 * once when it is missing; the fragment's onFinished closes the activity and page changes are
 * ignored.
 */
package tv.master.course;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;
import tv.master.course.courseManage.CourseCreateBaseFragment;
import tv.master.course.courseManage.EditSimpleLessonFragment;
import tv.master.jce.YaoGuo.LessonInfo;

public class LessonSubEditActivity extends BaseThemeActivity implements CourseCreateBaseFragment.CourseFragmentListener {

    public static final String EXTRA_LESSON_EDIT_KEY = "EXTRA_LESSON_EDIT";

    private LessonInfo lesson;

    private EditSimpleLessonFragment editFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_sourse);

        if (getIntent() != null) {
            lesson = (LessonInfo) getIntent().getSerializableExtra(EXTRA_LESSON_EDIT_KEY);
        }
        if (lesson == null) {
            finish();
            return;
        }

        setmTitle(R.string.caa_course_activity_title_edit_s);
        // Built on each create, but the transaction below runs only without saved state. On
        // recreation the fragment restored by the framework is the one on screen, and editFragment
        // is a separate, unattached instance.
        editFragment = EditSimpleLessonFragment.newInstance(lesson);

        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layout_fragment, editFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onFinished() {
        finish();
    }

    @Override
    public void onPageSelected(CourseCreateBaseFragment fragment) {

    }

}

/*
 * Hosts EditLessonFragment for the LessonInfo passed as a serializable extra, and closes at once
 * if none is given. The fragment reports back through CourseFragmentListener, where onFinished
 * closes the activity and page changes are ignored. Activity results are passed down to it.
 */
package tv.master.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;
import tv.master.course.courseManage.CourseCreateBaseFragment;
import tv.master.course.courseManage.EditLessonFragment;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.utils.report.StatisticsEvent;

public class LessonEditActivity extends BaseThemeActivity implements CourseCreateBaseFragment.CourseFragmentListener {

    public static final String EXTRA_LESSON_EDIT_KEY = "EXTRA_LESSON_EDIT";

    private LessonInfo lesson;

    private EditLessonFragment editFragment;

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

        setmTitle(R.string.caa_course_activity_title_edit);
        // The edit report fires on every onCreate that has a lesson, recreation included.
        StatisticsEvent.MY_BROADCAST_EDIT_SINGLELESSON.report();
        // After recreation the framework has already restored the fragment into layout_fragment,
        // so it is looked up and reused rather than added a second time.
        editFragment = (EditLessonFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        if (editFragment == null) {
            editFragment = EditLessonFragment.newInstance(lesson);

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded unchanged to the hosted edit fragment.
        editFragment.onActivityResult(requestCode, resultCode, data);
    }

}

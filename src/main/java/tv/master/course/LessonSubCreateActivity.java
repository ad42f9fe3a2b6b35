/*
 * Hosts AddLessonFragment for the SeriesInfo passed as a serializable extra, closing at once when
 * it is missing; the fragment's onFinished closes the activity and page changes are ignored.
 */
package tv.master.course;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;
import tv.master.course.courseManage.AddLessonFragment;
import tv.master.course.courseManage.CourseCreateBaseFragment;
import tv.master.jce.YaoGuo.SeriesInfo;

public class LessonSubCreateActivity extends BaseThemeActivity implements CourseCreateBaseFragment.CourseFragmentListener {

    public static final String EXTRA_SERIES_INFO_KEY = "EXTRA_SERIES_INFO";

    private SeriesInfo series;

    private AddLessonFragment createFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_sourse);

        if (getIntent() != null) {
            series = (SeriesInfo) getIntent().getSerializableExtra(EXTRA_SERIES_INFO_KEY);
        }
        if (series == null) {
            finish();
            return;
        }

        setmTitle(R.string.caa_course_activity_title_s);
        // A new fragment is built on every create but added only on the first one. After
        // recreation the restored fragment stays in layout_fragment, and this instance is never
        // attached.
        createFragment = AddLessonFragment.newInstance(series);

        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layout_fragment, createFragment);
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

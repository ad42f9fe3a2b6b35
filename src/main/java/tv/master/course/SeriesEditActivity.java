/*
 * Hosts EditSeriesFragment for the SeriesInfo passed in the intent and closes at once when none is
 * given. If the container already holds an EditSeriesFragment, onCreate reuses it instead of
 * adding another. Every activity result is forwarded to that fragment, and the screen closes when
 * the onFinished listener callback runs.
 */
package tv.master.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import tv.master.R;
import tv.master.common.base.BaseThemeActivity;
import tv.master.course.courseManage.CourseCreateBaseFragment;
import tv.master.course.courseManage.EditSeriesFragment;
import tv.master.jce.YaoGuo.SeriesInfo;

/**
 * 系列编辑
 */

public class SeriesEditActivity extends BaseThemeActivity implements CourseCreateBaseFragment.CourseFragmentListener{


    /**
     *  系列对象传入键值
     */
    public static final String EXTRA_SERIES_EDIT_KEY = "EXTRA_SERIES_EDIT";

    private EditSeriesFragment seriesFragment;
    private SeriesInfo series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_sourse);

        if (getIntent() != null) {
            series = (SeriesInfo) getIntent().getSerializableExtra(EXTRA_SERIES_EDIT_KEY);
        }

        if (series == null) {
            finish();

        } else {
            setmTitle(R.string.csca_create_series_edit);
            FragmentManager manager = getSupportFragmentManager();

            // After recreation the fragment manager restores the fragment into the container, so
            // the existing instance is reused rather than adding a second.
            if (manager.findFragmentById(R.id.layout_fragment) instanceof EditSeriesFragment) {
                seriesFragment = (EditSeriesFragment) manager.findFragmentById(R.id.layout_fragment);
            } else {
                seriesFragment = EditSeriesFragment.newInstance(series);

                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(R.id.layout_fragment,seriesFragment);
                // commitAllowingStateLoss does not throw if the activity state was already saved.
                transaction.commitAllowingStateLoss();
            }
        }

    }


    @Override
    public void onFinished() {
        finish();
    }

    @Override
    public void onPageSelected(CourseCreateBaseFragment nextFragment) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the edit fragment.
        seriesFragment.onActivityResult(requestCode, resultCode, data);
    }

}

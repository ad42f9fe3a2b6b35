/*
 * Shows the two next steps once certification has succeeded: open the course-creation screen, or
 * start a trial lesson built on the spot. Both buttons share this fragment's single onClick, which
 * tells them apart by comparing the clicked view with the two fields set in initViews. In both
 * cases the host activity is finished right after the new screen is opened.
 */
package tv.master.main.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.common.base.BaseFragment;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.LessonInfo;

public class CertificationSuccessFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both fields are assigned in initViews after the layout is inflated and are null before that;
     * onClick compares the clicked view against them.
     */
    TextView startLiveButton;
    TextView tryButton;

    public static CertificationSuccessFragment newInstance() {
        return new CertificationSuccessFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_certification_succ, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View parentView) {
        startLiveButton = (TextView) parentView.findViewById(R.id.btn_start_live);
        tryButton = (TextView) parentView.findViewById(R.id.btn_start_try);
        // The fragment itself handles both clicks, so onClick has to branch on which view was
        // tapped.
        tryButton.setOnClickListener(this);
        startLiveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any view other than these two matches neither branch and does nothing.
        if (v.equals(startLiveButton)) {
            ActivityNavigator.openCreateCourse(getActivity(), true);
            getActivity().finish();
        } else if (v.equals(tryButton)) {

            // The trial lesson is built locally rather than fetched: its id is 0, and its name is
            // the user's nickname followed by a string resource. The game id and screen type are
            // fixed values passed straight to openCourseForLesson.
            LessonInfo lessonInfo = new LessonInfo();
            lessonInfo.iLessonId = 0;
            lessonInfo.sLessonName = UserHelper.getNick() + getString(R.string.alla_lesson_try_living2);
            lessonInfo.iGameId = 5;
            lessonInfo.iScreenType = 1;
            ActivityNavigator.openCourseForLesson(getActivity(), lessonInfo);
            getActivity().finish();
        }
    }
}

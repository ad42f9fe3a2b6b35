package tv.master.main.tutor.adapter;

import android.content.Context;

/**
 * The tutor list's training entry (type 1): its button opens all trainings.
 */
public class TutorTitleDelegate extends AllTrainingAdapter {

    public TutorTitleDelegate(Context context) {
        super(context);
    }
}

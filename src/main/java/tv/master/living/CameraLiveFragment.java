package tv.master.living;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.hymedia.videoview.StreamIDManager;
import com.yy.hymedia.videoview.YYVideoSurfaceView;

/**
 * The camera preview of a broadcast: a surface of the media SDK, linked to the upload stream id
 * that the activity hands to LivingLogicModule with StartLiving. The id exists from construction,
 * before the view is created.
 */
public class CameraLiveFragment extends Fragment {

    private final long mHardcodeUploadStreamId = StreamIDManager.geNext();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YYVideoSurfaceView preview = new YYVideoSurfaceView(getActivity(), YYVideoSurfaceView.kView_Actress_Mode);
        preview.link2Stream(mHardcodeUploadStreamId, 0);
        return preview;
    }

    public long getHardcodeUploadStreamId() {
        return mHardcodeUploadStreamId;
    }
}

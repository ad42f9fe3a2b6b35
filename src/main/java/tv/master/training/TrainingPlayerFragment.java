/*
 * Plays an opening video, chosen by the current orientation, before the training starts, and draws
 * it on a TextureView sized to the video's aspect. When that video detaches, it calls
 * switchToAction(-1) on the TrainingPlayer taken from the hosting activity. That starts the start
 * video or, when there is none, the first action. The fragment's own player pauses in onStop,
 * resumes in onStart and is released in onDestroy.
 */
package tv.master.training;

import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tv.master.R;
import tv.master.utils.TrainingFiles;

public class TrainingPlayerFragment extends com.trello.rxlifecycle2.components.support.RxFragment implements TextureView.SurfaceTextureListener {

    private TrainingPlayer trainingPlayer;
    private IjkVideoPlayer player;

    private AutoAspectTextureView textureView;
    private ImageView thumbnailView;
    private TextView nameView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_training_action_player, container, false);
        contentView.setBackgroundColor(0xffffffff);
        textureView = (AutoAspectTextureView) contentView.findViewById(R.id.texture_view);
        textureView.setFill(true);
        textureView.setSurfaceTextureListener(this);
        thumbnailView = (ImageView) contentView.findViewById(R.id.img_thumbnail);
        nameView = (TextView) contentView.findViewById(R.id.txt_name);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is expected to implement TrainingPlayerHost, since trainingPlayer is used
        // below without a null check.
        if (getActivity() instanceof TrainingPlayerHost) {
            trainingPlayer = ((TrainingPlayerHost) getActivity()).getTrainingPlayer();
        }

        int orientation = getResources().getConfiguration().orientation;

        applyOrientation(orientation);

        // Chosen once here; onConfigurationChanged does not swap the video after a rotation.
        String videoOpPath = null;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoOpPath = AudioConfig.getInstance().getVideoOpLandPath();
        } else {
            videoOpPath = AudioConfig.getInstance().getVideoOpPortPath();
        }

        player = new IjkVideoPlayer();
        player.setDataSource(TrainingFiles.getTrainingFilePath(videoOpPath));
        // Takes the training's guide volume once, at creation.
        player.setVolume(trainingPlayer.getGuideVolume());
        player.addListener(new PlaybackController.Listener() {
            @Override
            public void onAttached(PlaybackController self) {
                // Same sample-aspect scaling as TrainingPlayer.createVideoPlayer, with zero parts
                // treated as 1:1, passed to the view as the video size.
                int sarDen = player.getSarDen();
                int sarNum = player.getSarNum();
                if (sarDen == 0 || sarNum == 0) {
                    sarDen = 1;
                    sarNum = 1;
                }
                int videoWidth = sarNum * player.getVideoWidth();
                int videoHeight = sarDen * player.getVideoHeight();
                textureView.setVideoSize(videoWidth, videoHeight);
            }

            @Override
            public void onDetached(PlaybackController self) {
                // Hands over to the training; switchToAction turns -1 into the first action when
                // there is no start video.
                trainingPlayer.switchToAction(-1);
            }

            @Override
            public void onFinished(PlaybackController self) {

            }
        });
        player.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        player.pause();
    }

    @Override
    public void onStart() {
        super.onStart();
        player.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        player.setSurface(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    private void applyOrientation(int orientation) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation);
    }
}

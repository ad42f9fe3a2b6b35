/*
 * Shows one numbered training action: a TextureView renders the shared TrainingPlayer's video, a
 * local thumbnail covers it until audio is playing, and a name label fades in when no action is
 * selected. The player comes from the hosting context in onViewCreated, which must run before the
 * surface callbacks and transitions that use it. All subscriptions share one CompositeDisposable.
 * It is disposed when the fragment leaves or is destroyed, and recreated when the view is built
 * again. The custom enter/exit slide is chosen by the nextAnim value passed to the transition.
 */
package tv.master.training;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.TrainingFiles;

public class ActionPlayerFragment extends com.trello.rxlifecycle2.components.support.RxFragment implements TextureView.SurfaceTextureListener {

    /**
     * Argument key for the position this fragment shows; actionChange events carrying another
     * index are ignored.
     */
    private static final String EXTRA_INDEX = "EXTRA_INDEX";

    private TrainingPlayer viewModel;
    public static final int STATE_IDLE = 0x0;
    public static final int STATE_PREPARING = 0x1;
    public static final int STATE_PLAYING = 0x2;
    public static final int STATE_PAUSED = 0X3;
    public static final int STATE_COMPLETED = 0x4;

    private AutoAspectTextureView textureView;
    private int index;
    private ImageView thumbnailView;
    private TextView nameView;
    /**
     * Shared by every subscription below; once disposed, anything added to it is disposed at once,
     * which is why onViewCreated replaces it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The index goes through the arguments Bundle so it is still there when the fragment is
     * recreated, and onViewCreated reads it back.
     */
    public static ActionPlayerFragment newInstance(int index) {
        ActionPlayerFragment fragment = new ActionPlayerFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_action_player, container, false);
        textureView = view.findViewById(R.id.texture_view);
        // The fragment is the surface listener, so the player gets the surface in
        // onSurfaceTextureAvailable and thumbnail hiding runs on each new frame.
        textureView.setFill(true);
        textureView.setSurfaceTextureListener(this);
        thumbnailView = view.findViewById(R.id.img_thumbnail);
        nameView = view.findViewById(R.id.txt_name);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the context is not a TrainingPlayerHost, viewModel keeps its earlier value, and the
        // subscriptions below need it to be non-null.
        if (getContext() instanceof TrainingPlayerHost) {
            viewModel = ((TrainingPlayerHost) getContext()).getTrainingPlayer();
        }
        index = getArguments().getInt(EXTRA_INDEX);
        // A previous exit transition or onDestroy may have disposed the composite, so a new one is
        // needed before adding subscriptions.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        // Each size pair from the player is passed straight to the texture view as width and
        // height.
        disposables.add(viewModel.getVideoSizeSubject()
                .subscribe(new Consumer<Pair<Integer, Integer>>() {
                    @Override
                    public void accept(Pair<Integer, Integer> sizePair) throws Exception {
                        textureView.setVideoSize(sizePair.first, sizePair.second);
                    }
                }));
        disposables.add(viewModel.getActionChangeSubject()
                .subscribe(new Consumer<Pair<Integer, TrainingAction>>() {
                    @Override
                    public void accept(Pair<Integer, TrainingAction> actionPair) throws Exception {
                        // Only a real action aimed at this fragment's index is handled; a null
                        // action is left to showActionName.
                        if (actionPair.second != null && actionPair.first == index) {
                            // The thumbnail is loaded only when the URL maps to a local file;
                            // otherwise the view keeps whatever image it already had.
                            File thumbnailFile = TrainingFiles.getTrainingFileFromUrl(actionPair.second.getThumbnailUrl());
                            if (thumbnailFile != null) {
                                GlideImageLoader.displayImageFull(Uri.fromFile(thumbnailFile).toString(), 0, 0, thumbnailView, GlideImageLoader.MODE_DEFAULT, GlideImageLoader.SHAPE_NONE);
                            }
                            // The label is cleared because for real actions it is filled only when
                            // showActionName runs for a null action.
                            nameView.setText("");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Returning null here lets the fragment manager ask onCreateAnimator for the transition
     * instead.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // A leaving fragment drops its subscriptions at once, so it stops reacting to action and
        // size changes during the slide out.
        if (!enter) {
            disposables.dispose();
        }
        View view = getView();
        if (view == null) {
            return null;
        }
        // Without a view or a parent there is no width to slide by, so no animation is run and
        // showActionName is not called.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return null;
        }
        int width = parent.getWidth();
        Animator animator = null;
        // nextAnim selects the horizontal slide direction
        switch (nextAnim) {
            // Cases 1 and 2 slide in from the left or right edge to rest, and 3 and 4 slide out to
            // the right or left. For example, with a parent width of 1080, case 1 moves
            // translationX from -1080 to 0. Any other value leaves animator null.
            case 1:
                animator = ObjectAnimator.ofFloat(view, "translationX", -width, 0f);
                break;
            case 2:
                animator = ObjectAnimator.ofFloat(view, "translationX", width, 0f);
                break;
            case 3:
                animator = ObjectAnimator.ofFloat(view, "translationX", 0f, width);
                break;
            case 4:
                animator = ObjectAnimator.ofFloat(view, "translationX", 0f, -width);
                break;
        }
        // With an animation, the name appears only after the 300 ms slide ends; without one it is
        // requested right away.
        if (animator != null) {
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator(1f));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    showActionName();
                }
            });
        } else {
            // On an exit, the composite is already disposed, so the subscription added by
            // showActionName is dropped at once and the label is not changed.
            showActionName();
        }
        return animator;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Reads one actionChange value and, only when its action is null, sets a text and fades the
     * label in. Index -1 shows the training name; any other index shows the fixed closing text.
     */
    private void showActionName() {
        // firstOrError ends after the first pair; if the source completes without one, the empty
        // error consumer below drops the error.
        disposables.add(viewModel.getActionChangeSubject()
                .firstOrError()
                .subscribe(new Consumer<Pair<Integer, TrainingAction>>() {
                    @Override
                    public void accept(Pair<Integer, TrainingAction> actionPair) throws Exception {
                        if (actionPair.second == null) {
                            if (actionPair.first == -1) {
                                nameView.setText(viewModel.getTrainingName());
                            } else {
                                nameView.setText("感谢您的参与");
                            }
                            // The label starts fully transparent so the 500 ms fade is visible
                            // each time it is shown.
                            nameView.setAlpha(0f);
                            nameView.animate()
                                    .alpha(1f)
                                    .setDuration(500)
                                    .setInterpolator(new AccelerateInterpolator(1f))
                                    .start();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

    }

    /**
     * Each new SurfaceTexture, including one made after the view is recreated, is passed to the
     * player.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        viewModel.bindSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    /**
     * Called for every rendered frame. Each call reads one audio-playing value, defaulting to
     * false if the source completes without emitting, and hides the thumbnail once it is true.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // This subscription is not added to the composite and ends by itself after its first
        // value.
        viewModel.getAudioPlayingSubject()
                .first(false)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isPlaying) throws Exception {
                        if (isPlaying) {
                            thumbnailView.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }
}

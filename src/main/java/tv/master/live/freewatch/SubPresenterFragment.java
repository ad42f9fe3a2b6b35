/*
 * Shows another presenter's avatar, nickname, an elapsed-time label and an animated wave icon,
 * together with a close button. The host context must implement CloseListener, because onAttach
 * casts it to that type. The close button forwards clicks to the host and reports a statistics
 * event tagged with eventSource. The host pushes data in through setPresenterInfo and
 * setElapsedTime, which skip their work while the view fields are still unset.
 */
package tv.master.live.freewatch;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import tv.master.R;
import tv.master.ui.LifecycleImageLoader;
import tv.master.utils.report.StatisticsEvent;

/**
 * 副主播显示 Fragment
 */

public class SubPresenterFragment extends Fragment {
    ImageView portraitView;
    TextView nicknameView;
    TextView timeView;
    ImageView waveView;
    ImageButton closeButton;

    /**
     * Reused across setElapsedTime calls: formatter writes into timeBuilder, which is emptied
     * before each format so the text does not pile up.
     */
    private StringBuilder timeBuilder;
    private Formatter formatter;

    private CloseListener closeListener;
    /**
     * Defaults to 1 until setEventSource changes it, and is sent as event_source when the close
     * button is clicked.
     */
    private String eventSource = "1";

    public interface CloseListener {
        void onCloseClick();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CloseListener fails here with a ClassCastException.
        closeListener = (CloseListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeBuilder = new StringBuilder();
        formatter = new Formatter(timeBuilder, Locale.getDefault());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_presenter, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        portraitView = view.findViewById(R.id.sub_presenter_portrait);
        nicknameView = view.findViewById(R.id.sub_presenter_nickname);
        timeView = view.findViewById(R.id.sub_presenter_time);
        waveView = view.findViewById(R.id.sub_presenter_wave);

        closeButton = view.findViewById(R.id.btn_linkmic_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeListener.onCloseClick();
                StatisticsEvent.LIVE_ONLINE_CLOSE.report("event_source", eventSource);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wave view's drawable must be an AnimationDrawable, or the cast in startWaveAnimation
        // throws. The animation starts with the view and stops in onDestroyView.
        startWaveAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopWaveAnimation();
    }

    private void startWaveAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) waveView.getDrawable();
        drawable.start();
    }

    private void stopWaveAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) waveView.getDrawable();
        drawable.stop();
    }

    public void setPresenterInfo(String avatarUrl, String nickname) {
        // A null or empty value leaves the current image or text unchanged, so the avatar and the
        // nickname can be updated one at a time.
        if (portraitView != null && !TextUtils.isEmpty(avatarUrl)) {
            LifecycleImageLoader.displayImageWithSize(this, avatarUrl, R.drawable.icon_personal_unlogin, portraitView);
        }
        if (nicknameView != null  && !TextUtils.isEmpty(nickname)) {

            nicknameView.setText(nickname);
        }
    }

    public void setElapsedTime(int elapsedSeconds) {
        if (timeView == null) {
            return;
        }

        // Minutes are not wrapped at 60. For example, 3725 seconds gives minute 62 and second 5,
        // shown as 62:05.
        int second = elapsedSeconds % 60;
        int minute = elapsedSeconds / 60;

        // Without this reset, the Formatter would append to the previous text, for example
        // producing 00:0500:06.
        timeBuilder.setLength(0);
        String time = formatter.format("%02d:%02d", minute, second).toString();
        timeView.setText(time);
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

}

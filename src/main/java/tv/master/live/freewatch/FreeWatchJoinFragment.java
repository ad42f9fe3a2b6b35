/*
 * Shows the panel offered when free viewing of a lesson ends, with a close button and a join
 * button. Each click is forwarded to the host context when it implements ActionListener, and a
 * statistics event is reported either way.
 */
package tv.master.live.freewatch;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.master.R;
import tv.master.utils.report.StatisticsEvent;

public class FreeWatchJoinFragment extends Fragment {

    /**
     * Set in onAttach only when the host context implements ActionListener; otherwise it stays
     * null and clicks only report statistics.
     */
    private ActionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ActionListener) {
            listener = (ActionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.free_watch_join_lesson_layout, container, false);
        // Forces the inflated root visible, whatever visibility the layout file gives it.
        view.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_live_free_watch_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener) {
                    listener.onCloseClicked();
                }
                // Reported even when no listener is attached, so the statistic counts every tap on
                // close.
                StatisticsEvent.LIVE_FREE_WATCH_FINISH_CLOSE.report();
            }
        });

        view.findViewById(R.id.btn_live_free_watch_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener) {
                    listener.onBuyClicked();
                }
                StatisticsEvent.LIVE_FREE_WATCH_FINISH_BUY.report();
            }
        });
    }


    /**
     * Implemented by the hosting context to react to the two buttons; neither method receives any
     * arguments.
     */
    public interface ActionListener {
        void onCloseClicked();
        void onBuyClicked();
    }
}

/*
 * Looks up the four views once the layout exists and subscribes to LiveRoomModule's presenter info
 * stream, skipping values whose holder or base info is null and showing the rest on the main
 * thread. The subscription ends at DESTROY_VIEW, so updates stop before these view fields would
 * point at a discarded layout, and a recreated view subscribes again.
 */
package tv.master.live.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tv.master.R;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.live.module.LiveRoomModule;
import tv.master.ui.GlideImageLoader;

/**
 * The presenter tab of the older live rooms: the room's presenter, as LiveRoomModule has it.
 */
public class PresenterFragment extends RxFragment {

    private ImageView avatarView;
    private TextView nickView;
    private TextView fansView;
    private TextView briefView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room_presenter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = (ImageView) view.findViewById(R.id.icon);
        nickView = (TextView) view.findViewById(R.id.tv_name);
        fansView = (TextView) view.findViewById(R.id.tv_fans);
        briefView = (TextView) view.findViewById(R.id.tv_brief);
        LiveRoomModule.getInstance().presenterInfoSubject()
                .filter(info -> info.get() != null && info.get().tPresenterBaseInfo != null)
                .map(info -> info.get().tPresenterBaseInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(this::showPresenter);
    }

    private void showPresenter(PresenterBaseInfo presenter) {
        // The avatar is drawn rounded, with the logged-out icon as its placeholder.
        GlideImageLoader.displayRoundedImage(presenter.sAvatar, R.drawable.icon_personal_unlogin, avatarView);
        nickView.setText(presenter.sNick);
        // The fans line is the label, a space and the count; a count of 1200 shows as the label
        // followed by " 1200".
        fansView.setText(getString(R.string.la_anchor_fans) + " " + presenter.iFansCount);
        briefView.setText(presenter.sBrief);
    }
}

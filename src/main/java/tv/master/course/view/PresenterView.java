/*
 * Shows a presenter header built from a CourseEditEvent: avatar, name, profession, an optional
 * expandable description and a subscribe toggle. Tapping the avatar, name or profession opens the
 * personal page. Tapping the subscribe button either starts login, asks before unsubscribing, or
 * subscribes at once, depending on the model's stored state. The requests ignore their results, so
 * the icon and stored state change only when a matching SubscribeEvent arrives through
 * EventCenter, which this view hears only while attached. The model must be set before an event
 * arrives or a logged-in user taps subscribe, since both read it without a check.
 */
package tv.master.course.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.EventCenter;
import com.duowan.ark.signal.Subscribe;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.RxUtil;
import tv.master.common.SubscribeManager;
import tv.master.common.SubscribeManager.SubscribeEvent;
import tv.master.course.message.CourseEditEvent;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.ui.ExpandableTextView;
import tv.master.ui.GlideImageLoader;
import tv.master.utils.report.StatisticsEvent;

/**
 * Presenter header. Avatar source is model.title, name text is model.cover, profession text is
 * model.name, and model.isFree holds the subscribed state. model.startTime is the room id (aid) matched
 * against subscribe events.
 */
public class PresenterView extends LinearLayout implements View.OnClickListener {

    private ImageView anchorIcon;
    private ImageView subscribeButton;
    private TextView anchorNameView;
    private TextView professionView;
    private ExpandableTextView detailView;
    private Activity activity;
    private CourseEditEvent model;

    public void setPresenterModel(CourseEditEvent model) {
        this.model = model;
        bindModel();
    }

    public PresenterView(Context context) {
        this(context, null);
    }

    public PresenterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The cast means the view can only be built with an Activity context; any other context
        // throws ClassCastException.
        activity= (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.item_presenter_detail, this, true);
        detailView = (ExpandableTextView) findViewById(R.id.tv_detail);
        anchorIcon = (ImageView) findViewById(R.id.icon_anchor);
        subscribeButton = (ImageView) findViewById(R.id.btn_subscribe);
        anchorNameView = (TextView) findViewById(R.id.text_anchor_name);
        professionView = (TextView) findViewById(R.id.text_anchor_profession);
        subscribeButton.setOnClickListener(this);
        anchorIcon.setOnClickListener(this);
        professionView.setOnClickListener(this);
        anchorNameView.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attach and detach, so events stop reaching a view that has left the
        // window.
        EventCenter.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.unregister(this);
    }

    private void bindModel() {
        GlideImageLoader.displayRoundedImage(model.title, R.drawable.icon_personal_unlogin, anchorIcon);
        // A null or empty description hides the expandable text instead of leaving a blank area.
        if (TextUtils.isEmpty(model.desc)) {
            detailView.setVisibility(GONE);
        }else {
            detailView.setVisibility(VISIBLE);
            detailView.setText(model.desc);
        }
        professionView.setText(model.name);
        anchorNameView.setText(model.cover);
        updateSubscribeButton(model.isFree);
    }

    @Override
    public void onClick(View v) {
        if (v == anchorIcon || v == anchorNameView || v == professionView) {
            if (model != null) {
                // Passes endTime, cover and title to the personal page; the null check makes these
                // taps do nothing before a model is set.
                ActivityNavigator.openPersonalPageWithExtras(activity, model.endTime, model.cover, model.title);
            }
        } else if (v == subscribeButton ) {
            // Logged-out users are sent to login, and nothing is subscribed or reported.
            if (UserHelper.isLoggedIn()) {
                // The unfocus event is reported as soon as the dialog opens, before the user
                // confirms.
                if (model.isFree) {
                    showUnsubscribeDialog();
                    StatisticsEvent.LESSON_DETAIL_UNFOCUS.report();
                } else {
                    subscribe();
                    StatisticsEvent.LESSON_DETAIL_FOCUS.report();
                }
            } else {
                ActivityNavigator.openLogin(activity);
            }
        }
    }
    /**
     * The emitted value must be a Boolean for this cast. The result itself is not used, and errors
     * are passed to Logger.error.
     */
    private void subscribe(){
        // Sends both the room id and endTime; the Observable is composed with
        // RxUtil.observable_io2main before the two consumers are attached.
        SubscribeManager.subscribe(model.startTime, model.endTime)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((Boolean) o);
                    }

                    protected void onResult(Boolean subscribed) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    protected void onError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }
    private void showUnsubscribeDialog() {

        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
        builder.setMessage(getContext().getString(R.string.subscribe_cancel))
                .setNegativeText(getContext().getString(R.string.btn_no))
                .setNegativeListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only dismisses; choosing no leaves the subscription as it was.
                        builder.getDialog().dismiss();
                    }
                })
                .setPositiveText(getContext().getString(R.string.btn_yes))
                .setPositiveListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first, and only then does the unsubscribe request
                        // start.
                        builder.getDialog().dismiss();
                        unsubscribe();
                    }
                });
        builder.create().show();
    }

    /**
     * Same flow as subscribe, including the ignored result.
     */
    private void unsubscribe() {
        SubscribeManager.unsubscribe(model.startTime, model.endTime)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onResult((Boolean) o);
                    }

                    protected void onResult(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    protected void onError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    // 更新订阅按钮的状态
    private void updateSubscribeButton(boolean isFree){
        // Stores the state as the button's tag alongside the icon it selects.
        subscribeButton.setTag(Boolean.valueOf(isFree));
        if(isFree){
            // A true state shows the unenabled-style subscribe icon; false shows the active one.
            subscribeButton.setImageResource(R.drawable.live_chat_subscribe_unenabled);

        }else{
            subscribeButton.setImageResource(R.drawable.live_chat_subscribe);
        }
    }
    @Subscribe(executorId = 1)
    public void onSubscribeChanged(SubscribeEvent event) {
        // Events for other rooms are ignored; only an aid equal to model.startTime updates this
        // header.
        if (event.aid == model.startTime) {
            // Writing the new state back into the model makes the next tap on the button take the
            // matching branch.
            model.isFree = event.subscribed;
            updateSubscribeButton(event.subscribed);
        }
    }
}

/*
 * Top bar for a mobile live room showing the title, viewer and fan counts, the host avatar and a
 * subscribe button, plus a banner for qualifying gift broadcasts. Every constructor inflates the
 * same layout through initViews. Subscribe taps go to a WidgetControl supplied by the owner.
 * Between attach and detach, the subscribe state and fan count follow SubscribeModule streams.
 */
package tv.master.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.disposables.CompositeDisposable;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.global.subscribe.SubscribeModule;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.gift.GiftBannerView;
import tv.master.live.gift.GiftManager;
import tv.master.ui.GlideImageLoader;

public class TopController extends RelativeLayout implements View.OnClickListener {

    private TextView            titleView;
    private TextView            userCountView;
    private TextView            fansCountView;
    private ImageView           iconView;
    private ImageView           subscribeButton;
    private WidgetControl       widgetControl;
    /**
     * Recreated on each attach, because a disposed CompositeDisposable cannot hold new
     * subscriptions.
     */
    private CompositeDisposable disposables;
    private GiftBannerView      giftBannerView;

    public TopController(final Context context) {
        super(context);
        initViews();
    }

    public TopController(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TopController(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.mobilelive_top_controller, this, true);
        subscribeButton = (ImageView) findViewById(R.id.subscribe);
        // This view is the single click listener; onClick compares the source view against
        // subscribeButton.
        subscribeButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        userCountView = (TextView) findViewById(R.id.user);
        fansCountView = (TextView) findViewById(R.id.fans);
        iconView = (ImageView) findViewById(R.id.icon);
        giftBannerView = (GiftBannerView) findViewById(R.id.gift_banner_view);
    }

    @Override
    public void onClick(View v) {
        if (v == subscribeButton) {
            // widgetControl must be set through setWidgetControl before the button can be tapped.
            widgetControl.onSubscribeClick();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setAvatarAndSubscribed(String avatar, boolean subscribed) {
        GlideImageLoader.displayRoundedImage(avatar, R.drawable.icon_personal_unlogin, iconView);
        // Sets the selected state directly; a later emission from the subscribe-state stream
        // overwrites it.
        subscribeButton.setSelected(subscribed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        disposables = new CompositeDisposable();
        disposables.add(SubscribeModule.getInstance().subscribeStateSubject().subscribe(
                (Boolean subscribed) -> subscribeButton.setSelected(subscribed)));

        // Fan counts arrive as Integer and go through setFansCount, which puts a fixed label in
        // front.
        disposables.add(SubscribeModule.getInstance().subscribeCountSubject().subscribe(
                (Integer count) -> setFansCount(String.valueOf(count))));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void setFansCount(String fansCount) {
        // For example, 42 shows as the label, then a space, then 42.
        fansCountView.setText("粉丝 " + fansCount);
    }

    public void setUserCount(int userCount) {
        userCountView.setText("观众 " + userCount);
    }

    public void setWidgetControl(WidgetControl widgetControl) {
        this.widgetControl = widgetControl;
    }

    public void showGiftBanner(SendGiftBroadcastPacket packet) {
        // All three checks must pass: the gift broadcast setting is not hiding banners, the
        // category counts as a super gift, and bit 0 of iDisplayPosition is set, so position 3
        // passes and 2 does not.
        if (!TvProperties.HIDE_GIFT_BROADCAST.getValue() && GiftManager.isSuperGift(packet.iCategory) && ((packet.iDisplayPosition & 1) != 0)) {
            giftBannerView.showGift(packet);
        }
    }

    public void setGiftBannerViewVisibility(boolean visible) {
        // GONE removes the banner from layout instead of leaving an empty area.
        giftBannerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface WidgetControl {
        void onSubscribeClick();
    }
}

/*
 * Shows a user's profile page: it works out whose page this is, fetches that user's presenter
 * info, and picks which fragment fills R.id.content_ll from the result. onCreate reads the target
 * id, sets the title and the share button, then calls loadPresenterInfo. On the signed-in user's
 * own page the info arrives through PresenterManager's subject after a fresh request; for anyone
 * else it comes from a YaoGuoService call. Both paths end in showPresenterInfo. It stores the
 * response in presenterInfo, the field the share button reads, and swaps the content fragment
 * according to the status.
 */
package tv.master.user.userinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.duowan.ark.property.Property;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.base.BaseThemeActivity;
import tv.master.global.TubeIdHelper;
import tv.master.banner.ActivityMeta;
import tv.master.banner.BannerManager;
import tv.master.banner.IntentExtra;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.main.mine.personal.PersonalFragment;
import tv.master.user.PresenterManager;
import tv.master.user.share.LiveShareDialog;
import tv.master.utils.report.StatisticsEvent;

@ActivityMeta(value = 2)
public class PersonalPageActivity2 extends BaseThemeActivity {

    /**
     * Intent extra holding the id of the user whose page is shown; a missing extra gives 0.
     */
    public static final String EXTRA_UID = "personal_uid";

    private static final String CONTENT_FRAGMENT_TAG = "contentFragment";

    /**
     * The last response handed to showPresenterInfo, or null after a failure; the share click does
     * nothing while it is null.
     */
    private GetPresenterInfoRsp presenterInfo;
    /**
     * Compared with TubeIdHelper.getUserId() in isSelfPage to tell the viewer's own page from
     * someone else's.
     */
    @IntentExtra(value = "pid")
    private long userId;

    private View shareView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_page_2);
        userId = getIntent().getLongExtra(EXTRA_UID, 0);
        // The extra is read before this injection call, so any value the injection writes to the
        // @IntentExtra field userId replaces the one read above.
        BannerManager.getInstance().inject(this);
        bindViews();
        // The title depends on isSelfPage, so userId must already be set at this point.
        setmTitle(isSelfPage() ? "我的主页" : "个人主页");
        shareView = findViewById(R.id.comm_personal_share);
        // Stays hidden until showPresenterInfo finds a status that gets PresenterInfoFragment.
        shareView.setVisibility(View.INVISIBLE);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != presenterInfo) {
                    LiveShareDialog liveShareDialog =
                            new LiveShareDialog(PersonalPageActivity2.this, presenterInfo.getTPresenterBaseInfo(), false);
                    // The dialog shares the base info of the presenter that is currently loaded.
                    liveShareDialog.toggle();
                    StatisticsEvent.MY_INFO_SHARE.report();
                }
            }
        });
        loadPresenterInfo();
    }

    @SuppressLint("CheckResult")
    private void loadPresenterInfo() {
        // The loading state stays until showPresenterInfo shows content or an error.
        showLoadingState();

        Observable<GetPresenterInfoRsp> cachedInfo = null;

        if (isSelfPage()) {
            // The request is fired before subscribing; take(1) below ends the subscription after
            // one value, and map unwraps the Property into the bare response.
            PresenterManager.getInstance().requestPresenterInfo();

            // Skip the currently cached value and wait for the refreshed one
            //noinspection unchecked
            cachedInfo = PresenterManager
                    .getInstance()
                    .getInfoSubject()
                    .skip(1)
                    .take(1)
                    .map(new Function<Property<GetPresenterInfoRsp>, GetPresenterInfoRsp>() {
                        @Override
                        public GetPresenterInfoRsp apply(Property<GetPresenterInfoRsp> propertyValue) throws Exception {
                            return propertyValue.getValue();
                        }
                    });
        }

        Observable<GetPresenterInfoRsp> apiInfo;
        // cachedInfo is non-null only on the viewer's own page, so other users always go through
        // the network call.
        if (null == cachedInfo) {
            // The request carries the viewer's id from LoginHelper and the page owner's userId;
            // the RxUtil transformer is applied on this path only, not on the subject path.
            apiInfo = ApiFactory.create(YaoGuoService.class)
                    .getPresenterInfo(new GetPresenterInfoReq(LoginHelper.buildUserId(), userId))
                    .compose(RxUtil.<GetPresenterInfoRsp>observable_io2main());
        } else {
            apiInfo = cachedInfo;
        }

        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first, so no
        // fragment transaction runs on a destroyed activity.
        apiInfo
                .compose(this.<GetPresenterInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetPresenterInfoRsp>() {
                    @Override
                    public void accept(GetPresenterInfoRsp getPresenterInfoRsp) throws Exception {
                        showPresenterInfo(getPresenterInfoRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failure is treated as a null response, which gives status 0: the own
                        // page still gets the locally built profile, and other pages show the
                        // network error.
                        showPresenterInfo(null);
                    }
                });
    }

    private void showPresenterInfo(@Nullable GetPresenterInfoRsp presenterInfo) {
        this.presenterInfo = presenterInfo;
        // Status stays 0 when the response or its base info is null, for example after an error.
        int status = 0;
        if (this.presenterInfo != null && this.presenterInfo.getTPresenterBaseInfo() != null) {
            status = this.presenterInfo.getTPresenterBaseInfo().getIStatus();
        }
        // Statuses 1, 4 and 5 get PresenterInfoFragment with the real response; any other value, 0
        // included, falls into the else branch.
        if (status == 1 || status == 5 || status == 4) {
            showContentState();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            PresenterInfoFragment presenterInfoFragment = PresenterInfoFragment.newInstance(userId, presenterInfo);
            // Replacing under one tag keeps a single content fragment even if this method runs
            // again.
            transaction.replace(R.id.content_ll, presenterInfoFragment, CONTENT_FRAGMENT_TAG);
            // commitAllowingStateLoss lets the commit go through when the reply arrives after the
            // activity's state has been saved, where commit() would throw; the fragment may then
            // be missing after a restore.
            transaction.commitAllowingStateLoss();
            shareView.setVisibility(View.VISIBLE);
        } else {
            if (isSelfPage()) {
                showContentState();
                // For the own page, a response with status 0 is built locally, carrying the nick
                // and avatar from TvProperties.USER_INFO, so that PersonalFragment has something
                // to show.
                GetPresenterInfoRsp placeholderInfo = new GetPresenterInfoRsp();
                PresenterBaseInfo baseInfo = new PresenterBaseInfo();
                baseInfo.setIStatus(0);
                baseInfo.setSAvatar(TvProperties.USER_INFO.getValue().getSAvatar());
                baseInfo.setSNick(TvProperties.USER_INFO.getValue().getSNick());
                placeholderInfo.setTPresenterBaseInfo(baseInfo);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                PersonalFragment personalFragment = PersonalFragment.newInstance(userId, placeholderInfo);
                transaction.replace(R.id.content_ll, personalFragment, CONTENT_FRAGMENT_TAG);
                transaction.commitAllowingStateLoss();
                // Sharing stays hidden because presenterInfo now holds the non-qualifying result.
                shareView.setVisibility(View.INVISIBLE);
            } else {
                // Other users without a qualifying status get only the error view; no fragment is
                // added.
                showNetError("获取主播信息失败");
            }
        }
    }

    private boolean isSelfPage() {
        // This is plain id equality; with a missing extra, userId is 0, which matches only if
        // getUserId() also returns 0.
        return TubeIdHelper.getUserId() == userId;
    }
}

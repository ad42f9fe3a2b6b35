/*
 * Shows the setup panel for a lesson that is about to go live. It reads a LessonInfo from the
 * fragment arguments and fills in the title, description, cover and level. Its buttons start a
 * phone or PC broadcast, close the activity, pick one of three video qualities, copy the lesson
 * link, or share the lesson. Start and quality actions are passed to the host, which is cast to
 * LivingActivity. setLiveStatus stores its value and applies it to the buttons once they are
 * bound. Sharing picks a ShareContent for the platform, checks that the target app is installed,
 * then sends the lesson through an Umeng ShareAction.
 */
package tv.master.presenter.beauty;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.NetworkUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.presenter.LivingActivity;
import tv.master.presenter.utils.helper.AnchorLiveSettings;
import tv.master.ui.LifecycleImageLoader;
import tv.master.user.login.LoginInterface;
import tv.master.user.share2.DefaultShareContent;
import tv.master.user.share2.QqShareContent;
import tv.master.user.share2.QzoneShareContent;
import tv.master.user.share2.ShareAware;
import tv.master.user.share2.ShareContent;
import tv.master.user.share2.ShareHelper;
import tv.master.user.share2.WeiboShareContent;
import tv.master.user.share2.WeixinCircleShareContent;
import tv.master.user.share2.WeixinShareInfo;
import tv.master.util.StringUtil;

public class LivingShareFragment extends BaseFragment {
    private TextView levelView;
    private ImageView coverView;
    private TextView descView;
    private TextView titleView;
    private View smoothRadio;
    private View highRadio;
    private View highestRadio;
    private TextView startLiveButton;
    private View pcLiveButton;
    /**
     * Null until onViewCreated reads it from the arguments. The click handlers and shareTo all
     * read this field.
     */
    private LessonInfo lessonInfo;
    /**
     * The last value given to setLiveStatus, kept so it can be applied once the buttons exist. The
     * starting value 0 shows both start buttons with the start label.
     */
    private int liveStatus = 0;

    /**
     * Stores the lesson under the "lessonInfo" key that onViewCreated reads back. Putting it in
     * the arguments, rather than a field, lets it survive when the framework recreates the
     * fragment.
     */
    public static LivingShareFragment newInstance(LessonInfo lessonInfo) {
        
        Bundle args = new Bundle();
        args.putSerializable("lessonInfo", lessonInfo);
        
        LivingShareFragment fragment = new LivingShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lessonInfo = (LessonInfo) getArguments().getSerializable("lessonInfo");
        titleView = (TextView) view.findViewById(R.id.txt_title);
        levelView = (TextView) view.findViewById(R.id.txt_level);
        coverView = (ImageView) view.findViewById(R.id.img_cover);
        descView = (TextView) view.findViewById(R.id.txt_desc);
        highestRadio = view.findViewById(R.id.radio_highest);
        highRadio = view.findViewById(R.id.radio_high);
        smoothRadio = view.findViewById(R.id.radio_smooth);
        startLiveButton = (TextView) view.findViewById(R.id.btn_start_live);
        pcLiveButton = view.findViewById(R.id.btn_pc_live);
        
        titleView.setText(lessonInfo.getSLessonName());
        descView.setText(lessonInfo.getSIntroduction());
        LifecycleImageLoader.displayImage(this, lessonInfo.getSLessonPicUrl(), coverView);
        if(lessonInfo != null) {
            showLevel();
        }
        
        startLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LivingActivity) getActivity()).startLive();
            }
        });

        pcLiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LivingActivity) getActivity()).startPcLive();
            }
        });

        // Finishes the whole host activity, not just this fragment.
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Observable.just emits the three views synchronously on subscribe, so every radio has its
        // listener before onViewCreated goes on.
        Observable.just(highestRadio, highRadio, smoothRadio).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectQuality(v);
                    }
                });
            }
        });

        // Pair each share button with the platform it shares to
        Observable.zip(Observable.just(R.id.btn_wx2, R.id.btn_wx, R.id.btn_weibo, R.id.btn_qq, R.id.btn_qzone),
                Observable.just(LoginInterface.ThirdloginEnum.weixin, LoginInterface.ThirdloginEnum.weixin_friend,
                                LoginInterface.ThirdloginEnum.wiebo, LoginInterface.ThirdloginEnum.qq, LoginInterface.ThirdloginEnum.qzone),
                new BiFunction<Integer, LoginInterface.ThirdloginEnum, Pair<Integer, LoginInterface.ThirdloginEnum>>() {
                    @Override
                    public Pair<Integer, LoginInterface.ThirdloginEnum> apply(Integer integer, LoginInterface.ThirdloginEnum thirdloginEnum) throws Exception {
                        return Pair.create(integer, thirdloginEnum);
                    }
                }).subscribe(new Consumer<Pair<Integer, LoginInterface.ThirdloginEnum>>() {
            @Override
            public void accept(final Pair<Integer, LoginInterface.ThirdloginEnum> pair) throws Exception {

                // zip pairs the two lists by position, so btn_wx2 maps to weixin and btn_wx maps
                // to weixin_friend. Inserting or reordering an entry in only one list shifts every
                // mapping after it.
                view.findViewById(pair.first).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareTo(pair.second);
                    }
                });
            }
        });

        findView(R.id.btn_copy_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lessonInfo == null) {
                    return;
                }
                // "clipboard" is the system service name for the clipboard.
                ClipboardManager manager = (ClipboardManager) BaseApp.app.getSystemService("clipboard");
                // A series id above 0 builds the series lesson URL from both ids. Zero or a
                // negative id falls back to the course URL built from the lesson id alone. shareTo
                // uses the same rule.
                manager.setText(lessonInfo.getISeriesID() > 0 ? ShareHelper.getSeriesLessonUrl(lessonInfo.getISeriesID(), lessonInfo.getILessonId()) : ShareHelper.getCourseUrl(lessonInfo.getILessonId()));
                ToastUtils.showMessage("复制地址成功");
            }
        });

        // A setLiveStatus call made before the view existed only stored the value, because
        // startLiveButton was still null. This call applies it now.
        setLiveStatus(liveStatus);
        // A saved definition of 0 selects highest and 1 selects high; any other value selects
        // smooth. selectQuality also sends the value to the activity, so the activity gets the
        // saved definition each time the view is created.
        int definition = AnchorLiveSettings.getInstance().getDefinition();
        if(definition == 0) {
            selectQuality(highestRadio);
        }else if(definition == 1) {
            selectQuality(highRadio);
        }else {
            selectQuality(smoothRadio);
        }
    }

    // Shows the level label of the first level tag found, hides it otherwise
    private void showLevel() {
        // A lesson made on the phone (a trial broadcast) has no tags, so no level either.
        if (lessonInfo.getTagIds() == null) {
            levelView.setVisibility(View.GONE);
            return;
        }

        // The loop stops at the first id that matches one of the five cases, so list order decides
        // the label when several match. For example, tags [5, 113, 110] show the 113 label. An id
        // with no case falls through the switch, and the loop moves on.
        for(Integer type: lessonInfo.getTagIds()) {
            switch (type) {
                case 110:
                    levelView.setVisibility(View.VISIBLE);
                    levelView.setText("初级");
                    return;
                case 111:
                    levelView.setVisibility(View.VISIBLE);
                    levelView.setText("中级");
                    return;
                case 113:
                    levelView.setVisibility(View.VISIBLE);
                    levelView.setText("高级");
                    return;
                case 117:
                    levelView.setVisibility(View.VISIBLE);
                    levelView.setText("大师");
                    return;
                case 116:
                    levelView.setVisibility(View.VISIBLE);
                    levelView.setText("0基础");
                    return;
            }
        }

        // Reached when no id matches, including an empty list.
        levelView.setVisibility(View.GONE);
    }

    /**
     * Clears all three radios before selecting v, so exactly one stays selected. Highest maps to
     * 0, high to 1 and anything else to 2, which mirrors how onViewCreated reads the saved
     * definition.
     */
    private void selectQuality(View v) {
        highRadio.setSelected(false);
        highestRadio.setSelected(false);
        smoothRadio.setSelected(false);
        v.setSelected(true);
        if(v == highestRadio) {
            ((LivingActivity) getActivity()).setDefinition(0);
        }else if(v == highRadio) {
            ((LivingActivity) getActivity()).setDefinition(1);
        }else {
            ((LivingActivity) getActivity()).setDefinition(2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_living_share, container, false);
    }

    /**
     * Statuses 0 and 4 show both buttons with the start label. Statuses 1 and 5 show them with the
     * continue label. Any other status makes both INVISIBLE, so they still take up layout space.
     * Only startLiveButton is null-checked; pcLiveButton is bound in the same step of
     * onViewCreated.
     */
    public void setLiveStatus(int status) {
        this.liveStatus = status;
        if(null != startLiveButton) {
            if(status == 4 || status == 0) {
                startLiveButton.setVisibility(View.VISIBLE);
                pcLiveButton.setVisibility(View.VISIBLE);
                startLiveButton.setText("开始直播");
            }else if(status == 5 || status == 1) {
                startLiveButton.setVisibility(View.VISIBLE);
                pcLiveButton.setVisibility(View.VISIBLE);
                startLiveButton.setText("继续直播");
            }else {
                startLiveButton.setVisibility(View.INVISIBLE);
                pcLiveButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns early with a short toast if the lesson is missing or there is no network, and
     * returns silently if the fragment has no activity.
     */
    private void shareTo(final LoginInterface.ThirdloginEnum type) {
        if (lessonInfo == null) {
            ToastUtils.showMessageShort("获取课程信息失败");
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showMessageShort(getResources().getString(R.string.no_network));
            return;
        }

        // DefaultShareContent covers any enum value that none of the branches below match.
        ShareContent content = new DefaultShareContent();
        if (type == LoginInterface.ThirdloginEnum.qq) {
            content = new QqShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.qzone) {
            content = new QzoneShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.weixin) {
            content = new WeixinShareInfo();
        } else if (type == LoginInterface.ThirdloginEnum.weixin_friend) {
            content = new WeixinCircleShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.wiebo) {
            content = new WeiboShareContent();
        }

        // Both strings are read here and kept final so the anonymous listener below can use them
        // after the share returns.
        final String shareTitle = content.getSuccessMessage();
        final String shareMessage = content.getInstallHint();

        // weixin and weixin_friend both need the WEIXIN app, qq and qzone need QQ, and wiebo needs
        // SINA. A missing app shows the install hint and stops the share. If a check throws, the
        // stack trace is printed and sharing goes on as though the app were present.
        try {
            if ((type == LoginInterface.ThirdloginEnum.weixin || type == LoginInterface.ThirdloginEnum.weixin_friend)
                    && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showMessageShort(shareMessage);
                return;
            }

            if ((type == LoginInterface.ThirdloginEnum.qq || type == LoginInterface.ThirdloginEnum.qzone)
                    && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                ToastUtils.showMessageShort(shareMessage);
                return;
            }

            if (type == LoginInterface.ThirdloginEnum.wiebo
                    && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                ToastUtils.showMessageShort(shareMessage);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onResult shows the success message and reports the share, using lesson id 0 if
        // lessonInfo is null by then. onError shows the install hint only when the error message
        // contains "2008". onCancel only logs.
        UMShareListener features = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Logger.debug("yaoguo_share", "onResult--" + platform.toString());
                ToastUtils.showMessage(shareTitle);
                ShareHelper.reportLessonShare(0, lessonInfo == null ? 0 : lessonInfo.getILessonId());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Logger.error("yaoguo_share", "onError--" + platform.toString());
                if (t.getMessage().contains("2008")) {
                    ToastUtils.showMessageShort(shareMessage);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Logger.info("yaoguo_share", "onCancel--" + platform.toString());
            }
        };

        String lessonPicUrl = lessonInfo.getSLessonPicUrl();
        String url;
        // True when the host activity implements ShareAware. Both text builders receive it.
        boolean isShowTag=activity instanceof ShareAware;
        if(lessonInfo.getISeriesID() > 0)
        {
            url = ShareHelper.getSeriesLessonUrl(lessonInfo.getISeriesID(),lessonInfo.getILessonId());
        }
        else
        {
            url = ShareHelper.getCourseUrl(lessonInfo.getILessonId());
        }
        // Passing true as the first argument asks the content for its share text built from the
        // lesson name.
        String title =content.getShareText(true,isShowTag,lessonInfo.getSLessonName());
        String msg = content.getShareDescription(isShowTag, lessonInfo.getSNick(), lessonInfo.getLLiveTime(), lessonInfo.getSIntroduction());

        // For Weibo the roles swap: the card title becomes the plain lesson name, and the share
        // text becomes the message sent with the post.
        if(content instanceof WeiboShareContent)
        {
            title = lessonInfo.getSLessonName();
            msg = content.getShareText(true,isShowTag,lessonInfo.getSLessonName());
        }
        // An empty cover URL is replaced with the default avatar, so the thumbnail or shared image
        // always has a source.
        if (StringUtil.isEmpty(lessonPicUrl)) {
            lessonPicUrl = ShareHelper.getDefaultAvatarUrl();
        }
        if (content != null) {
            Logger.info("yaoguo_share", "title: " + title + " ;msg: " + msg);
            Logger.info("yaoguo_share", "url: " + url);
            ShareAction shareAction = new ShareAction(activity);
            // A non-empty URL is sent as a web card with title, description and thumbnail. Without
            // one, only the cover image is sent. Both paths set the platform from the content,
            // attach msg as text and register the same callback.
            if (!TextUtils.isEmpty(url)) {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                web.setDescription(msg);
                web.setThumb(new UMImage(activity, lessonPicUrl));
                shareAction.withMedia(web);
                shareAction.setPlatform(content.getSharePlatform())
                        .withText(msg)
                        .setCallback(features)
                        .share();
            } else {
                shareAction.withMedia(new UMImage(activity, lessonPicUrl));
                shareAction.setPlatform(content.getSharePlatform())
                        .withText(msg)
                        .setCallback(features)
                        .share();
            }

        }

    }
}

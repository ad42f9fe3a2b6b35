/*
 * Binds home-list and search-result view holders to live-room, game and anchor data, and holds the
 * shared image options those binders use. Static DisplayImageOptions are built at class load, with
 * placeholder drawables run through the same crop or circle processor as loaded images. Bind
 * methods fill text views, pick a capture URL, pass images to ImageLoader or ImageBindUtil, and
 * attach click listeners that open rooms or game pages through StartActivity. Listeners read the
 * weak context at click time and do nothing until setCentext has stored a live one. The label
 * binder sends an asynchronous query and checks the view tag before touching a possibly recycled
 * view.
 */
package tv.master.module.home.ViewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.BitmapUtils;
import com.duowan.ark.util.Config;
import com.duowan.ark.util.DensityUtil;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.L;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.application.MasterTVApplication;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.jce.LiveBaseInfo;
import tv.master.jce.QueryGameLangInfoReq;
import tv.master.jce.QueryGameLangInfoRsp;
import tv.master.jce.RecActivity;
import tv.master.jce.SearchAnchorInfo;
import tv.master.jce.SearchGameInfo;
import tv.master.module.search.SearchResultActivity;
import tv.master.ui.searchcontroller.ListViewSearchController;
import tv.master.user.userinfo.AvatarDisplayImageOptions;
import tv.master.utils.ImageBindUtil;
import tv.master.wup.MasterUI;

public class ViewHolderBinder {

    /**
     * Aspect ratio handed to each card image's setScaleRate, about 1.778 width per unit of height.
     */
    public static final float IMAGE_SCALE_16_9 = 16.f/9;
    /**
     * Width of one of two side-by-side columns, computed once at class load: the short screen side
     * less two 10dp margins and an 8dp gap, halved. At density 3 with a 1080 px short side this is
     * (1080 - 60 - 24) / 2 = 498 px. ArkValue must already hold the context and side length when
     * this class is first loaded.
     */
    public static final int LIVE_ITEM_NICK_MAX_WIDTH = (ArkValue.gShortSide - DensityUtil.dip2px(ArkValue.gContext, 10) * 2 - DensityUtil.dip2px(ArkValue.gContext, 8))/2;

    /**
     * Used as the pre-processor, so a loaded live capture is cropped before it enters the memory
     * cache and the cache holds the cropped bitmap.
     */
    public static final BitmapProcessor LIVE_PROCESSOR = new LivePreProcessor();
    public static BitmapProcessor CIRCLE_BITMAP_PROCESSOR = new CircleBitmapProcessor();

    /**
     * Built at class load so the loading, empty and failure placeholder has the same 90% crop as
     * real captures. Static fields initialize in source order, so this must stay above the
     * OPTIONS_LIVE fields that read it through setupBuilderForLiveCommon, or their placeholders
     * would be null.
     */
    static final Drawable DEFAULT_IMG_LIVE = processImage(LIVE_PROCESSOR, R.drawable.icon_live_default);

    private static class LivePreProcessor implements BitmapProcessor {

        @Override
        public Bitmap process(Bitmap bitmap) {
            // Keeps the central 90% of the bitmap, trimming 5% from each edge.
            return imageCrop(bitmap, 0.9f);
        }
    }

    /**
     * Used as a post-processor on the anchor and game-icon options, so the circle is applied after
     * the memory cache and the cached bitmap stays square.
     */
    private static class CircleBitmapProcessor implements BitmapProcessor {
        @Override
        public Bitmap process(Bitmap bitmap) {
            return BitmapUtils.getCircle(bitmap);
        }
    }

    /**
     * Decodes the resource afresh on each call and runs it through the processor. Each circular
     * options field below therefore decodes and processes its placeholder three times, once per
     * state.
     */
    static Drawable processImage(BitmapProcessor processor, int resId) {
        Resources res = ArkValue.gContext.getResources();
        Bitmap source = BitmapFactory.decodeResource(res, resId);
        source = processor.process(source);
        return new BitmapDrawable(res, source);
    }

    /**
     * Crops a centered region of the given fraction. For a 200x100 bitmap and scale 0.9: nw = 180,
     * nh = 90, x = (int)(200 * 0.1 / 2) = 10, y = 5. A scale above 1 gives negative offsets and an
     * oversized region, which Bitmap.createBitmap rejects with an IllegalArgumentException.
     */
    public static Bitmap imageCrop(Bitmap bitmap, float scale) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        int nw = (int) (w * scale);
        int nh = (int) (h * scale);
        int x = (int) (w * (1 - scale) / 2);
        int y = (int) (h * (1 - scale) / 2);
        return Bitmap.createBitmap(bitmap, x, y, nw, nh, null, false);
    }

    /**
     * Each call returns a new builder, so the disk-cache setting added by some callers does not
     * carry over to the others. RGB_565 uses 2 bytes per pixel instead of 4, and the shared
     * placeholder covers the loading, empty-URI and failure states.
     */
    private static DisplayImageOptions.Builder setupBuilderForLiveCommon() {
        return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(DEFAULT_IMG_LIVE).showImageForEmptyUri(DEFAULT_IMG_LIVE).showImageOnFail(DEFAULT_IMG_LIVE)
                .preProcessor(LIVE_PROCESSOR)
                .cacheInMemory(true);
    }
    /**
     * The caller's flag chooses the disk-caching pair. The config flag, read from Config on every
     * call and defaulting to false, chooses between the _WITH_DISPLAY constant and the plain
     * constant within that pair.
     */
    public static DisplayImageOptions getDisplayOptionsForLive(boolean cacheOnDisk) {
        if (cacheOnDisk) {
            return Config.getInstance(MasterTVApplication.gContext).getBoolean(("ENABLE_FADE_IN_DISPLAY_BITMAP"), false)
                    ? OPTIONS_LIVE_CACHE_DISK_WITH_DISPLAY : OPTIONS_LIVE_CACHE_DISK;
        } else {
            return Config.getInstance(MasterTVApplication.gContext).getBoolean(("ENABLE_FADE_IN_DISPLAY_BITMAP"), false)
                    ? OPTIONS_LIVE_WITH_DISPLAY : OPTIONS_LIVE;
        }
    }


    /**
     * Holds the context only weakly, so keeping an Activity here does not prevent it from being
     * collected. Each click listener in this class reads it at click time.
     */
    public static void setCentext(Context context){
        gContext = new WeakReference<Context>(context);
    }
    /**
     * Starts with a null referent, so every click listener below does nothing until setCentext is
     * called, and again after the referenced context is collected.
     */
    static WeakReference<Context> gContext = new WeakReference<Context>(null);

    /**
     * Options for the label header icon: one drawable stands for loading, empty and failure, with
     * both memory and disk caching.
     */
    public static final DisplayImageOptions msGameLabelIconOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_label_feature_live)
        .showImageForEmptyUri(R.drawable.ic_label_feature_live).showImageOnFail(R.drawable.ic_label_feature_live)
        .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Number of leading list items whose captures are disk-cached and tagged with a live-id key.
     * The line binder doubles its position before comparing, because each line holds two items.
     */
    public static final int DEFAULT_IMG_CACHE_SIZE_LIVE_LIST = 10;

    /**
     * Four combinations of the common live builder. Only the _CACHE_DISK pair adds disk caching.
     */
    public static final DisplayImageOptions OPTIONS_LIVE = setupBuilderForLiveCommon().build();
    public static final DisplayImageOptions OPTIONS_LIVE_WITH_DISPLAY = setupBuilderForLiveCommon()
            .build();
    public static final DisplayImageOptions OPTIONS_LIVE_CACHE_DISK = setupBuilderForLiveCommon().cacheOnDisk(true).build();
    public static final DisplayImageOptions OPTIONS_LIVE_CACHE_DISK_WITH_DISPLAY = setupBuilderForLiveCommon()
            .cacheOnDisk(true)
            .build();

    public static final DisplayImageOptions OPTIONS_AVADAR = AvatarDisplayImageOptions.OPTIONS_AVADAR;

    /**
     * Circular avatar options for search anchors. The placeholders are circled once at class load
     * through processImage, while loaded avatars are circled as a post-processor on each display.
     */
    public static final DisplayImageOptions OPTIONS_CIRCLE_ANCHOR = new DisplayImageOptions.Builder()
            .showImageOnLoading(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.icon_personal_unlogin))
            .showImageForEmptyUri(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.icon_personal_unlogin))
            .showImageOnFail(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.icon_personal_unlogin))
            .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
            .cacheOnDisk(true).postProcessor(CIRCLE_BITMAP_PROCESSOR).build();


    /**
     * Square game icon used by the search-result game cells.
     */
    public static final DisplayImageOptions OPTIONS_NORMAL_GAME_ICON = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_recommend_game_label_default)
            .showImageForEmptyUri(R.drawable.ic_recommend_game_label_default)
            .showImageOnFail(R.drawable.ic_recommend_game_label_default)
            .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
            .cacheOnDisk(true).build();
    /**
     * Circular game icon, with placeholders and loaded images processed the same way as
     * OPTIONS_CIRCLE_ANCHOR.
     */
    public static final DisplayImageOptions OPTIONS_CIRCLE_GAME_ICON = new DisplayImageOptions.Builder()
            .showImageOnLoading(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.ic_recommend_game_label_default))
            .showImageForEmptyUri(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.ic_recommend_game_label_default))
            .showImageOnFail(processImage(CIRCLE_BITMAP_PROCESSOR, R.drawable.ic_recommend_game_label_default))
            .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
            .cacheOnDisk(true).postProcessor(CIRCLE_BITMAP_PROCESSOR).build();

    /**
     * Data for a header row. An empty name hides the whole header, gameId drives the icon query,
     * and icon is the fallback URL used when that query fails.
     */
    public static class RecRecommendLabel {
        public boolean allGame;
        public int gameId;
        public   String icon;
        public   String name;
        public   String action;
    }

    /**
     * One row with two live cards. A null left card leaves an invisible gap, so the right card
     * stays in its column. A null right card is removed with GONE.
     */
    public static class RecRecommendLine {
      public   LiveBaseInfo left;
        public   LiveBaseInfo right;
    }

    /**
     * One full-width live card. isFirst chooses the smaller top margin, and isLast hides the
     * bottom divider.
     */
    public static class RecRecommendItem{
        public LiveBaseInfo data;
        public boolean isFirst;
        public boolean isLast;
    }

    /**
     * When the name is non-empty, shows the header with the go button hidden, then queries the
     * game's language info to find its icon. The query result arrives asynchronously, after this
     * method has returned.
     */
    public static void bindViewHolderRecRecommendLabel(final RecRecommendLabel label, final ViewHolderContainer.LabelViewHolder holder) {
        if (FP.empty(label.name)) {
            holder.mContainer.setVisibility(View.GONE);
        } else {
            holder.mContainer.setVisibility(View.VISIBLE);
            holder.mLabel.setText(label.name);
            holder.mBtnGo.setVisibility(View.GONE);
            holder.mContainer.setEnabled(true);
            // The listener only checks that the context is still alive and takes no further
            // action.
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = gContext.get();
                    if(context!=null){

                    }
                }
            });


            // Shared by both load paths below. On a load failure it sets the feature-live
            // drawable, and both switch branches choose that same drawable.
            final ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    switch (label.gameId){
                        case 0:
                            holder.mIconView.setImageResource(R.drawable.ic_label_feature_live);
                            break;
                        default:
                            holder.mIconView.setImageResource(R.drawable.ic_label_feature_live);
                            break;
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            };

            // Tags the icon view with this exact label object before the request starts. Both
            // callbacks compare the tag by identity, so a reply that arrives after the holder is
            // rebound to another label is ignored rather than overwriting that label's icon.
            holder.mIconView.setTag(label);
            new MasterUI.QueryGameLangInfo(new QueryGameLangInfoReq(
                    WupHelper.getUserId(), label.gameId, MasterTv.getLanguage())){
                @Override
                public void onResponse(int code, QueryGameLangInfoRsp response, boolean fromCache) {
                    super.onResponse(code, response, fromCache);
                    L.debug("MasterUI.QueryGameLangInfo--"+ response);

                    // Loads the icon only when the view still shows this label and the reply
                    // carries an icon URL. Without a URL, the view keeps whatever image it already
                    // had.
                    if(holder.mIconView.getTag() == label && response != null && response.getTMainInfo().getSgameImageIcon()!= null) {
                        String url = response.getTMainInfo().getSgameImageIcon();
                        ImageLoader.getInstance().displayImage(url,  holder.mIconView, msGameLabelIconOptions,imageLoadingListener);
                    }
                }
                @Override
                public void onError(VolleyError error) {
                    super.onError(error);
                    // On a network error, falls back to the icon URL carried in the label, again
                    // only if the view has not been rebound.
                    if (holder.mIconView.getTag() != label) {
                        return;
                    }
                    ImageLoader.getInstance().displayImage(label.icon,
                            holder.mIconView, msGameLabelIconOptions, imageLoadingListener);
                }
            }.execute();
        }
    }
    
    /**
     * pos is the line index. Each side is bound and gets its own click listener, which reads the
     * room fields of the line at click time.
     */
    public static void bindViewHolderRecRecommendLine(int pos, final RecRecommendLine line, ViewHolderContainer.PairViewHolder holder){
        boolean cacheOnDisk = pos*2 < DEFAULT_IMG_CACHE_SIZE_LIVE_LIST;

        if(line.left== null){
            holder.mLiveContentLeft.setVisibility(View.INVISIBLE);
        }else {
            holder.mLiveContentLeft.setVisibility(View.VISIBLE);
            setRecRecommendLine(line.left, holder.mItemLeft, cacheOnDisk);
            holder.mLiveContentLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null){
                        StartActivity.goLiveRoom(gContext.get(), line.left.getLRoomId(), line.left.getLAUid(), line.left.getSNick(), line.left.getIAttendeeCount());
                    }
                }
            });
        }
        if(line.right == null){
            holder.mLiveContentRight.setVisibility(View.GONE);
        }else{
            holder.mLiveContentRight.setVisibility(View.VISIBLE);
            setRecRecommendLine(line.right, holder.mItemRight,cacheOnDisk);
            holder.mLiveContentRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null) {
                        StartActivity.goLiveRoom(gContext.get(), line.right.getLRoomId(), line.right.getLAUid(), line.right.getSNick(), line.right.getIAttendeeCount());
                    }
                }
            });
        }
    }
    /**
     * Fills one live card: game name, 16:9 image, room name, nick capped to the column width, and
     * viewer count.
     */
    private static void setRecRecommendLine(final LiveBaseInfo info, final ViewHolderContainer.GameLineItem uiitem, boolean needCacheToDisk){
        if (TextUtils.isEmpty(info.sGameName)) {
            uiitem.mGameName.setVisibility(View.GONE);
        } else {
            uiitem.mGameName.setVisibility(View.VISIBLE);
            uiitem.mGameName.setText(info.sGameName);
        }
         uiitem.mImage.setScaleRate(IMAGE_SCALE_16_9);

        // The tag key is built only when disk caching is on. Otherwise a null tag array is passed
        // instead of an array that holds null.
        String urlKey = null;
        if(needCacheToDisk){
            urlKey = "live_liveId:" + info.lLiveId;
        }
        // Prefers the second capture URL and falls back to the first when it is null or empty,
        // since TextUtils.isEmpty covers both.
        String url = info.getSVideoCaptureUrl2();
        if(TextUtils.isEmpty(url)){
            url  = info.getSVideoCaptureUrl();
        }

        ImageBindUtil.displayImageWithTags( urlKey == null?null:new String[]{urlKey}, url
                ,uiitem.mImage, ViewHolderBinder.getDisplayOptionsForLive(needCacheToDisk)
                , new ImageLoadingListener() {

                    // The shadow is hidden when loading starts and shown again only when a
                    // non-null bitmap arrives. After a failure or cancellation it stays hidden.
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        uiitem.mCardShadowImg.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if(bitmap!= null) {
                            uiitem.mCardShadowImg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

        uiitem.mName.setText(info.getSRoomName());

        uiitem.mNickTv.setMaxWidth(LIVE_ITEM_NICK_MAX_WIDTH);
        uiitem.mNickTv.setText(info.getSNick());
        uiitem.mLookerCount.setText(String.valueOf(info.getIAttendeeCount()));

    }

    /**
     * Binds a single-column live card. pos is the item index itself, so the first 10 items are
     * disk-cached.
     */
    public static void bindViewHolderRecRecommendItem(int pos, final RecRecommendItem rritem, final ViewHolderContainer.GameItemViewHolder holder, boolean isSmallTiem){

        boolean needCacheToDisk = pos < DEFAULT_IMG_CACHE_SIZE_LIVE_LIST;
        // The cast needs the container's parent to give MarginLayoutParams, or a
        // ClassCastException is thrown. The params are set again after the edit so the new top
        // margin, 10dp for the first card and 20dp otherwise, triggers a layout pass.
        ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) holder.mContainer.getLayoutParams();
        layout.topMargin = MasterTVApplication.gContext.getResources().getDimensionPixelSize(rritem.isFirst?R.dimen.dp10 : R.dimen.dp20);
        holder.mContainer.setLayoutParams(layout);

        if (TextUtils.isEmpty(rritem.data.sGameName)) {
            holder.mGameName.setVisibility(View.GONE);
        } else {
            holder.mGameName.setVisibility(View.VISIBLE);
            holder.mGameName.setText(rritem.data.sGameName);
        }
        holder.mImage.setScaleRate(IMAGE_SCALE_16_9);

        String urlKey = null;
        if(needCacheToDisk){
            urlKey = "live_liveId:" + rritem.data.lLiveId;
        }
        // Small cards always use the first capture URL. Large cards prefer the second and fall
        // back to the first when it is empty.
        String url;
        if (isSmallTiem) {
            url = rritem.data.getSVideoCaptureUrl();
            L.debug("bindViewHolderRecRecommendItem--getSVideoCaptureUrl()");
        } else {
            url = rritem.data.getSVideoCaptureUrl2();
            if (TextUtils.isEmpty(url)) {
                url = rritem.data.getSVideoCaptureUrl();
                L.debug("bindViewHolderRecRecommendItem--getSVideoCaptureUrl()");
            } else {
                L.debug("bindViewHolderRecRecommendItem--getSVideoCaptureUrl2()");
            }
        }

        // No loading listener is passed, so unlike the two-column cards this card has no shadow
        // toggling.
        ImageBindUtil.displayImageWithTags( urlKey == null?null:new String[]{urlKey}, url
                ,holder.mImage, ViewHolderBinder.getDisplayOptionsForLive(needCacheToDisk), null);

        holder.mName.setText(rritem.data.getSRoomName());

        holder.mNickTv.setMaxWidth(LIVE_ITEM_NICK_MAX_WIDTH);
        holder.mNickTv.setText(rritem.data.getSNick());
        holder.mLookerCount.setText(String.valueOf(rritem.data.getIAttendeeCount()));


        holder.mBottomSplitLine.setVisibility(rritem.isLast ? View.GONE : View.VISIBLE);

        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gContext.get()!= null) {
                    StartActivity.goLiveRoom(gContext.get(), rritem.data.getLRoomId(), rritem.data.getLAUid(), rritem.data.getSNick(), rritem.data.getIAttendeeCount());
                }
            }
        });
        // Avatar and sign views exist only in some item layouts, so both are null-checked. When
        // the sign view is present, it is always cleared and hidden.
        if(holder.mAvatar != null){
            ImageLoader.getInstance().displayImage(rritem.data.getSAvatarUrl(), holder.mAvatar, OPTIONS_AVADAR);

        }
        if(holder.mSign != null){
            holder.mSign.setText("");
            holder.mSign.setVisibility(View.GONE);
        }

    }

    /**
     * Fills a row of up to four anchor slots. A null slot becomes INVISIBLE and keeps its space,
     * so the remaining anchors stay in their columns. A click opens the anchor's live room through
     * the weak context.
     */
    public static void bindSearchResultAnchor(int pos, final SearchAnchorLine line,  final ViewHolderContainer.SearchAnchorHolder holder){
        if(line.anchor_0== null){
            holder.mAnchor_0.setVisibility(View.INVISIBLE);
        }else {
            holder.mAnchor_0.setVisibility(View.VISIBLE);
            setSearchAnchorLine(line.anchor_0, holder.mAnchorItem_0);
            holder.mAnchor_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null){
                        StartActivity.goLiveRoom(gContext.get(), line.anchor_0.getLRoomId(), line.anchor_0.getLAUid(), line.anchor_0.getSNick(), line.anchor_0.getLAttendeeCount());
                    }
                }
            });

        }
        if(line.anchor_1 == null){
            holder.mAnchor_1.setVisibility(View.INVISIBLE);

        }else{
            holder.mAnchor_1.setVisibility(View.VISIBLE);
            setSearchAnchorLine(line.anchor_1, holder.mAnchorItem_1);
            holder.mAnchor_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null) {
                        if( gContext.get()!= null) {
                            StartActivity.goLiveRoom(gContext.get(), line.anchor_1.getLRoomId(), line.anchor_1.getLAUid(), line.anchor_1.getSNick(), line.anchor_1.getLAttendeeCount());
                        }

                    }
                }
            });
        }
        if(line.anchor_2 == null){
            holder.mAnchor_2.setVisibility(View.INVISIBLE);

        }else{
            holder.mAnchor_2.setVisibility(View.VISIBLE);
            setSearchAnchorLine(line.anchor_2, holder.mAnchorItem_2);
            holder.mAnchor_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null) {
                        if( gContext.get()!= null) {
                            StartActivity.goLiveRoom(gContext.get(), line.anchor_2.getLRoomId(), line.anchor_2.getLAUid(), line.anchor_2.getSNick(), line.anchor_2.getLAttendeeCount());
                        }

                    }
                }
            });
        }
        if(line.anchor_3 == null){
            holder.mAnchor_3.setVisibility(View.INVISIBLE);

        }else{
            holder.mAnchor_3.setVisibility(View.VISIBLE);
            setSearchAnchorLine(line.anchor_3, holder.mAnchorItem_3);
            holder.mAnchor_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null) {
                        if( gContext.get()!= null) {
                            StartActivity.goLiveRoom(gContext.get(), line.anchor_3.getLRoomId(), line.anchor_3.getLAUid(), line.anchor_3.getSNick(), line.anchor_3.getLAttendeeCount());
                        }

                    }
                }
            });
        }

    }
    /**
     * One search-result row holding up to four anchors. Empty slots are left null.
     */
    public static class SearchAnchorLine {
        public SearchAnchorInfo anchor_0;
        public SearchAnchorInfo anchor_1;
        public SearchAnchorInfo anchor_2;
        public SearchAnchorInfo anchor_3;
    }

    /**
     * One search-result row holding up to four games. Empty slots are left null.
     */
    public static class SearchGameLine{
        public SearchGameInfo game_0;
        public SearchGameInfo game_1;
        public SearchGameInfo game_2;
        public SearchGameInfo game_3;
    }

    /**
     * Hides the name when the nick is empty and shows the live badge only when bLive is set. It
     * then loads a circular avatar.
     */
    private static void setSearchAnchorLine(final SearchAnchorInfo info, final ViewHolderContainer.SearchAnchorItem uiitem){
        if(TextUtils.isEmpty(info.sNick)){
            uiitem.anchor_name.setVisibility(View.GONE);
        }else {
            uiitem.anchor_name.setVisibility(View.VISIBLE);
            uiitem.anchor_name.setText(info.getSNick());
        }

        if(info.bLive){
            uiitem.anchor_living.setVisibility(View.VISIBLE);
        }else {
            uiitem.anchor_living.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(info.getSAvatarUrl(),uiitem.anchor_img, ViewHolderBinder.OPTIONS_CIRCLE_ANCHOR);
        uiitem.anchor_name.setText(info.getSNick());
    }

    /**
     * Fills a row of up to four game slots, following the same null-slot rule as the anchor row. A
     * click opens the game's page using its id and name.
     */
    public static void bindSearchGameAnchor(int pos, final SearchGameLine line,  final ViewHolderContainer.SearchGamerHolder holder){
        if(line.game_0== null){
            holder.mGame_0.setVisibility(View.INVISIBLE);
        }else {
            holder.mGame_0.setVisibility(View.VISIBLE);
            setSearchGameLine(line.game_0, holder.mGameItem_0);
            holder.mGame_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null){
                        StartActivity.startLiveGameActivity(gContext.get(),line.game_0.getIGameId(),line.game_0.getSGameName());
                    }
                }
            });

        }
        if(line.game_1 == null){
            holder.mGame_1.setVisibility(View.INVISIBLE);

        }else{
            holder.mGame_1.setVisibility(View.VISIBLE);
            setSearchGameLine(line.game_1, holder.mGameItem_1);
            holder.mGame_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null) {
                        StartActivity.startLiveGameActivity(gContext.get(), line.game_1.getIGameId(), line.game_1.getSGameName());
                    }
                }
            });
        }
        if(line.game_2 == null){
            holder.mGame_2.setVisibility(View.INVISIBLE);

        }else{
            holder.mGame_2.setVisibility(View.VISIBLE);
            setSearchGameLine(line.game_2, holder.mGameItem_2);
            holder.mGame_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null) {
                        StartActivity.startLiveGameActivity(gContext.get(),line.game_2.getIGameId(),line.game_2.getSGameName());
                    }
                }
            });
        }
        if(line.game_3 == null){
            holder.mGame_3.setVisibility(View.INVISIBLE);

        }else{
            holder.mGame_3.setVisibility(View.VISIBLE);
            setSearchGameLine(line.game_3, holder.mGameItem_3);
            holder.mGame_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( gContext.get()!= null) {
                        StartActivity.startLiveGameActivity(gContext.get(), line.game_3.getIGameId(), line.game_3.getSGameName());
                    }
                }
            });
        }

    }
    /**
     * An empty name is made INVISIBLE rather than GONE, so cells with and without names keep the
     * same height. The icon uses the square options.
     */
    private static void setSearchGameLine(final SearchGameInfo info, final ViewHolderContainer.SearchGameItem uiitem){
        if(TextUtils.isEmpty(info.getSGameName())){
            uiitem.name.setVisibility(View.INVISIBLE);
        }else {
            uiitem.name.setVisibility(View.VISIBLE);
            uiitem.name.setText(info.getSGameName());
        }


        ImageLoader.getInstance().displayImage(info.getSImgUrl(), uiitem.image, OPTIONS_NORMAL_GAME_ICON);
    }

    public static class TempBanner{
        /**
         * Starts as an empty list, so callers can add activities without a null check.
         */
        public ArrayList<RecActivity> recActivityList = new ArrayList<>();
    }

    public static void bindViewHolderSearchItem(){

    }

    /**
     * Does nothing unless both holder and info are non-null. The controller is not checked and
     * must be non-null. One listener instance is shared by the holder's clickable layout and the
     * controller, so either one opens the search page.
     */
    public static void bindViewHolderSearchItem(final Activity activity, final ViewHolderContainer.SearchItemViewHolder holder, final SearchInfo info, final ListViewSearchController mSearchLayoutController) {
        if (holder != null && info != null) {
            String content = info.getSearchContent();
            holder.mSearchContent.setText(content);
            mSearchLayoutController.setSearchText(content);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StartActivity.goSearch(activity);
                    L.debug("MasterTv", "TODO -- start search page");
                }
            };
            holder.mSearchClickableLinearLayout.setOnClickListener(onClickListener);
            mSearchLayoutController.setOnClickListener(onClickListener);
        }
    }

    /**
     * When isAll is false, shows the more button and attaches the caller's listener. Otherwise the
     * button is hidden and any listener set earlier stays attached.
     */
    public static void bindSearchResultlabel(SearchResultActivity.SearchTitle info, ViewHolderContainer.SearchLabelHolder holer, View.OnClickListener onclick){
        holer.label.setText(info.title);
        if(!info.isAll){
            holer.more.setVisibility(View.VISIBLE);
            holer.more.setOnClickListener(onclick);
        }else {
            holer.more.setVisibility(View.GONE);

        }

    }
}

/*
 * Shows the live room's anchor panel: avatar, nick and a bulletin rendered as a scrollable list of
 * titled sections, each with an optional link and image. When the view is created, an empty-state
 * placeholder goes into the content area first, then the current value of
 * TvProperties.liveRoomInfo is rendered. The slot method bound to the liveRoomInfo mark re-reads
 * that same property and goes through the same rendering path. Rendering runs on the UI thread.
 * The bulletin string is parsed as JSON into AnchorDesc items, and showLiveDesc swaps the
 * placeholder for the sections. The report button only sends a ReportLiveRoom event.
 */
package tv.master.module.room.tab.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.util.ArrayList;

import tv.master.R;
import tv.master.base.MBaseFragment;
import tv.master.biz.TvProperties;
import tv.master.webview.MasterWebActivity;
import tv.master.jce.GetRoomInitDataRsp;
import tv.master.module.room.player.PlayerInterface;
import tv.master.ui.RelativeLayoutPageStateView;
import tv.master.util.GsonUtil;
import tv.master.util.DensityUtil;

public class TabPresenterFragment extends MBaseFragment implements View.OnClickListener {
    public static final String TAG = "TabPresenterFragment";
    /**
     * Holds either the empty-state placeholder or, once sections are rendered, a single
     * ScrollView; showLiveDesc clears it before adding anything.
     */
    private RelativeLayoutPageStateView rlayoutContent;

    private TextView textAnchorTitle;

    private ImageView imgAnchorIcon;
    private ImageView btnReport;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tab_presenter, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textAnchorTitle = (TextView) view.findViewById(R.id.text_anchor_title);
        imgAnchorIcon = (ImageView) view.findViewById(R.id.img_anchor_icon);
        btnReport = (ImageView) view.findViewById(R.id.btn_report);
        rlayoutContent = (RelativeLayoutPageStateView) view.findViewById(R.id.rlayout_content);
        // onClick tells the report button apart by reference comparison, so this fragment can
        // serve as listener for other views too.
        btnReport.setOnClickListener(this);

        // The placeholder goes in first and stays whenever room info is null, the bulletin is
        // empty, or parsing yields no items.
        showEmptyAnchorDesc();

        // Reads the property directly so data that already exists is shown without waiting for the
        // slot to be called.
        GetRoomInitDataRsp roomInfoRsp = TvProperties.liveRoomInfo.get();
        setAnchorInfo(roomInfoRsp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Called through the liveRoomInfo mark; the PropertySet argument is ignored and the property
     * is read again. The call below resolves to the private overload taking GetRoomInitDataRsp, so
     * it does not recurse.
     */
    @IASlot(mark = "liveRoomInfo")
    public void setAnchorInfo(PropertySet<GetRoomInitDataRsp> set){
        GetRoomInitDataRsp roomInfoRsp = TvProperties.liveRoomInfo.get();
        setAnchorInfo(roomInfoRsp);
    }

    @Override
    public void onClick(View v) {
        if (v == btnReport) {
            ArkUtils.send(new PlayerInterface.ReportLiveRoom());
        }
    }

    /**
     * A null response does nothing. Otherwise all view updates are posted with runOnUiThread,
     * which runs the block at once when the caller is already on the UI thread.
     */
    private void setAnchorInfo(final GetRoomInitDataRsp anchorInfo) {
        if (anchorInfo != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // One placeholder icon covers loading, an empty avatar URI and failure;
                    // RGB_565 uses 2 bytes per pixel instead of the 4 that ARGB_8888 needs.
                    ImageLoader.getInstance().displayImage(anchorInfo.sAvatar, imgAnchorIcon, new DisplayImageOptions.Builder()
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .showImageOnLoading(R.drawable.icon_personal_unlogin)
                            .showImageForEmptyUri(R.drawable.icon_personal_unlogin)
                            .showImageOnFail(R.drawable.icon_personal_unlogin)
                            .build());
                    textAnchorTitle.setText(anchorInfo.sNick);
                    // The bulletin is a JSON array whose objects Gson maps by field name onto
                    // AnchorDesc (title, url, id, image, info). A null or empty string skips
                    // parsing and leaves the placeholder.
                    String content = anchorInfo.tBulletin.sBulletinInfo;
                    if(!StringUtils.isNullOrEmpty(content)){
                        // The parse result goes straight to showLiveDesc, which returns early on a
                        // null or empty list.
                        ArrayList<AnchorDesc> list = (ArrayList<AnchorDesc>)GsonUtil.parseElement(content,new TypeToken<ArrayList<AnchorDesc>>(){}.getType());

                        showLiveDesc(list);
                    }
                }
            });
        }
    }

    /**
     * Returns without touching the views when the fragment has no activity or the list is null or
     * empty, so the placeholder survives. Otherwise it rebuilds the whole content area from the
     * list.
     */
    private void showLiveDesc(ArrayList<AnchorDesc> list){
        final Activity attchActivity = getActivity();
        if (attchActivity == null || list == null || list.size() <= 0){
            return;
        }
        // Removing every child drops the placeholder and any earlier render, so a repeat call
        // replaces the sections instead of stacking them.
        rlayoutContent.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(attchActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView accepts only one direct child, so the sections are added to a vertical
        // LinearLayout inside it.
        ScrollView scrollView = new ScrollView(attchActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        scrollView.addView(linearLayout);
        rlayoutContent.addView(scrollView, params);

        // Each section, the first included, is preceded by a spacer 20 raw pixels tall; this is a
        // pixel value, not dp.
        LinearLayout.LayoutParams dividingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 20);
        LayoutInflater inflater = LayoutInflater.from(attchActivity);
        for (final AnchorDesc desc : list) {
            View dividingView = new View(attchActivity);
            linearLayout.addView(dividingView, dividingParams);
            // The code relies on the live_desc layout being a LinearLayout whose children are
            // title TextView at index 0, ImageView at 1 and description TextView at 2. Reordering
            // that layout breaks the getChildAt casts.
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.live_desc, null);
            linearLayout.addView(view);
            TextView textTitle = (TextView) view.getChildAt(0);
            textTitle.setText(desc.title);
            // Only sections with a url get the button background, the trailing arrow icon and a
            // click handler; the others are plain text.
            if(!StringUtils.isNullOrEmpty(desc.url)){
                textTitle.setBackgroundResource(R.drawable.master_state_button_setting);
                Drawable drawable = attchActivity.getResources().getDrawable(R.drawable.icon_homepage_more_normal);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its intrinsic minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textTitle.setCompoundDrawables(null, null, drawable, null);
                textTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the in-app web page, with the section title as the page title and
                        // the url under the extra keys that activity reads.
                        Intent intent = new Intent(attchActivity,MasterWebActivity.class);
                        intent.putExtra("master_tv_web_title", desc.title);
                        intent.putExtra("master_tv_web_url", desc.url);
                        startActivity(intent);
                    }
                });
            }

            // Without an image URL, the ImageView keeps whatever its layout defines.
            if(!StringUtils.isNullOrEmpty(desc.image)){
                final ImageView imageView = (ImageView) view.getChildAt(1);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                ImageLoader.getInstance().displayImage(desc.image, imageView, new DisplayImageOptions.Builder()
                                .bitmapConfig(Bitmap.Config.RGB_565)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build(), new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    // Resizes the ImageView to the screen width minus its horizontal margins and
                    // keeps the bitmap's aspect ratio. Example: screen 1080, margins 20 and 20
                    // give 1040; a 520x300 bitmap gives ratio 2.0, so the view becomes 1040x600.
                    // Skips the resize if the fragment was detached while loading.
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Activity attachActivity = getActivity();
                        if (loadedImage == null || attachActivity == null){
                            return;
                        }
                        LinearLayout.LayoutParams llayoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                        double width = loadedImage.getWidth();

                        // Uses the full screen width, not the parent's measured width, so any
                        // padding on parent containers is not subtracted.
                        double deviceWidth = DensityUtil.getScreenWidth(attachActivity) - llayoutParams.rightMargin - llayoutParams.leftMargin;
                        double diffdp = deviceWidth / width;
                        double height = loadedImage.getHeight() * diffdp;
                        L.debug("anchor.tab","image width: " + loadedImage.getWidth() + " ;height: " + loadedImage.getHeight());
                        L.debug("anchor.tab","view width: " + deviceWidth + " ;height: " + height);
                        // The casts truncate, so 599.6 becomes 599.
                        llayoutParams.width = (int)deviceWidth;
                        llayoutParams.height = (int)height;
                        // view is the listener parameter, the ImageView the loader displayed into,
                        // so this is the same view as imageView.
                        view.setLayoutParams(llayoutParams);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
            }
            TextView textDesc = (TextView) view.getChildAt(2);
            textDesc.setText(desc.info);
        }
    }

    /**
     * Shows the centered empty-state icon and text 50dp below the top of the content area;
     * showLiveDesc removes it with removeAllViews.
     */
    private void showEmptyAnchorDesc(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int)BaseApp.gContext.getResources().getDimension(R.dimen.dp50);

        rlayoutContent.showCommonState(
                RelativeLayoutPageStateView.StateConfig.newBuilder()
                        .setText(BaseApp.gContext.getString(R.string.live_empty_desc))
                        .setTextColor(R.color.color_999999)
                        .setIcon(R.drawable.icon_live_type_default)
                        .setLayoutParams(params)
                        .build());
    }

    /**
     * Target type for the bulletin JSON; Gson fills the fields by name, and Serializable allows
     * instances to be put in a Bundle or Intent.
     */
    static public class AnchorDesc implements Serializable {
        public String title;
        public String url;
        public int id;
        public String image;
        public String info;
    }
}

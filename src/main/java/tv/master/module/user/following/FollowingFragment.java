/*
 * Shows the logged-in user's followed live rooms as a paged, pull-to-refresh list, where each
 * room's push notice can be toggled and an edit mode allows unfollowing. Connectivity events
 * registered in onStart start the first load: when connected and logged in with no rows yet,
 * requestData fetches page 0, and when logged out, reset drops all list state and a login prompt
 * takes over the content area. Each response is appended to the shared datas list, and
 * showRecyclerView builds the refresh frame and ItemAdapter once, then gives the adapter that same
 * list object. Row buttons go from ViewItemHolder through ItemAdapter to this fragment's
 * RecyclerViewClickListener methods, which call the unsubscribe and push-flag services and update
 * rows when those succeed.
 */
package tv.master.module.user.following;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.taf.jce.JceStruct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.jce.GetSubscribeRoomListByUserReq;
import tv.master.jce.GetSubscribeRoomListByUserRsp;
import tv.master.jce.SetPushFlagReq;
import tv.master.jce.SubscribeRoomInfo;
import tv.master.jce.SubscribeTopicKey;
import tv.master.jce.UnsubscribeReq;
import tv.master.module.room.LiveRoomActivity;
import tv.master.module.room.subscribe.SubscribeInterface;
import tv.master.ui.CircleImageView;
import tv.master.ui.LoadMoreAdapter;
import tv.master.ui.PullToRefresh.TvPullToRefreshHeader;
import tv.master.ui.RelativeLayoutPageStateView;
import tv.master.ui.dialog.NiftyDialogBuilder;
import tv.master.user.login.LoginActivity;
import tv.master.utils.DateUtil;
import tv.master.utils.NoticeUtil;
import tv.master.common.ToastUtils;
import tv.master.utils.network.ConnectionBuddy;
import tv.master.utils.network.ConnectivityChangeListener;
import tv.master.utils.network.ConnectivityEvent;
import tv.master.utils.network.ConnectivityState;
import tv.master.wup.MasterUI;

/**
 * Acts as the click listener for the adapter's rows; swaps the content area between loading,
 * error, login, empty and list states.
 */
public class FollowingFragment extends Fragment implements RecyclerViewClickListener {

    public static final String TAG = "FollowingFragment";
    /**
     * Zero-based page last requested. It is set back to 0 for a fresh load, and requestData clears
     * datas only when it is 0.
     */
    private int pageIndex = 0;
    /**
     * The iPageSize from the latest response, used by load-more to decide whether another page
     * exists; 0 stops load-more entirely.
     */
    private int pageTotalSize = 0;
    /**
     * Rows gathered across all loaded pages. After ItemAdapter.addAll the adapter holds this same
     * list, so removing a row through the adapter also shrinks this one.
     */
    private ArrayList<SubscribeRoomInfo> datas = new ArrayList<SubscribeRoomInfo>();
    private LinearLayout llayoutView;
    private RelativeLayoutPageStateView rLayoutContent;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Null until showRecyclerView builds it; reset and showEmptyView set it back to null so the
     * next non-empty load builds a new list.
     */
    private ItemAdapter mAdapter;
    /**
     * Its tag, "Unedited" or "Edited", records whether rows show the delete button instead of the
     * notice button.
     */
    private ImageView btnFollowingSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept because the notification banner is later inserted into it and removed
        // from it.
        llayoutView = (LinearLayout) inflater.inflate(R.layout.fragment_following, null);
        return llayoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rLayoutContent = (RelativeLayoutPageStateView) view.findViewById(R.id.rlayout_content);
        btnFollowingSetting = (ImageView) view.findViewById(R.id.btn_following_setting);
        btnFollowingSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is entered only when the adapter exists and has rows; every tag other
                // than "Unedited" leaves edit mode.
                String tag = (String) btnFollowingSetting.getTag();
                if ("Unedited".equals(tag)) {
                    if (mAdapter != null && mAdapter.getItemCount() > 0) {
                        btnFollowingSetting.setTag("Edited");
                        btnFollowingSetting.setImageResource(R.drawable.following_setting_edit_selector);
                        mAdapter.setEdit(true);
                    }
                } else {
                    resetEditeImageView(true);
                    mAdapter.setEdit(false);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so connectivity changes are handled only
        // while the fragment is started.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, new ConnectivityChangeListener() {
            @Override
            public void onConnectionChange(ConnectivityEvent event) {
                if (ConnectivityState.CONNECTED == event.getState()) {// 有网
                    if (MasterTv.isLogined()) {
                        // Loads only when nothing is shown yet, so a reconnect does not reload a
                        // list that already has rows.
                        if (datas.size() == 0) {
                            rLayoutContent.showLoading(null);
                            pageIndex = 0;
                            requestData();
                        }
                    } else {
                        // A logged-out user gets no list: paging state and adapter are dropped and
                        // the login prompt replaces the content.
                        reset();
                        showLoginView();
                    }

                } else if (ConnectivityState.DISCONNECTED == event.getState()) { //没网
                    if (MasterTv.isLogined()) {
                        // The network error replaces the content only when there is nothing to
                        // show; rows already loaded stay visible offline.
                        if (mAdapter == null || datas.size() == 0) {
                            rLayoutContent.showNetworkError(null);
                        }
                    } else {
                        reset();
                        showLoginView();
                    }

                }
            }

            @Override
            public void onConnectionTypeChange(ConnectivityEvent event) {
            }
        }, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the banner matches the current login state and notice
        // setting.
        detectNotificationSettingView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(final SubscribeRoomInfo subscribeInfo, final int position) {
        // Despite its name, this handles the delete button: it asks for confirmation, and the
        // button labelled yes sends the unsubscribe request while the other one only closes the
        // dialog.
        final NiftyDialogBuilder niftyDialog = new NiftyDialogBuilder(getActivity());
        niftyDialog
                .withMessage(BaseApp.gContext.getString(R.string.subscribe_cancel))
                .withButtonPostiveText(BaseApp.gContext.getString(R.string.btn_no))
                .setButtonPostiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niftyDialog.dismiss();
                    }
                })
                .withButtonNegetiveText(BaseApp.gContext.getString(R.string.btn_yes))
                .setButtonNegetiveClick(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                niftyDialog.dismiss();
                                UnsubscribeReq req = new UnsubscribeReq();
                                req.tId = WupHelper.getUserId();
                                // The topic key pairs type 3 with the room id as a string; the
                                // push-flag request builds the same key.
                                req.tTopicKey = new SubscribeTopicKey(3, "" + subscribeInfo.lRoomId);
                                new MasterUI.unsubscribeRoom(req) {
                                    @Override
                                    public void onResponse(JceStruct response, boolean fromCache) {
                                        if (mAdapter != null) {
                                            // The position is the one stored when the row was last
                                            // bound. Since the adapter's list is datas, the
                                            // removal is what lets the size check below see the
                                            // list become empty.
                                            mAdapter.removeItem(position);
                                            // Tells other listeners this room is no longer
                                            // subscribed.
                                            ArkUtils.send(new SubscribeInterface.SubscribeStateChangedEvent(subscribeInfo.lRoomId, false));
                                        }
                                        if(MasterTv.isLogined()) {
                                            // With the last row gone, the edit button is hidden
                                            // and the empty state replaces the list.
                                            if (datas.size() == 0) {
                                                btnFollowingSetting.setVisibility(View.GONE);
                                                showEmptyView();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(VolleyError error) {

                                    }
                                }.execute();
                            }
                        })
                .show();


    }

    /*取消提醒*/
    @Override
    public void onItemCancelNotification(final SubscribeRoomInfo subscribeInfo, final int position) {
        // Sends the opposite of the row's current flag: 0 asks for 1 and 1 asks for 0. Any other
        // value leaves the request's flag at its default and the row unchanged on success.
        SetPushFlagReq req = new SetPushFlagReq();
        req.tId = WupHelper.getUserId();
        if (subscribeInfo.iPushFlag == 0) {
            req.iPushFlag = 1;
        } else if (subscribeInfo.iPushFlag == 1) {
            req.iPushFlag = 0;
        }
        SubscribeTopicKey tTopicKey = new SubscribeTopicKey();
        tTopicKey.iType = 3;
        tTopicKey.sKey = subscribeInfo.lRoomId + "";
        req.tTopicKey = tTopicKey;
        new MasterUI.SetPushFlag(req) {
            @Override
            public void onResponse(JceStruct jceStruct, boolean fromCache) {
                super.onResponse(jceStruct, fromCache);
                // The local flag flips only after the server accepts, so a failed request leaves
                // the row as it was. For example, flag 0 sends 1, and on success the row becomes 1
                // and the "open" toast shows.
                if (subscribeInfo.iPushFlag == 0) {
                    subscribeInfo.iPushFlag = 1;
                    ToastUtils.showResource(R.string.following_notification_open);
                } else if (subscribeInfo.iPushFlag == 1) {
                    subscribeInfo.iPushFlag = 0;
                    ToastUtils.showResource(R.string.following_notification_close);
                }
                // Redraws only this row so its notice icon matches the new flag.
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
            }
        }.execute();
    }

    /**
     * Supplies the list rows through the onCreateViewHolder2, getItemCount2 and onBindViewHolder2
     * overrides, and carries the shared edit flag for every row.
     */
    static class ItemAdapter extends LoadMoreAdapter {
        private Context context;
        private RecyclerViewClickListener mRecyclerClickListener;
        private LayoutInflater layoutInflater;
        /**
         * When true, every bound row hides the notice button and shows the delete button.
         */
        private boolean isEdit = false;
        private ArrayList<SubscribeRoomInfo> listData = new ArrayList<>();

        public void setRecyclerViewClickListener(RecyclerViewClickListener mListener) {
            mRecyclerClickListener = mListener;
        }

        public ItemAdapter(Context ctx) {
            context = ctx;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
            // Listeners are attached once per holder; they act on whichever row the holder was
            // last bound to.
            View view = layoutInflater.inflate(R.layout.following_item, null, false);
            ViewItemHolder holder = new ViewItemHolder(view);
            holder.setOnItemClickListener(new ViewItemHolder.OnItemClickListener() {
                @Override
                public void onItemClick(SubscribeRoomInfo subscribeinfo) {
                    Intent intent = new Intent(context, LiveRoomActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, a live room already in the task is brought
                    // forward with this intent instead of another copy being stacked above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("EXTRA_ROOM_ID", subscribeinfo.getLRoomId());
                    intent.putExtra("EXTRA_PRESENTER_UID", subscribeinfo.getLPid());
                    intent.putExtra("EXTRA_NICK_NAME", subscribeinfo.getSNick());
                    context.startActivity(intent);
                }
            });
            holder.setOnCancelNotifactionListener(new ViewItemHolder.OnItemCancelNotifactionListener() {
                @Override
                public void selectedListener(SubscribeRoomInfo subscribeInfo, int position) {
                    // Depends on setRecyclerViewClickListener having been called first;
                    // showRecyclerView does this before the adapter is attached.
                    mRecyclerClickListener.onItemCancelNotification(subscribeInfo, position);

                }
            });
            holder.setOnItemDeleteSubscribeListener(new ViewItemHolder.OnItemDeleteSubscribeListener() {
                @Override
                public void selectedListener(SubscribeRoomInfo subscribeInfo, int position) {
                    // The delete button is sent to the fragment's onItemClick, which shows the
                    // unfollow confirmation.
                    mRecyclerClickListener.onItemClick(subscribeInfo, position);

                }
            });
            return holder;
        }

        @Override
        public int getItemCount2() {
            return listData.size();
        }

        @Override
        public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
            ViewItemHolder viewHolder = (ViewItemHolder) holder;
            SubscribeRoomInfo roomInfo = listData.get(position);
            // Stores the row and its index in the holder so its click handlers report the right
            // item.
            viewHolder.bind(roomInfo, position);
            viewHolder.textLiveTitle.setText(roomInfo.sNick);
            // Loads the avatar with memory and disk caching, using RGB_565 bitmaps (2 bytes per
            // pixel instead of 4) and the default icon while loading, for an empty URL and on
            // failure.
            ImageLoader.getInstance().displayImage(roomInfo.sAvatar, viewHolder.imgIcon, new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.icon_personal_unlogin)
                    .showImageForEmptyUri(R.drawable.icon_personal_unlogin)
                    .showImageOnFail(R.drawable.icon_personal_unlogin).build());
            // A room that is not live shows how long ago it was last live; a live room shows the
            // live tag and its game name.
            if (roomInfo.iIsLiving == 0) {
                viewHolder.textLiveTag.setVisibility(View.GONE);
                viewHolder.textDesc.setText(DateUtil.lastLiveinterval(context, roomInfo.iLastLiveTimeDiff));
            } else if (roomInfo.iIsLiving == 1) {
                viewHolder.textLiveTag.setVisibility(View.VISIBLE);
                viewHolder.textDesc.setText(roomInfo.getSGameName());
            }
            // The icon shows the current push flag: 0 is the closed notice icon and 1 the open
            // one.
            if (roomInfo.iPushFlag == 0) {
                //取消提醒
                viewHolder.btnCancelNotice.setImageResource(R.drawable.livenotice_close);
            } else if (roomInfo.iPushFlag == 1) {
                //开启提醒
                viewHolder.btnCancelNotice.setImageResource(R.drawable.livenotice_open);
            }


            // Edit mode decides which single button each row shows: notice or delete.
            if (isEdit) {
                viewHolder.btnCancelNotice.setVisibility(View.GONE);
                viewHolder.btnDeleteFollowing.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btnCancelNotice.setVisibility(View.VISIBLE);
                viewHolder.btnDeleteFollowing.setVisibility(View.GONE);
            }
        }

        public void removeItem(int position) {
            final int size = listData.size();
            // Removes only when position is within 0 to size-1; an out-of-range position, such as
            // 5 in a 3-row list, changes nothing.
            for (int index = 0; index < size; index++) {
                if (index == position) {
                    listData.remove(position);
                    break;
                }
            }
            // A full refresh rebinds every row, so each holder's stored position matches again
            // after the rows below the removed one move up.
            notifyDataSetChanged();
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
            notifyDataSetChanged();
        }

        public void addAll(ArrayList<SubscribeRoomInfo> datas) {
            // Keeps the given list itself rather than copying it, so later edits to the fragment's
            // datas also show up here.
            listData = datas;
            notifyDataSetChanged();

        }

    }

    /**
     * Holds one row's views and sends clicks on the row, the notice button or the delete button to
     * whichever listener the adapter registered.
     */
    static class ViewItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SubscribeRoomInfo subscribeInfo;
        public CircleImageView imgIcon;
        public TextView textLiveTag;
        public TextView textLiveTitle;
        public TextView textDesc;
        public ImageView btnCancelNotice;
        public TextView btnDeleteFollowing;

        /**
         * Adapter index of the row at its last bind, passed back to the listeners on click.
         */
        private int position;
        /**
         * Kept so onClick can tell a tap on the whole row from a tap on its buttons.
         */
        public View itemView;

        public OnItemCancelNotifactionListener onItemCancelNotifacationListener;
        public OnItemDeleteSubscribeListener onItemDeleteSubscribeListener;
        public OnItemClickListener onItemClickListener;

        public ViewItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemView.setOnClickListener(this);
            imgIcon = (CircleImageView) itemView.findViewById(R.id.img_anchor_icon);
            textLiveTag = (TextView) itemView.findViewById(R.id.text_live_tag);
            textLiveTitle = (TextView) itemView.findViewById(R.id.text_title);
            textDesc = (TextView) itemView.findViewById(R.id.text_desc);
            btnCancelNotice = (ImageView) itemView.findViewById(R.id.btn_setting_live_notice);
            btnCancelNotice.setOnClickListener(this);
            btnDeleteFollowing = (TextView) itemView.findViewById(R.id.btn_delete_following);
            btnDeleteFollowing.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Decides by view identity; each of the three views has this holder as its click
            // listener.
            if (v == btnCancelNotice) {
                onItemCancelNotifacationListener.selectedListener(subscribeInfo, position);
            } else if (v == btnDeleteFollowing) {
                onItemDeleteSubscribeListener.selectedListener(subscribeInfo, position);

            } else if (v == itemView) {
                onItemClickListener.onItemClick(subscribeInfo);
            }
        }

        public void bind(SubscribeRoomInfo subscribe, int position) {
            this.subscribeInfo = subscribe;
            this.position = position;
        }

        public void setOnCancelNotifactionListener(OnItemCancelNotifactionListener mListener) {
            this.onItemCancelNotifacationListener = mListener;
        }

        public void setOnItemDeleteSubscribeListener(OnItemDeleteSubscribeListener mListener) {
            this.onItemDeleteSubscribeListener = mListener;
        }

        public void setOnItemClickListener(OnItemClickListener mListener) {
            this.onItemClickListener = mListener;
        }

        public interface OnItemCancelNotifactionListener {
            void selectedListener(SubscribeRoomInfo subscribeInfo, int position);
        }

        public interface OnItemDeleteSubscribeListener {
            void selectedListener(SubscribeRoomInfo subscribeInfo, int position);
        }

        public interface OnItemClickListener {
            void onItemClick(SubscribeRoomInfo subscribeInfo);
        }
    }


    /**
     * Puts the edit button back in its unedited look; passing false also hides it. reset passes
     * false, while the edit toggle and the empty view pass true.
     */
    private void resetEditeImageView(boolean setVisibility) {
        btnFollowingSetting.setTag("Unedited");
        btnFollowingSetting.setImageResource(R.drawable.following_setting_selector);
        if (setVisibility == false) {
            btnFollowingSetting.setVisibility(View.GONE);
        }
    }

    private void showNotificationSettingView() {
        // The banner is found by its tag, so it is added at most once however often onResume runs.
        final View view = llayoutView.findViewWithTag("SETTING_VIEW");
        if (view == null) {
            RelativeLayout rlayoutSetting = new RelativeLayout(getActivity());
            rlayoutSetting.setTag("SETTING_VIEW");
            rlayoutSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the banner opens the notice-setting screen.
                    StartActivity.goMyNewsPromptSetting(getActivity());
                }
            });
            TextView textView = new TextView(getActivity());
            textView.setText(BaseApp.gContext.getString(R.string.following_notification_tip));
            textView.setTextColor(BaseApp.gContext.getResources().getColor(R.color.color_999999));
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            Drawable drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.icon_homepage_more_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//自适应图片的比例
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding((int) BaseApp.gContext.getResources().getDimension(R.dimen.dp2));
            textView.setBackgroundResource(R.color.color_f4f4f4);

            RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlayoutSetting.addView(textView, textViewParams);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp35));
            // Inserted at index 1, directly after the root's first child, with a height of dp35.
            llayoutView.addView(rlayoutSetting, 1, params);
        }
    }

    private void detectNotificationSettingView() {
        // The banner shows only for a logged-in user whose notices are off; in all other cases it
        // is removed.
        if (MasterTv.isLogined()) {
            boolean setting = NoticeUtil.isNoticeOpened();
            if (setting) {
                removeNotificationSettingView();
            } else {
                showNotificationSettingView();
            }
        } else {
            removeNotificationSettingView();
        }

    }

    private void removeNotificationSettingView() {
        // Removes nothing when no banner is present, so it can be called again safely.
        View view = llayoutView.findViewWithTag("SETTING_VIEW");
        if (view != null) {
            llayoutView.removeView(view);
        }
    }

    public FollowingFragment() {
        super();
    }

    /**
     * Clears paging and rows and drops the adapter and refresh-frame references, so the next
     * showRecyclerView builds fresh views. It does not clear the content area; showLoginView does
     * that.
     */
    private void reset() {
        pageIndex = 0;
        pageTotalSize = 0;
        datas.clear();
        this.mAdapter = null;
        this.ptrClassicFrameLayout = null;
        resetEditeImageView(false);
    }

    private void requestData() {
        GetSubscribeRoomListByUserReq req = new GetSubscribeRoomListByUserReq();
        req.tId = WupHelper.getUserId();
        req.iPageIdx = pageIndex;
        // The page size of 10 matches the divisor used by the load-more check.
        req.iPageSize = 10;

        req.setSLangShortName(MasterTv.getLanguage());
        new MasterUI.getSubscribeRoomListByUser(req) {
            @Override
            public void onResponse(GetSubscribeRoomListByUserRsp response, boolean fromCache) {

                // Stops the pull header both after a pull-to-refresh and after a load-more
                // request.
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
                pageTotalSize = response.iPageSize;
                // A page-0 response replaces everything; later pages only append.
                if (pageIndex == 0) {
                    rLayoutContent.hideLoading();
                    datas.clear();
                }

                ArrayList<SubscribeRoomInfo> listData = response.getVSubscribeRoomInfo();
                if (listData != null && listData.size() > 0) {
                    datas.addAll(listData);
                }
                // An empty later page leaves the current list as it is; only an empty first page
                // shows the empty state.
                if (datas.size() > 0) {
                    btnFollowingSetting.setVisibility(View.VISIBLE);
                    showRecyclerView();
                } else {
                    if (pageIndex == 0) {
                        showEmptyView();
                        btnFollowingSetting.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // On failure only the refresh indicator is stopped; the rows and paging state stay
                // as they were.
                if (ptrClassicFrameLayout != null) {
                    ptrClassicFrameLayout.refreshComplete();
                }
            }
        }.execute();

    }

    /**
     * Builds the list only when there is no refresh frame yet and the fragment is attached;
     * otherwise it just hands datas to the existing adapter.
     */
    private void showRecyclerView() {
        Activity attchActivity = getActivity();
        if (ptrClassicFrameLayout == null && attchActivity != null) {
            rLayoutContent.clearViews();
            ptrClassicFrameLayout = (PtrClassicFrameLayout) LayoutInflater.from(attchActivity).inflate(R.layout.common_recyclerview, null);
            final PtrClassicFrameLayout mPreFrameLayout = (PtrClassicFrameLayout) ptrClassicFrameLayout.findViewById(R.id.pull_to_refresh_frame);
            final RecyclerView recyclerView = (RecyclerView) ptrClassicFrameLayout.findViewById(R.id.recycler_list);
            /* 创建一个下拉刷新的Header*/
            final TvPullToRefreshHeader header = new TvPullToRefreshHeader(attchActivity);
           /* 禁止横向滑动模式*/
            mPreFrameLayout.disableWhenHorizontalMove(true);
           /* 设置刷新的header*/
            mPreFrameLayout.setHeaderView(header);
            mPreFrameLayout.addPtrUIHandler(header);
          /* 下拉刷新触发型*/
            mPreFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(final PtrFrameLayout frame) {
                    pageIndex = 0;
                    requestData();
                }

                @Override
                public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                    // Pull-to-refresh starts only when the recycler view cannot scroll any further
                    // up.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(attchActivity, LinearLayoutManager.VERTICAL, false));
            mAdapter = new ItemAdapter(attchActivity);
            mAdapter.setRecyclerViewClickListener(this);
            // With auto load-more on, the listener below requests the next page.
            mAdapter.setAutoLoadMore(true);
            mAdapter.setOnLoadMoreLister(new LoadMoreAdapter.OnLoadMoreLister() {
                @Override
                public void onLoadMore() {
                    // pageTotalSize is read as a total item count split into pages of 10. With 25,
                    // totalPage is 2: pageIndex steps from 0 to 1 normally, and the remainder 5
                    // allows one more step, to 2. With 20, the remainder is 0, so stepping
                    // stops once pageIndex reaches 1. With 0, nothing loads.
                    if (pageTotalSize != 0) {
                        int totalPage = pageTotalSize / 10;
                        if (totalPage > pageIndex + 1) {
                            pageIndex++;
                            requestData();
                        } else {
                            if (pageTotalSize % 10 != 0 && totalPage == pageIndex + 1) {
                                pageIndex++;
                                requestData();
                            }
                        }
                    }
                }
            });
            // Attaching the adapter and adding the frame to the content area come last, after the
            // refresh handler and listeners are all in place.
            recyclerView.setAdapter(mAdapter);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rLayoutContent.addView(ptrClassicFrameLayout, params);
        }
        if (mAdapter != null) {
            // Skipped when no adapter exists, which happens when the fragment had no activity at
            // build time.
            mAdapter.addAll(datas);
        }
    }

    /**
     * Replaces the content with a prompt and a login button that opens the login screen.
     */
    private void showLoginView() {
        rLayoutContent.clearViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp38)
        );
        params.topMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp17);
        rLayoutContent.showCommonState(RelativeLayoutPageStateView.StateConfig.newBuilder()
                .setIcon(R.drawable.icon_live_type_default)
                .setText(BaseApp.gContext.getResources().getString(R.string.following_unlogin))
                .setTextColor(R.color.color_999999)
                .setRetryVisibility(0)
                .setRetryText(BaseApp.gContext.getString(R.string.login_now))
                .setRetryTextColor(R.color.state_following_login_btn_text)
                .setRetryBackground(R.drawable.background_selector_login)
                .setLayoutParams(params)
                .setClickListener(new RelativeLayoutPageStateView.ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                })
                .build());
    }

    /**
     * Also drops the refresh frame and adapter, so the next non-empty response builds the list
     * again inside the cleared content area.
     */
    public void showEmptyView() {

        resetEditeImageView(true);
        rLayoutContent.clearViews();
        ptrClassicFrameLayout = null;
        mAdapter = null;
        rLayoutContent.showEmpty(
                RelativeLayoutPageStateView.StateConfig.newBuilder()
                        .setIcon(R.drawable.icon_live_type_default)
                        .setText(BaseApp.gContext.getResources().getString(R.string.comm_empty))
                        .build());
    }

}

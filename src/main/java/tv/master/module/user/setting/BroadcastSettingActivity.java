/*
 * Edits the OBS broadcast settings of one live room: it shows the room id, the push address and
 * secret key, and the room's title and game. onCreate reads the room id from the intent and starts
 * two independent requests, one for the address and key and one for the current title and game.
 * Tapping the title or game row overlays an editor on rlayoutContainer. Confirming a change stores
 * it in liveTitle or liveGameId and calls updateLiveInfo, which always sends both values together.
 * liveGameId is static so the static AdapterTypeList can mark the current game.
 */
package tv.master.module.user.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

import tv.master.R;
import tv.master.base.NetConstant;
import tv.master.biz.MasterTv;
import tv.master.biz.WupHelper;
import tv.master.common.base.BaseActivity;
import tv.master.webview.MasterWebActivity;
import tv.master.common.ToastUtils;
import tv.master.jce.ChangeLiveRoomInfoReq;
import tv.master.jce.GameInfo;
import tv.master.jce.GetLiveRoomInfoReq;
import tv.master.jce.GetLiveRoomInfoRsp;
import tv.master.jce.LiveAddrReq;
import tv.master.jce.LiveAddrRsp;
import tv.master.jce.QueryGameListReq;
import tv.master.jce.QueryGameListRsp;
import tv.master.living.LivingSettingConfig;
import tv.master.living.event.LivingRoomEvent;
import tv.master.living.liveroom.AnchorLiveRoomInterface;
import tv.master.utils.RecyclerArrayAdapter;
import tv.master.utils.RecyclerItemClickListener;
import tv.master.wup.MasterUI;

/**
 * OBS直播设置
 */

public class BroadcastSettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlayoutContainer;
    private TextView inputRoomId;
    private EditText inputObsAddress;
    private EditText inputObsCode;
    private TextView inputLiveTitle;
    private TextView inputLiveType;
    private Button btnResetCode;
    private Button btnCopyCode;
    private TextView btnLiveHelp;

    private RelativeLayout rlayoutLiveTitle;
    private RelativeLayout rlayoutLiveType;

    private String liveTitle;
    /**
     * Static, so it is shared by every instance and readable from AdapterTypeList. It holds the
     * intent value first, then the server value, then the user's pick.
     */
    private static int liveGameId = -1;
    private long mRoomID = -1;

    private ArrayList<GameInfo> listLiveType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcastsetting);
        setmTitle(R.string.obs_setting_title);

        rlayoutContainer = (RelativeLayout) findViewById(R.id.rlayout_container);
        inputRoomId = (TextView) findViewById(R.id.input_roomid);
        inputObsAddress = (EditText) findViewById(R.id.input_obs_address);
        inputObsCode = (EditText) findViewById(R.id.input_obs_code);
        inputLiveTitle = (TextView) findViewById(R.id.input_live_title);
        inputLiveType = (TextView) findViewById(R.id.input_live_type);
        btnResetCode = (Button) findViewById(R.id.btn_reset_code);
        btnResetCode.setOnClickListener(this);
        btnCopyCode = (Button) findViewById(R.id.btn_copy_code);
        btnCopyCode.setOnClickListener(this);
        btnLiveHelp = (TextView) findViewById(R.id.btn_live_help);
        btnLiveHelp.setOnClickListener(this);

        rlayoutLiveTitle = (RelativeLayout) findViewById(R.id.rlayout_live_title);
        rlayoutLiveTitle.setOnClickListener(this);
        rlayoutLiveType = (RelativeLayout) findViewById(R.id.rlayout_live_type);
        rlayoutLiveType.setOnClickListener(this);

        Intent intent = getIntent();
        // A missing roomId extra gives 0, not the -1 field default, and that 0 is shown and sent
        // in every request.
        mRoomID = intent.getLongExtra("roomId", 0);
        // This is only a starting value; a successful room info response overwrites it.
        liveGameId = intent.getIntExtra("lastGameId", 0);
        inputRoomId.setText("" + mRoomID);
        // Passes 0 as the reset flag, while the reset button sends the same request with 1. The
        // two requests run in parallel and may answer in either order.
        getLiveDataInfo(0);
        getLiveRoomInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static to -1 when this screen is destroyed; a new instance sets it
        // again from its own intent.
        liveGameId = -1;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view reference with each stored control.
        if (v == rlayoutLiveTitle) {
            addLiveTitleView();
        } else if (v == rlayoutLiveType) {
            addLiveTypeView();
        } else if (v == btnResetCode) {
            getLiveDataInfo(1);
        } else if (v == btnCopyCode) {
            String liveAddress = inputObsAddress.getText().toString();
            String liveCode = inputObsCode.getText().toString();
            // Builds two lines, each made of a label, a full-width colon and a value: the address
            // on the first line and the code on the second.
            String copyContent = getString(R.string.obs_live_address) + "："
                    + liveAddress + "\n" + getString(R.string.obs_live_address) + "："
                    + liveCode;
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(copyContent);
            ToastUtils.showResource(R.string.obs_setting_copy);
        } else if (v == btnLiveHelp) {
            Intent intent = new Intent(this, MasterWebActivity.class);
            // Passes an empty title and the OBS help URL under the web screen's extra keys.
            intent.putExtra("master_tv_web_title", "");
            intent.putExtra("master_tv_web_url", NetConstant.OBS_HELP_URL);
            startActivity(intent);
        }
    }

    /**
     * 获取OBS直播码
     */
    private void getLiveDataInfo(int reset) {
        // The request carries the current user id, this room, live type 0 and the caller's reset
        // flag.
        LiveAddrReq liveAddrReq = new LiveAddrReq();
        liveAddrReq.setTId(WupHelper.getUserId());
        liveAddrReq.setLRoomId(mRoomID);
        liveAddrReq.setILiveType(0);
        liveAddrReq.setIReset(reset);

        new MasterUI.getLiveAddr(liveAddrReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                ToastUtils.showResource(R.string.obs_setting_info_fail);
            }

            @Override
            public void onResponse(int code, LiveAddrRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                // A null response is handled like a network error: a failure toast appears and the
                // fields keep their old values.
                if (response != null) {
                    inputObsCode.setText(response.sSecretKey);
                    inputObsAddress.setText(response.sAddr);
                } else {
                    ToastUtils.showResource(R.string.obs_setting_info_fail);
                }
                // dismissProgress runs on every response, whether or not it is null.
                dismissProgress();
            }
        }.execute();
    }

    /**
     * 获取房间信息
     */
    private void getLiveRoomInfo() {
        // The user's uid is taken from the same user id object that is passed as the first
        // argument.
        GetLiveRoomInfoReq liveRoomInfoReq = new GetLiveRoomInfoReq(WupHelper.getUserId(), mRoomID, WupHelper.getUserId().getLUid());
        new MasterUI.GetLiveRoomInfo(liveRoomInfoReq) {
            @Override
            public void onResponse(int code, GetLiveRoomInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                // The room info must be present. Its title and game id feed later updateLiveInfo
                // calls, so an edit made before this answer arrives sends the earlier values.
                if (response != null && response.getTRoomInfo() != null) {
                    liveTitle = response.getTRoomInfo().getSRoomName();
                    liveGameId = response.getTRoomInfo().getIGameId();
                    inputLiveTitle.setText(liveTitle);
                    inputLiveType.setText(response.getTRoomInfo().getSGameName());
                } else {
                    ToastUtils.showResource(R.string.obs_setting_info_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                ToastUtils.showResource(R.string.obs_setting_info_fail);
            }
        }.execute();
    }

    private void addLiveTitleView() {
        setmTitle(R.string.obs_setting_live_title);
        // Each call inflates a fresh editor and adds it on top of the settings. Its top margin
        // equals the top bar height so the header stays visible.
        final View view = LayoutInflater.from(this).inflate(R.layout.obs_setting_title, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = (int) BaseApp.gContext.getResources().getDimension(R.dimen.home_page_top_bar_height);
        rlayoutContainer.addView(view, params);

        final ImageView btnClear = (ImageView) view.findViewById(R.id.btn_clear);
        final EditText inputSettingTitle = (EditText) view.findViewById(R.id.input_setting_live_title);
        //弹出键盘
        inputSettingTitle.requestFocus();
        // The text is set before the watcher is added, so the watcher does not see the initial
        // title. The check below sets the clear button's visibility for it instead.
        inputSettingTitle.setText(liveTitle);
        inputSettingTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    btnClear.setVisibility(View.GONE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (!TextUtils.isEmpty(liveTitle)) {
            // Puts the cursor after the existing title.
            inputSettingTitle.setSelection(liveTitle.length());
            btnClear.setVisibility(View.VISIBLE);
        }
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides this button.
                inputSettingTitle.setText("");
            }
        });

        TextView btnSettingTitle = (TextView) view.findViewById(R.id.btn_setting_title);
        btnSettingTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(inputSettingTitle.getWindowToken(), 0);
                String title = inputSettingTitle.getText().toString();
                // An empty title is rejected with a toast and the editor stays open.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showResource(R.string.obs_setting_live_title_empty);
                } else {
                    // For a valid title: store and show it, remove the editor, restore the header
                    // title, then send the update with the current game id.
                    liveTitle = title;
                    inputLiveTitle.setText(liveTitle);
                    rlayoutContainer.removeView(view);
                    setmTitle(R.string.obs_setting_title);
                    updateLiveInfo();
                }
            }
        });
    }

    private void addLiveTypeView() {
        setmTitle(R.string.obs_setting_type_title);

        // The game list is fetched once and cached in listLiveType; later opens reuse it without a
        // request.
        if (listLiveType != null && listLiveType.size() > 0) {
            addLiveTypeRecyclerView(listLiveType);
        } else {
            QueryGameListReq queryReq = new QueryGameListReq();
            new MasterUI.QueryGameList(queryReq) {
                @Override
                public void onResponse(QueryGameListRsp result, boolean fromCache) {
                    super.onResponse(result, fromCache);
                    // If the query fails or returns no games, no list is added, although the
                    // header already shows the type title.
                    if (result != null) {
                        listLiveType = result.getVGameInfo();
                        if (listLiveType != null && listLiveType.size() > 0) {
                            addLiveTypeRecyclerView(listLiveType);
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    super.onError(error);
                }
            }.execute();
        }
    }

    private void addLiveTypeRecyclerView(final ArrayList<GameInfo> listType) {
        // Builds the picker in code: a vertical list with its own background, placed over the
        // settings 58dp from the top.
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new
                RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes listType, the same list the adapter is filled from,
                        // since both callers pass listLiveType.
                        GameInfo gameInfo = listType.get(position);
                        // Updating the static id also moves the mark in AdapterTypeList the next
                        // time a list is built.
                        liveGameId = gameInfo.iGameId;
                        inputLiveType.setText(gameInfo.getSFullName());
                        rlayoutContainer.removeView(recyclerView);
                        setmTitle(R.string.obs_setting_title);
                        updateLiveInfo();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        AdapterTypeList adapter = new AdapterTypeList(this);
        recyclerView.setAdapter(adapter);
        adapter.addAll(listLiveType, true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = (int) BaseApp.gContext.getResources().getDimension(R.dimen.dp58);
        rlayoutContainer.addView(recyclerView, params);
    }

    /**
     * Sends the title and game id together, so changing one resends the other's current value.
     * Before room info arrives, these are a null title and the intent's game id.
     */
    private void updateLiveInfo() {
        ChangeLiveRoomInfoReq req = new ChangeLiveRoomInfoReq();
        req.setTId(WupHelper.getUserId());
        req.setLRoomId(mRoomID);
        req.setIGameId(liveGameId);
        req.setSRoomName(liveTitle);

        new MasterUI.ChangeLiveRoomInfo(req) {
            @Override
            public void onResponse(int code, JceStruct result, boolean fromCache) {
                super.onResponse(code, result, fromCache);
                // Code 0 means the change was applied: the values are saved locally, then a living
                // info event and a room info query for this user are sent.
                if (code == 0) {
                    //更改成功
                    LivingSettingConfig.saveLivingTitle(liveTitle);
                    LivingSettingConfig.saveLivingType(liveGameId);
                    ArkUtils.send(new LivingRoomEvent.ServerLivingInfoChanged(liveTitle, liveGameId));
                    ArkUtils.send(new AnchorLiveRoomInterface.QueryLiveRoomInfo(MasterTv.getMyUid()));
                } else if (code == 114) {
                    ToastUtils.showResource(R.string.obs_setting_live_fail_114);
                } else if (code == 117) {
                    ToastUtils.showResource(R.string.obs_setting_live_fail_117);
                } else if(code == 116){
                    ToastUtils.showResource(R.string.obs_setting_live_fail_116);
                } else if(code == 121){
                    ToastUtils.showResource(R.string.obs_setting_live_fail_121);
                } else {
                    ToastUtils.showMessage(String.format(BaseApp.gContext.getString(R.string.obs_setting_live_fail_unknow), code));
                }

            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // A network error shows the generic update failure. The edited values stay in the
                // fields and in liveTitle and liveGameId.
                ToastUtils.showResource(R.string.obs_setting_live_fail);
            }
        }.execute();
    }

    /**
     * Holds the row's text_type view so binding does not look it up again.
     */
    private static class ViewHolderType extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolderType(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_type);
        }
    }

    /**
     * Static, so it reads the shared static liveGameId rather than activity fields.
     */
    private static class AdapterTypeList extends RecyclerArrayAdapter<GameInfo, ViewHolderType> {
        private Context context;
        private LayoutInflater layoutInflater;

        public AdapterTypeList(Context ctx) {
            context = ctx;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public BroadcastSettingActivity.ViewHolderType onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolderType(layoutInflater.inflate(R.layout.obs_setting_type, null));
        }

        @Override
        public void onBindViewHolder(BroadcastSettingActivity.ViewHolderType holder, int position) {
            GameInfo gameInfo = getItem(position);
            holder.textView.setText(gameInfo.getSFullName());
            // The row of the current game gets a right-side marker. Other rows are cleared, since
            // recycled holders may still carry it.
            if (gameInfo.getIGameId() == liveGameId) {
                Drawable drawable = BaseApp.gContext.getResources().getDrawable(R.drawable.following_setting_edited);
                // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum
                // size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.textView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

}

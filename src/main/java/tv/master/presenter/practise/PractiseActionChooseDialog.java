/*
 * Shows a dialog in which the user picks one training action, either from a grid of preset actions
 * loaded from the server for this lesson or from keyword search results, and then asks the server
 * to start a live training for it. The constructor builds the views and sends the preset request.
 * Each request goes through YaoGuoService with results delivered on the main thread, and its
 * Disposable is collected so that onDismiss can dispose all of them. The searching flag switches
 * between the preset grid and the search layout. It also decides which of the two selection
 * holders the confirm button sends and what cancel does. Each adapter keeps its own copy of the
 * selected position, which it uses to draw the check mark.
 */
package tv.master.presenter.practise;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.common.AppUtils;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.ActionSearchRsp;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.GetPresetActionsReq;
import tv.master.jce.YaoGuo.GetPresetActionsRsp;
import tv.master.jce.YaoGuo.LivingTrainingAction;
import tv.master.jce.YaoGuo.StartLivingTrainingReq;
import tv.master.jce.YaoGuo.StartLivingTrainingRsp;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.presenter.livingpractise.PractiseActionStatus;
import tv.master.ui.DimRoundedCornersTransformation;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * 开始训练对话框。动作训练，从预置体式库或者词条搜索选择动作
 */

public class PractiseActionChooseDialog extends PopMenuDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * Used to inflate item layouts, read strings and convert dp values in the adapters and item
     * decoration.
     */
    private Context context;
    /**
     * Sent with both the preset request and the start-training request; roomId is sent only with
     * the start-training request.
     */
    private int lessonId;
    private long roomId;

    //确定、取消按钮
    private TextView confirmButton;
    /**
     * Confirm and cancel swap visibility: confirm is shown only while an item is selected, and
     * cancel is shown otherwise.
     */
    private TextView cancelButton;

    /**
     * The search button inside the search layout, which runs the search; the button that enters
     * search mode is the grid's trailing cell (SearchHeaderViewHolder).
     */
    private View searchButton;
    private View clearSearchButton;

    /**
     * Visible outside search mode and hidden by showSearchMode.
     */
    private RecyclerView presetRecyclerView;

    private RecyclerView searchResultRecyclerView;

    /**
     * Shown only after a search that returned no actions, or hidden again when the search text is
     * cleared.
     */
    private View searchResultEmptyView;

    /**
     * Holds the search box and its results; visible only while searching is true.
     */
    private View searchActionLayout;

    private EditText searchEditText;

    private PresetAdapter presetAdapter;

    private SearchResultAdapter searchResultAdapter;

    /**
     * Backs PresetAdapter; showPresetActions replaces its contents in one step, so adapter
     * positions always index this list.
     */
    private ArrayList<LivingTrainingAction> presetActions = new ArrayList<>();
    /**
     * Backs SearchResultAdapter; an empty search response does not clear it, it only hides the
     * result grid.
     */
    private ArrayList<TrainingAction> searchResults = new ArrayList<>();

    /**
     * True between showSearchMode and exitSearchMode; onClick reads it to choose the selection
     * that confirm sends and the action that cancel takes.
     */
    private boolean searching = false;

    //选中的预置体式或者搜索动作
    private PresetSelection selectedPreset;
    /**
     * A new holder is created on each selection, and a clear resets the existing one in place
     * (action null, position -1). After a clear the holder is therefore non-null but empty, which
     * is why onClick checks action as well.
     */
    private SearchSelection selectedSearchResult;

    /**
     * Column count for both grids; SpaceItemDecoration also uses it to work out which column a
     * cell is in.
     */
    private final int spanCount = 3;

    /**
     * Collects every request subscription so that onDismiss can cancel any that are still running.
     */
    private CompositeDisposable disposables;

    /**
     * Optional; when it is null, a successful start only shows a toast and dismisses the dialog.
     */
    private PractiseActionStatus practiseStatus;

    /**
     * Marker passed with notifyItemChanged, so that the payload overload of onBindViewHolder only
     * toggles the check image and does not reload the name and cover. It is compared with equals
     * because it is a boxed Integer.
     */
    private final Integer selectedPayload = 99;

    public PractiseActionChooseDialog(Context context, int lessonId, long roomId) {
        super(context);
        this.context = context;
        this.lessonId = lessonId;
        this.roomId = roomId;
        // In landscape the title is removed and the window goes fullscreen; requestWindowFeature
        // has to run before setContentView, which initViews calls next.
        if (!AppUtils.isPortrait(context)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Created before loadPresetActions, which adds its subscription to it.
        disposables = new CompositeDisposable();
        initViews();
        loadPresetActions();
    }

    private void initViews() {
        setContentView(R.layout.dialog_practise_action_choose);

        confirmButton = (TextView) findViewById(R.id.btn_action_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.btn_action_cancel);
        cancelButton.setOnClickListener(this);

        presetRecyclerView = (RecyclerView) findViewById(R.id.preset_recyclerview);
        // Three-column grid; the preset adapter adds one extra cell after the presets, so with 5
        // presets there are 6 cells in two full rows.
        GridLayoutManager presentLayoutManager = new GridLayoutManager(context, spanCount);
        presetRecyclerView.setLayoutManager(presentLayoutManager);
        presetRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        presetRecyclerView.setHasFixedSize(true);
        presetRecyclerView.addItemDecoration(new SpaceItemDecoration());
        presetAdapter = new PresetAdapter();
        presetRecyclerView.setAdapter(presetAdapter);

        searchActionLayout = findViewById(R.id.search_action_layout);

        //开始搜索按钮
        searchButton = findViewById(R.id.search_btn);
        searchButton.setOnClickListener(this);

        //清除搜索按钮
        clearSearchButton = findViewById(R.id.btn_search_clear);
        clearSearchButton.setOnClickListener(this);

        searchEditText = (EditText) findViewById(R.id.search_action_edit);
        // Reports the statistics event only when the search box gains focus, not when it loses
        // focus.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_SEARCH_OTHER_EDIT_CLICK.report();
                }
            }
        });
        // searchWatcher is a field initializer, so it is already assigned when the constructor
        // body calls initViews.
        searchEditText.addTextChangedListener(searchWatcher);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's search action arrives with a null event, hence the null
                // check before reading the key code of a hardware search key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    //点击软键盘的搜索键，执行搜索任务
                    searchActions(searchEditText.getText().toString());
                    DensityUtil.hideSoftKeyboard(v);
                    return true;
                }
                return false;
            }
        });
        // The Enter key takes the same path as the search button: run the search and hide the
        // keyboard, consuming the key.
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //  点击回车键，执行搜索任务
                    searchActions(searchEditText.getText().toString());
                    DensityUtil.hideSoftKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        searchResultRecyclerView = (RecyclerView) findViewById(R.id.search_result_recyclerview);
        GridLayoutManager searchResultLayoutManager = new GridLayoutManager(context, spanCount);
        searchResultRecyclerView.setLayoutManager(searchResultLayoutManager);
        searchResultRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        searchResultRecyclerView.setHasFixedSize(true);
        searchResultRecyclerView.addItemDecoration(new SpaceItemDecoration());
        searchResultAdapter = new SearchResultAdapter();
        searchResultRecyclerView.setAdapter(searchResultAdapter);

        searchResultEmptyView = findViewById(R.id.search_result_empty_view);
    }

    /**
     * Lets the caller receive the PRACTISING status and training id after a successful start.
     */
    public void setPractiseStatus(PractiseActionStatus practiseStatus) {
        this.practiseStatus = practiseStatus;
    }

    /**
     * Clears any preset choice first, so confirm is hidden and cannot send a preset action that is
     * no longer visible.
     */
    private void showSearchMode() {
        searching = true;
        clearPresetSelection();
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        presetRecyclerView.setVisibility(View.GONE);
        searchActionLayout.setVisibility(View.VISIBLE);
    }

    private void showSearchResultList() {
        searchResultRecyclerView.setVisibility(View.VISIBLE);
        searchResultEmptyView.setVisibility(View.GONE);
    }

    private void showEmptySearchResult() {
        searchResultRecyclerView.setVisibility(View.GONE);
        searchResultEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the search selection is reset; the typed text and the last result list stay in place
     * for the next time the search layout is shown.
     */
    private void exitSearchMode() {
        searching = false;
        clearSearchSelection();
        confirmButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        presetRecyclerView.setVisibility(View.VISIBLE);
        searchActionLayout.setVisibility(View.GONE);
    }

    //获取预置体式库
    private void loadPresetActions() {
        // A null or empty preset list leaves the grid with only the trailing search cell; a
        // failure shows a toast with the throwable's message.
        Disposable disposable =
                ApiFactory.create(YaoGuoService.class)
                        .getPresetActions(new GetPresetActionsReq(LoginHelper.buildUserId(), lessonId))
                        .compose(RxUtil.observable_io2main())
                        .subscribe(new Consumer<GetPresetActionsRsp>() {
                            @Override
                            public void accept(GetPresetActionsRsp presetRsp) throws Exception {
                                if (presetRsp.actions != null && !presetRsp.actions.isEmpty()) {
                                    showPresetActions(presetRsp.actions);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showMessageShort("获取预置体式失败：" + throwable.getMessage());
                            }
                        });
        disposables.add(disposable);
    }

    /**
     * Replaces the list before notifying, so that getItemCount (list size plus one) matches the
     * new data.
     */
    private void showPresetActions(List<LivingTrainingAction> actions) {
        presetActions.clear();
        presetActions.addAll(actions);
        presetAdapter.notifyDataSetChanged();
    }

    //搜索
    private void searchActions(String keyword) {
        // An empty or null keyword shows a toast and sends no request; a keyword made only of
        // spaces is not empty and is still sent.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showMessage(context.getString(R.string.search_edt_empty));
            return;
        }
        CommonSearchReq req = new CommonSearchReq();
        req.tId = LoginHelper.buildUserId();
        req.sKeyword = keyword;
        // Always asks for the first page with up to 40 actions and a tagId of 0; there is no
        // paging beyond this page.
        req.iPageNum = 0;
        req.iPageSize = 40;
        req.tagId = 0;
        Disposable disposable =
                ApiFactory.create(YaoGuoService.class)
                        .livingMovementSearch(req)
                        .compose(RxUtil.observable_io2main())
                        .subscribe(new Consumer<ActionSearchRsp>() {
                            @Override
                            public void accept(ActionSearchRsp searchRsp) throws Exception {
                                // The selection is cleared before the list changes, because the
                                // stored position refers to the previous results.
                                clearSearchSelection();
                                confirmButton.setVisibility(View.GONE);
                                cancelButton.setVisibility(View.VISIBLE);
                                // A null or empty result list shows the empty view and leaves the
                                // previous searchResults in memory behind the hidden grid.
                                if (searchRsp.vTrainingActions != null && !searchRsp.vTrainingActions.isEmpty()) {
                                    showSearchResults(searchRsp.vTrainingActions);
                                } else {
                                    showEmptySearchResult();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showMessageShort("搜索失败：" + throwable.getMessage());
                            }
                        });
        disposables.add(disposable);
    }

    /**
     * Makes the grid visible before filling it, so that a result arriving after an empty search
     * becomes visible again.
     */
    private void showSearchResults(List<TrainingAction> actions) {
        showSearchResultList();

        searchResults.clear();
        searchResults.addAll(actions);
        searchResultAdapter.notifyDataSetChanged();
    }

    //开始训练
    private void startTraining(final String actionKey) {
        // Builds the request from the current user, the room, the lesson and the chosen action's
        // key.
        StartLivingTrainingReq req = new StartLivingTrainingReq();
        req.tId = LoginHelper.buildUserId();
        req.roomId = roomId;
        req.lessonId = lessonId;
        req.actionKey = actionKey;
        Disposable disposable =
                ApiFactory.create(YaoGuoService.class)
                        .startLivingTraining(req)
                        .compose(RxUtil.observable_io2main())
                        .subscribe(new Consumer<StartLivingTrainingRsp>() {
                            @Override
                            public void accept(StartLivingTrainingRsp startLivingTrainingRsp) throws Exception {
                                // onClick disabled confirm before sending the request, so both the
                                // success and the error callbacks enable it again.
                                confirmButton.setEnabled(true);
                                // Code 0 means success, 303 is shown as a training that is already
                                // running and must be closed first, and any other code is shown as
                                // a number.
                                if (startLivingTrainingRsp.getIRetCode() == 0) {
                                    ToastUtils.showMessageShort("发起练习成功");
                                    if (practiseStatus != null) {
                                        practiseStatus.updateStatus(PractiseActionStatus.Status.PRACTISING, startLivingTrainingRsp.livingTrainingId);
                                    }
                                    // Dismisses only on success, so on failure the user can keep
                                    // the selection and try again.
                                    PractiseActionChooseDialog.this.dismissDialog();
                                } else if (startLivingTrainingRsp.getIRetCode() == 303) {
                                    // 已存在进行中的练习
                                    ToastUtils.showMessageShort("发起练习失败：已存在练习，请先关闭");
                                } else {
                                    ToastUtils.showMessageShort("发起练习失败 " + startLivingTrainingRsp.getIRetCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                confirmButton.setEnabled(true);
                                ToastUtils.showMessageShort("发起练习失败：" + throwable.getMessage());
                            }
                        });
        disposables.add(disposable);
    }

    //搜索输入框内容监听
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The result list is left as it was when the text becomes empty; only its selection is
            // cleared.
            String text = s.toString();
            if (StringUtils.isEmpty(text)) {
                clearSearchButton.setVisibility(View.GONE);
                searchResultEmptyView.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                clearSearchSelection();
            } else {
                clearSearchButton.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view, since this dialog is the shared click listener for
        // confirm, cancel, search and clear.
        if (v.equals(confirmButton)) {
            // Disabled before the selection is checked; if neither selection holds an action, no
            // request is sent and the button stays disabled.
            confirmButton.setEnabled(false);
            if (searching) {
                if (selectedSearchResult != null && selectedSearchResult.action != null) {
                    startTraining(selectedSearchResult.action.actionKey);
                    StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_SEARCH_TRAINING_OTHER_START
                            .report("actionKey", selectedSearchResult.action.actionKey);

                }
            } else {
                if (selectedPreset != null && selectedPreset.action != null) {
                    startTraining(selectedPreset.action.actionKey);
                    StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_START_TRAINING
                            .report("actionKey", selectedPreset.action.actionKey);
                }
            }
        } else if (v.equals(cancelButton)) {
            // In search mode cancel returns to the preset grid; otherwise it closes the dialog.
            if (searching) {
                DensityUtil.hideSoftKeyboard(v);
                clearSearchSelection();
                exitSearchMode();
                StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_SEARCH_OTHER_CANCEL.report();
            } else {
                dismissDialog();
                StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_SEARCH_CANCEL.report();
            }
        } else if (v.equals(searchButton)) {

            // Uses the current text, so an empty box only produces the empty-keyword toast.
            searchActions(searchEditText.getText().toString());
            DensityUtil.hideSoftKeyboard(v);
        } else if (v.equals(clearSearchButton)) {

            // Setting empty text fires afterTextChanged, which performs the reset.
            searchEditText.setText("");
        }
    }

    /**
     * Tapping a cell toggles it. For example, with nothing selected, tapping 2 selects 2 and shows
     * confirm. Tapping 4 then moves the adapter mark, rebinds cells 2 and 4, and stores 4. Tapping
     * 4 again clears the holder, rebinds 4 and shows cancel.
     */
    private void selectPreset(int position) {
        // The range check drops the trailing search cell (position equal to the list size) and
        // RecyclerView.NO_POSITION (-1) from getAdapterPosition.
        if (position >= 0 && position < presetActions.size()) {
            //未选
            if (selectedPreset == null) {
                presetAdapter.setSelectedPosition(position);
            } else {
                //已选
                int previousPosition = selectedPreset.position;
                // An already-cleared holder has position -1, which never equals a checked
                // position, so the next tap is treated as a new choice.
                if (position == previousPosition) {
                    //取消选择
                    selectedPreset.action = null;
                    selectedPreset.position = -1;
                    presetAdapter.setSelectedPosition(-1);
                    presetAdapter.notifyItemChanged(position, selectedPayload);

                    confirmButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    presetAdapter.setSelectedPosition(position);
                    presetAdapter.notifyItemChanged(previousPosition, selectedPayload);
                }
            }
            // Rebinds the newly chosen cell with the marker payload so that only its check image
            // changes.
            presetAdapter.notifyItemChanged(position, selectedPayload);

            //选择了新的词条
            selectedPreset = new PresetSelection();
            selectedPreset.action = presetActions.get(position);
            selectedPreset.position = position;

            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the holder in place and rebinds the whole grid, since the marked cell may not be
     * known or on screen.
     */
    private void clearPresetSelection() {
        //已经选择
        if (selectedPreset != null) {
            selectedPreset.action = null;
            selectedPreset.position = -1;
            presetAdapter.setSelectedPosition(-1);
            presetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same toggle rules as selectPreset, applied to the search result grid and its holder.
     */
    private void selectSearchResult(int position) {
        if (position >= 0 && position < searchResults.size()) {
            //未选
            if (selectedSearchResult == null) {
                searchResultAdapter.setSelectedPosition(position);
            } else {
                //已选
                int previousPosition = selectedSearchResult.position;
                if (position == previousPosition) {
                    //取消选择
                    selectedSearchResult.action = null;
                    selectedSearchResult.position = -1;
                    searchResultAdapter.setSelectedPosition(-1);
                    searchResultAdapter.notifyItemChanged(position, selectedPayload);

                    confirmButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    searchResultAdapter.setSelectedPosition(position);
                    searchResultAdapter.notifyItemChanged(previousPosition, selectedPayload);
                }
            }
            searchResultAdapter.notifyItemChanged(position, selectedPayload);
            //选择了新的词条
            selectedSearchResult = new SearchSelection();
            selectedSearchResult.action = searchResults.get(position);
            selectedSearchResult.position = position;

            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Used before results are replaced and when leaving search mode or clearing the text, so that
     * confirm never refers to a stale position.
     */
    private void clearSearchSelection() {
        //已经选择
        if (selectedSearchResult != null) {
            selectedSearchResult.action = null;
            selectedSearchResult.position = -1;
            searchResultAdapter.setSelectedPosition(-1);
            searchResultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Disposes every pending request, so that later callbacks no longer touch this dialog's views;
     * a disposed composite also disposes anything added to it afterwards.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Shows each preset action followed by one extra cell that enters search mode.
     */
    private class PresetAdapter extends RecyclerView.Adapter {
        private final int typePreset = 1;
        private final int typeOther = 2;
        /**
         * Mirrors selectedPreset.position so that the bind methods can draw the check mark; -1
         * means no cell is marked.
         */
        private int selectedPosition = -1;

        void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the last preset is the extra cell; with 5 presets, positions 0 to
            // 4 are presets and 5 is the search cell.
            return position > presetActions.size() - 1 ? typeOther : typePreset;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == typePreset) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_practise_action_choose_preset, parent, false);
                return new PresetViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_practise_action_choose_preset_other, parent, false);
                return new SearchHeaderViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
            // Only the first payload is read, and only for preset cells; an empty payload list
            // falls back to a full bind.
            if (payloads != null && !payloads.isEmpty()) {
                if (getItemViewType(position) == typePreset) {
                    final PresetViewHolder presetHolder = (PresetViewHolder) holder;
                    Object payload = payloads.get(0);
                    if (payload instanceof Integer) {
                        Integer data = (Integer) payload;
                        if (selectedPayload.equals(data)) {
                            if (selectedPosition == position) {
                                presetHolder.selectImage.setSelected(true);
                            } else {
                                presetHolder.selectImage.setSelected(false);
                            }
                        }
                    }
                }
            } else {
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (getItemViewType(position) == typePreset) {
                final PresetViewHolder presetHolder = (PresetViewHolder) holder;
                LivingTrainingAction preset = presetActions.get(position);
                presetHolder.actionName.setText(preset.name);
                // Loads the cover with 6dp rounded corners, the shared placeholder and the error
                // drawable; mediaType 0 applies neither centerCrop nor fitCenter.
                loadImage(preset.cover, R.drawable.image_load_placeholder, R.drawable.image_load_error, new DimRoundedCornersTransformation(BaseApp.app, DensityUtil.dip2px(BaseApp.app, 6f), 0), presetHolder.actionImage, 0);
                if (selectedPosition == position) {
                    presetHolder.selectImage.setSelected(true);
                } else {
                    presetHolder.selectImage.setSelected(false);
                }
                // Reads the holder's adapter position at click time rather than the bound
                // position, so the tap still maps to the right preset after the list changes.
                presetHolder.actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPreset(presetHolder.getAdapterPosition());
                    }
                });
            } else {
                ((SearchHeaderViewHolder) holder).searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the preset choice and then switches layouts; showSearchMode also
                        // clears it, so the second call finds an already-empty holder.
                        clearPresetSelection();
                        showSearchMode();
                        StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_SEARCH_TRAINING_OTHER.report();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the preset count for the trailing search cell, so even an empty list
            // shows that cell.
            return presetActions.size() + 1;
        }
    }

    private class PresetViewHolder extends RecyclerView.ViewHolder {
        private View actionLayout;
        private ImageView actionImage;
        private TextView actionName;
        private ImageView selectImage;

        PresetViewHolder(View itemView) {
            super(itemView);
            actionLayout = itemView.findViewById(R.id.action_layout);
            actionImage = (ImageView) itemView.findViewById(R.id.action_image);
            actionName = (TextView) itemView.findViewById(R.id.action_name);
            selectImage = (ImageView) itemView.findViewById(R.id.action_select_image);
        }
    }

    /**
     * Holder for the trailing cell; its button only switches the dialog into search mode.
     */
    private class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
        private View searchButton;

        SearchHeaderViewHolder(View itemView) {
            super(itemView);
            searchButton = itemView.findViewById(R.id.btn_action_search);
        }
    }

    /**
     * Single view type that reuses the preset item layout, with selection drawn from its own
     * selectedPosition.
     */
    private class SearchResultAdapter extends RecyclerView.Adapter {
        private int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSearchResultHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
            bindSelectionPayload((SearchResultViewHolder) holder, position, payloads);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindSearchResult((SearchResultViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return searchResults.size();
        }

        public SearchResultViewHolder createSearchResultHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_practise_action_choose_preset, parent, false);
            return new SearchResultViewHolder(view);
        }

        /**
         * A payload equal to selectedPayload only toggles the check image; an empty payload list
         * does a full bind through bindSearchResult.
         */
        public void bindSelectionPayload(final SearchResultViewHolder holder, final int position, List<Object> payloads) {
            if (payloads != null && !payloads.isEmpty()) {
                Object payload = payloads.get(0);
                if (payload instanceof Integer) {
                    Integer data = (Integer) payload;
                    if (selectedPayload.equals(data)) {
                        if (selectedPosition == position) {
                            holder.selectImage.setSelected(true);
                        } else {
                            holder.selectImage.setSelected(false);
                        }
                    }
                }
            } else {
                bindSearchResult(holder, position);
            }
        }

        /**
         * Fills the name, loads the cover and sets the check state, then reads the adapter
         * position at click time as the preset grid does.
         */
        public void bindSearchResult(final SearchResultViewHolder holder, final int position) {
            TrainingAction action = searchResults.get(position);
            holder.actionName.setText(action.name);
            loadImage(action.cover, R.drawable.image_load_placeholder, R.drawable.image_load_error, new DimRoundedCornersTransformation(BaseApp.app, DensityUtil.dip2px(BaseApp.app, 6f), 0), holder.actionImage, 0);
            if (selectedPosition == position) {
                holder.selectImage.setSelected(true);
            } else {
                holder.selectImage.setSelected(false);
            }
            holder.actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSearchResult(holder.getAdapterPosition());
                }
            });
        }
    }

    private class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private View actionLayout;
        private ImageView actionImage;
        private TextView actionName;
        private ImageView selectImage;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            actionLayout = itemView.findViewById(R.id.action_layout);
            actionImage = (ImageView) itemView.findViewById(R.id.action_image);
            actionName = (TextView) itemView.findViewById(R.id.action_name);
            selectImage = (ImageView) itemView.findViewById(R.id.action_select_image);
        }
    }

    /**
     * Spaces cells by column: the left column gets 7dp on the right, the right column gets 7dp on
     * the left, and the middle column gets 3dp on each side, with 8dp above every row. With three
     * columns, positions 0 and 3 are left, 1 and 4 middle, and 2 and 5 right.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State st) {
            int childPosition = parent.getChildLayoutPosition(view);
            if (childPosition % spanCount == 0) {
                outRect.right = DensityUtil.dip2px(context, (float) 7);
            } else if ((childPosition + 1) % spanCount == 0) {
                outRect.left = DensityUtil.dip2px(context, (float) 7);
            } else {
                outRect.left = DensityUtil.dip2px(context, (float) 3);
                outRect.right = DensityUtil.dip2px(context, (float) 3);
            }
            outRect.top = DensityUtil.dip2px(context, (float) 8);
        }
    }

    /**
     * Pairs the chosen preset with its grid position, so that a second tap on the same position
     * can be recognised as deselection.
     */
    private class PresetSelection {
        public LivingTrainingAction action;
        public int position;
    }

    /**
     * Pairs the chosen search result with its position in searchResults.
     */
    private class SearchSelection {
        public TrainingAction action;
        public int position;
    }

    /**
     * Builds a Glide request step by step: a zero resource id skips the placeholder or error
     * drawable, and a null transformation skips bitmapTransform.
     */
    private void loadImage(String cover, int loading, int error, com.bumptech.glide.load.Transformation transformation, ImageView into, int mediaType) {
        DrawableTypeRequest<String> url = Glide.with(BaseApp.app).load(cover);
        if (loading != 0) {
            url.placeholder(loading);
        }
        if (error != 0) {
            url.error(error);
        }
        if (transformation != null) {
            url.bitmapTransform(transformation);
        }
        // A mediaType of 1 crops to fill and 3 fits inside; any other value, including the 0 that
        // both grids pass, adds no scaling.
        switch (mediaType) {
            case 1:
                url.centerCrop();
                break;
            case 3:
                url.fitCenter();
                break;
        }
        url.crossFade();
        // Caches both the source and the transformed image on disk, so scrolling back to a cell
        // does not download the cover again.
        url.diskCacheStrategy(DiskCacheStrategy.ALL);
        url.into(into);
    }
}

/*
 * Shows a dialog that lists the results of one live training session as a grid of user thumbnails
 * with names, fetched from a remote service by user id and training id. The constructor starts the
 * first load. Each non-empty response's orientation value sets the column count, item layout and
 * spacing through applyLayout, and the list is sorted by score before it is shown. A presenter's
 * subject lights a red dot when new results are pushed, and the refresh button reloads the list.
 * Taps open a preview dialog or download a preview image, the close button ends the training on
 * the server, and outcomes are reported through ResultListener. Every subscription goes into one
 * CompositeDisposable that is disposed when the dialog is dismissed.
 */
package tv.master.presenter.practise;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logging.core.Logger;
import com.bumptech.glide.Glide;
import com.duowan.ark.app.BaseApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.AppUtils;
import tv.master.common.ToastUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.FinishLivingTrainingReq;
import tv.master.jce.YaoGuo.GetLivingTrainingResultListReq;
import tv.master.jce.YaoGuo.GetLivingTrainingResultListRsp;
import tv.master.jce.YaoGuo.SubmitTrainingResultNotice;
import tv.master.jce.YaoGuo.UserLivingTrainingAction;
import tv.master.prefs.PrefsUtil;
import tv.master.presenter.livingpractise.PractiseActionStatus;
import tv.master.presenter.livingpractise.TrainingResultWatcher;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * 练习结果查看对话框
 */
public class PractiseExamineDialog extends PopMenuDialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * Kept as given and used for inflation, resources, preferences and dp-to-pixel conversion.
     */
    private Context context;

    // 布局模式：1 为三列，2 为两列
    private int layoutMode;

    // 基础控件
    private View emptyView;
    private TextView closeButton;
    private View refreshButton;
    private ImageView refreshIcon;
    private View redDot;
    private ImageView sortButton;
    private RecyclerView resultList;

    // 当前列表使用的间距
    private RecyclerView.ItemDecoration currentDecoration;

    // 数据列表
    private ResultAdapter adapter;
    /**
     * Backing list for the adapter. Each successful load clears and refills it, and sorting
     * reorders it in place, so adapter positions map directly onto this list.
     */
    private final ArrayList<UserLivingTrainingAction> actions = new ArrayList<>();

    // 依赖对象
    private PractiseActionStatus actionStatus;
    /**
     * Source of pushed result notices. The dialog subscribes to it only when it is supplied
     * through setPresenter.
     */
    private TrainingResultWatcher presenter;
    private ResultListener listener;

    // 当前用户是否已展示过一次查看动作的提示
    private boolean previewShown;

    /**
     * Holds every subscription this dialog makes and is disposed once in onDismiss. A disposed
     * CompositeDisposable immediately disposes anything added to it later, so a request started
     * after dismissal is cancelled at once.
     */
    private CompositeDisposable disposables;

    /**
     * The server's orientation value is expected to be portraitMode (three columns) or
     * landscapeMode (two columns). applyLayout maps any other value to portraitMode.
     */
    private final int landscapeColumns = 2;
    private final int portraitColumns = 3;
    private final int portraitMode = 1;
    private final int landscapeMode = 2;

    // 两种排序方式
    private final int ascendingSort = 1;
    /**
     * sortMode only ever holds one of these two values. Each tap on the sort button flips between
     * them.
     */
    private final int descendingSort = 2;

    // 默认从低到高排序
    private int sortMode = ascendingSort;

    // 访问服务端接口需要的参数
    private int trainingId;

    /**
     * Loading starts inside the constructor, so the request may already be in flight before the
     * caller sets the presenter, action status or listener. Those fields are read only when a
     * result or tap handler runs.
     */
    public PractiseExamineDialog(Context context, int trainingId) {
        super(context);

        this.context = context;
        this.trainingId = trainingId;

        // Window features must be requested before setContentView. That is why this step comes
        // before initViews.
        if (!AppUtils.isPortrait(context)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // 初始化对象
        disposables = new CompositeDisposable();

        // 读取当前用户是否设置过标志位
        previewShown = PrefsUtil.getBoolean(context, "preview_prompt", false);

        // Ties the disposal of all subscriptions to the dialog being dismissed.
        setOnDismissListener(this);

        // 初始化控件
        initViews();

        // 显示加载状态
        showLoading();

        // 加载练习结果列表
        loadResults();
    }

    /**
     * The refresh, close and sort views all share this dialog's onClick, which tells them apart by
     * comparing the clicked view with these fields.
     */
    private void initViews() {
        setContentView(R.layout.dialog_practise_action_examine);

        this.emptyView = findViewById(R.id.result_empty_view);

        this.refreshButton = findViewById(R.id.btn_result_refresh);
        this.refreshButton.setOnClickListener(this);

        this.refreshIcon = (ImageView) findViewById(R.id.btn_result_refresh_img);
        this.redDot = findViewById(R.id.result_red_dot);

        this.closeButton = (TextView) findViewById(R.id.btn_action_close);
        this.closeButton.setOnClickListener(this);

        this.sortButton = (ImageView) findViewById(R.id.btn_sort);
        this.sortButton.setOnClickListener(this);

        this.resultList = (RecyclerView) findViewById(R.id.result_recyclerview);
    }

    /**
     * Chooses columns, margins and item spacing from the server mode combined with the screen
     * orientation at call time, then installs a fresh adapter. It runs on every successful
     * non-empty load, so a screen rotated between loads gets the new layout on the next refresh.
     * Example: a portrait screen with mode 2 gives two columns, 4dp side margins and
     * GridDecoration.
     */
    private void applyLayout(int layoutMode) {
        // Out-of-range values such as 0 or 3 fall back to portraitMode.
        if (layoutMode < portraitMode || layoutMode > landscapeMode) {
            layoutMode = portraitMode;
        }
        this.layoutMode = layoutMode;

        // 移除上一次添加的间距，避免刷新后间距叠加
        if (this.currentDecoration != null) {
            // currentDecoration always refers to the one decoration that is attached, so removing
            // it here leaves exactly one after the new one is added below.
            this.resultList.removeItemDecoration(this.currentDecoration);
        }

        if (AppUtils.isPortrait(context)) {
            // 竖屏模式
            if (this.layoutMode == portraitMode) {
                // 列表铺满屏幕
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.rightMargin = 0;
                layoutParams.leftMargin = 0;
                this.resultList.setLayoutParams(layoutParams);

                // 每行三个图片
                this.resultList.setLayoutManager(new GridLayoutManager(this.context, portraitColumns));

                // 添加间距
                this.currentDecoration = new ColumnSpacingDecoration();
                this.resultList.addItemDecoration(this.currentDecoration);
            } else {
                {
                    // 左右边距为4dp
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    // The chained assignment gives the left and right margins the same pixel
                    // value.
                    layoutParams.leftMargin = layoutParams.rightMargin = DensityUtil.dpToPx(context, 4.0F);
                    this.resultList.setLayoutParams(layoutParams);

                    // 每行两张截图
                    this.resultList.setLayoutManager(new GridLayoutManager(this.context, landscapeColumns));

                    // 添加间距
                    this.currentDecoration = new GridDecoration();
                    this.resultList.addItemDecoration(this.currentDecoration);
                }
            }
        } else {
            // 横屏模式
            if (this.layoutMode == portraitMode) {
                // 左右边距为5dp
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // The bottom margin keeps the last row clear of the dialog's lower edge in
                // landscape.
                layoutParams.leftMargin = layoutParams.rightMargin = DensityUtil.dpToPx(context, 5.0F);
                layoutParams.bottomMargin = DensityUtil.dpToPx(context, 10.0F);
                this.resultList.setLayoutParams(layoutParams);

                // 每行三个图片
                this.resultList.setLayoutManager(new GridLayoutManager(this.context, 3));

                // 添加间距
                this.currentDecoration = new LandscapeGridDecoration();
                this.resultList.addItemDecoration(this.currentDecoration);
            } else {
                // 左右边距为9dp，底部间距为10dp
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = layoutParams.rightMargin = DensityUtil.dpToPx(context, 9.0F);
                layoutParams.bottomMargin = DensityUtil.dpToPx(context, 10.0F);
                this.resultList.setLayoutParams(layoutParams);

                // 每行两张截图
                this.resultList.setLayoutManager(new GridLayoutManager(this.context, landscapeColumns));

                // 添加间距
                this.currentDecoration = new WideGridDecoration();
                this.resultList.addItemDecoration(this.currentDecoration);
            }
        }

        // 设置列表其他的属性
        this.resultList.setHasFixedSize(true);
        this.resultList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 绑定适配器
        this.adapter = new ResultAdapter();
        // A new adapter is needed so that createItem inflates the item layout for the new
        // layoutMode. Every adapter reads the same shared actions list.
        this.resultList.setAdapter(adapter);
    }

    /**
     * Each call subscribes to the given presenter's subject. Earlier subscriptions stay in the
     * composite until the dialog is dismissed.
     */
    public void setPresenter(TrainingResultWatcher presenter) {
        this.presenter = presenter;

        // 监听练习结果提交通知
        observeSubmitNotice();
    }

    public void setActionStatus(PractiseActionStatus actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Notices may arrive on any thread, and the handler touches a view, so delivery is moved to
     * the main thread. The content of a notice is ignored; only its arrival matters. The dot stays
     * visible until the user presses refresh.
     */
    private void observeSubmitNotice() {
        if (presenter == null) {
            return;
        }
        Disposable self = presenter.getResultSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubmitTrainingResultNotice>() {
                    @Override
                    public void accept(SubmitTrainingResultNotice notice) throws Exception {
                        handleNotice(notice);
                    }

                    private void handleNotice(SubmitTrainingResultNotice notice) throws Exception {
                        // 提示服务端已推送数据
                        redDot.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        handleError(error);
                    }

                    private void handleError(Throwable error) throws Exception {
                        Logger.e(error);
                    }
                });
        disposables.add(self);
    }

    /**
     * Requests the result list for the current user and this training. Only the success handler
     * changes the layout; the error handler keeps whatever actions were already shown.
     */
    private void loadResults() {
        // 访问远程接口获取练习结果列表
        GetLivingTrainingResultListReq req = new GetLivingTrainingResultListReq(LoginHelper.buildUserId(), this.trainingId);
        Disposable self = ApiFactory.create(YaoGuoService.class).getLivingTrainingResultList(req)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<GetLivingTrainingResultListRsp>() {
                    @Override
                    public void accept(GetLivingTrainingResultListRsp rsp) throws Exception {
                        handleResults(rsp);
                    }

                    // A null or empty result list shows the empty state and leaves the previous
                    // layout, adapter and actions untouched.
                    private void handleResults(GetLivingTrainingResultListRsp rsp) throws Exception {
                        // 判断当前数据是否有结果
                        if (rsp.getResults() == null || rsp.getResults().isEmpty()) {
                            // 显示结果为空
                            showEmptyState();
                        } else {
                            // 初始化布局参数
                            applyLayout(rsp.ornt);

                            // 显示数据
                            showActions(rsp.getResults());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        handleLoadError(error);
                    }

                    // Shows the list area, which also stops the spinner, so a failed refresh still
                    // displays the previously loaded actions. A toast carries the error message.
                    private void handleLoadError(Throwable error) throws Exception {
                        showResultList();
                        ToastUtils.showMessage("获取练习结果列表失败：" + error.getMessage());
                    }
                });
        disposables.add(self);
    }

    /**
     * Asks the server to end this training. Only a success response resets the shared action
     * status, notifies the listener and then dismisses the dialog, which disposes the remaining
     * subscriptions.
     */
    private void finishTraining() {
        // 关闭训练
        FinishLivingTrainingReq req = new FinishLivingTrainingReq(LoginHelper.buildUserId(), this.trainingId);
        Disposable self = ApiFactory.create(YaoGuoService.class).finishLivingTraining(req)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override
                    public void accept(Result<CommonRsp> rsp) throws Exception {
                        handleFinishResult(rsp);
                    }

                    private void handleFinishResult(Result<CommonRsp> result) throws Exception {
                        // Only a return code of 0 counts as success. Any other code keeps the
                        // dialog open and shows the server's message.
                        if (result.getData().getIRetCode() == 0) {
                            // 关闭了本次练习
                            ToastUtils.showMessageShort("关闭练习成功");

                            if (actionStatus != null) {
                                actionStatus.reset();
                            }

                            // 通知监听器练习已结束
                            if (listener != null) {
                                listener.onTrainingFinished();
                            }

                            // 关闭当前对话框
                            dismissDialog();
                        } else {
                            ToastUtils.showMessageShort("关闭练习失败 " + result.getData().getSMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        handleFinishError(error);
                    }

                    private void handleFinishError(Throwable error) throws Exception {
                        ToastUtils.showMessage("关闭练习失败：" + error.getMessage());
                    }
                });
        disposables.add(self);
    }

    /**
     * Sorts the shared list in place by score. Collections.sort is stable, so equal scores keep
     * their server order. Example: scores 80, 60 and 90 become 60, 80, 90 in ascending mode and
     * 90, 80, 60 in descending mode. Any other mode value leaves the list as it is.
     */
    private void sortActions(final int mode) {
        if (mode == ascendingSort) {
            Collections.sort(this.actions, new Comparator<UserLivingTrainingAction>() {
                @Override
                public int compare(UserLivingTrainingAction o1, UserLivingTrainingAction o2) {
                    return compareActions(o1, o2);
                }

                // 从低到高排序的规则
                private int compareActions(UserLivingTrainingAction left, UserLivingTrainingAction right) {
                    return Double.compare(left.score, right.score);
                }
            });
        } else if (mode == descendingSort) {
            Collections.sort(this.actions, new Comparator<UserLivingTrainingAction>() {
                @Override
                public int compare(UserLivingTrainingAction o1, UserLivingTrainingAction o2) {
                    return compareActions(o1, o2);
                }

                private int compareActions(UserLivingTrainingAction left, UserLivingTrainingAction right) {
                    return Double.compare(right.score, left.score);
                }
            });
        }
    }

    /**
     * Cancels pending requests, the notice subscription and any image download, so no handler
     * touches the views after the dialog is gone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Refresh hides the dot and reloads, close ends the training, and sort flips the order of the
     * loaded list. Each branch also reports its own statistics event.
     */
    @Override
    public void onClick(View view) {
        // 刷新按钮
        if (view.equals(this.refreshButton)) {
            // 点击刷新按钮，表示刷新该列表
            redDot.setVisibility(View.GONE);

            // The spinner keeps running until a load handler calls showResultList or
            // showEmptyState.
            showLoading();

            loadResults();

            StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_EXAMINE_REFRESH_CLICK.report();
        } else {
            // 关闭按钮
            if (view.equals(this.closeButton)) {
                // 关闭练习
                finishTraining();

                StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_EXAMINE_CLOSE_CLICK.report();
            } else {
                // 排序
                if (view.equals(sortButton)) {
                    StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_EXAMINE_SORT_CLICK.report();

                    // When nothing is loaded, the sort mode is left unchanged and only a toast is
                    // shown.
                    if (actions.isEmpty()) {
                        ToastUtils.showMessage("当前没有数据用于排序");
                    } else {
                        // Flips the mode and re-sorts. The toast names the new order: descending
                        // means best to worst.
                        if (sortMode == ascendingSort) {
                            sortActions(descendingSort);
                            sortMode = descendingSort;
                            ToastUtils.showWithDuration("从好到差排序", 3);
                        } else if (sortMode == descendingSort) {
                            sortActions(ascendingSort);
                            sortMode = ascendingSort;
                            ToastUtils.showWithDuration("从差到好排序", 3);
                        }

                        // 触发列表更新
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Used for both successful loads and load failures, so the spinner always stops once a request
     * completes.
     */
    private void showResultList() {
        // 显示结果列表，并停止刷新动画
        emptyView.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);

        refreshIcon.clearAnimation();
    }

    private void showEmptyState() {
        // 显示空状态，并停止刷新动画
        emptyView.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);

        refreshIcon.clearAnimation();
    }

    /**
     * Hides both the list and the empty view while loading. The old animation is cleared first so
     * repeated refreshes do not stack, and the new one is started through post, from the view's
     * message queue, after the current setup work finishes.
     */
    private void showLoading() {
        emptyView.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);

        refreshIcon.clearAnimation();
        refreshIcon.post(new Runnable() {
            @Override
            public void run() {
                // 获取动画资源定义
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_image);

                // 启动动画
                refreshIcon.startAnimation(animation);
            }
        });
    }

    /**
     * Copies the server list and reapplies the current sortMode, so a refresh keeps the order the
     * user last chose. It then shows the one-time prompt and stores its flag in preferences, so
     * the prompt appears only once for this install.
     */
    private void showActions(List<UserLivingTrainingAction> actions) {
        // 修改整个界面的UI显示，此时列表拥有数据可以正常加载
        showResultList();

        // 加载数据
        this.actions.clear();
        this.actions.addAll(actions);

        // 排序动作
        if (sortMode == ascendingSort) {
            sortActions(ascendingSort);
        } else {
            if (sortMode == descendingSort) {
                sortActions(descendingSort);
            }
        }

        // 更新列表
        adapter.notifyDataSetChanged();

        // 第一次展示列表时添加预览的提示
        if (!previewShown) {
            // 展示提示窗
            showPreviewPrompt();

            // 修改标志位
            previewShown = true;

            // 记录修改
            PrefsUtil.putBoolean(context, "preview_prompt", true);
        }
    }

    /**
     * Downloads the image file for the given URL and waits at most 500 ms for it. A timeout or
     * download failure reaches the error consumer, which shows a retry toast.
     */
    private void loadPreviewImage(final String url) {

        Disposable self =
                Observable.just(url)
                        .map(new Function<String, File>() {
                            @Override
                            public File apply(String s) throws Exception {
                                return loadImageFile(s);
                            }

                            private File loadImageFile(String url) throws Exception {
                                return Glide.with(BaseApp.app).load(url)
                                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                        .get(500, TimeUnit.MILLISECONDS);
                            }
                        })
                        .compose(RxUtil.observable_io2main())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                handleImage(file);
                            }

                            // A missing file shows a toast with code -1. With no listener set,
                            // nothing further happens and the dialog stays open.
                            private void handleImage(File file) throws Exception {
                                // 文件没有加载成功
                                if (file == null || !file.exists()) {
                                    ToastUtils.showMessage("图片暂未加载完毕，请稍后重试(-1)");

                                    return;
                                }

                                // 回调监听器
                                if (listener != null) {
                                    listener.onPreviewLoaded(url);

                                    // 关闭当前界面
                                    dismissDialog();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleImageError(throwable);
                            }

                            private void handleImageError(Throwable error) throws Exception {
                                ToastUtils.showMessage("图片暂未加载完毕，请稍后重试");
                            }
                        });
        disposables.add(self);
    }

    /**
     * Without a listener the tap does nothing. Otherwise this dialog is dismissed first, which
     * disposes its subscriptions. Then a preview dialog is shown with the whole list and the
     * tapped position, and it shares the same listener. The position comes from getAdapterPosition
     * and can be RecyclerView.NO_POSITION (-1) while the holder is being rebound; it is passed on
     * unchanged.
     */
    private void openActionDetail(int position) {
        if (listener != null) {
            dismissDialog();

            // 弹出一个大窗口用于展示动作
            PractiseActionPreviewDialog dialog = new PractiseActionPreviewDialog(context);
            dialog.showActions(actions, position);
            dialog.setListener(listener);
            dialog.showDialog();

            listener.onDetailOpened();
        }
    }

    /**
     * The popup does not take focus but accepts outside touches. Setting a transparent background
     * lets an outside tap dismiss it on older Android versions. It hangs below the sort button,
     * offset by 10dp horizontally and 20dp vertically.
     */
    private void showPreviewPrompt() {
        // 创建弹出窗口，窗口大小为136*40dp
        ImageView promptView = new ImageView(getContext());
        promptView.setImageResource(R.drawable.ic_practise_preview_prompt);
        PopupWindow window = new PopupWindow(promptView,
                DensityUtil.dpToPx(context, 136.0F),
                DensityUtil.dpToPx(context, 40.0F),
                false);

        // 点击窗口外部关闭窗口
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(false);
        window.setOutsideTouchable(true);

        // 在排序按钮底部显示，并且偏移值为10，20
        window.showAsDropDown(sortButton, DensityUtil.dpToPx(context, 10.0F), DensityUtil.dpToPx(context, 20.0F));
    }

    /**
     * Callbacks that drive the caller after this dialog acts: onPreviewLoaded after an image has
     * downloaded, onDetailOpened after the preview dialog is shown, and onTrainingFinished after
     * the server confirms the training was closed.
     */
    public interface ResultListener {

        /**
         * 预览图片已加载完毕
         */
        void onPreviewLoaded(String url);

        /**
         * 动作详情对话框已打开
         */
        void onDetailOpened();

        void onClosed();

        void onTrainingFinished();
    }

    /**
     * Caches the thumbnail, name and examine button views of one grid cell. Both item layouts must
     * provide these three ids.
     */
    private class ResultViewHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private TextView nameText;
        private Button examineButton;

        ResultViewHolder(View view) {
            super(view);

            thumbnail = (ImageView) view.findViewById(R.id.practise_user_img);
            nameText = (TextView) view.findViewById(R.id.practise_user_name);
            examineButton = (Button) view.findViewById(R.id.btn_examine);

        }

    }

    /**
     * Uses the raw Adapter type. The cast in onBindViewHolder holds because createItem only ever
     * returns ResultViewHolder.
     */
    private class ResultAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ResultViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItem(parent, viewType);
        }

        /**
         * layoutMode is read when a holder is created. Because applyLayout installs a new adapter
         * after changing the mode, holders always match the current mode.
         */
        ResultViewHolder createItem(ViewGroup parent, int viewType) {
            if (layoutMode == portraitMode) {
                // 三列模式
                final View view = LayoutInflater.from(context).inflate(R.layout.item_practise_action_result, parent, false);

                return new ResultViewHolder(view);
            } else {
                // 两列模式，使用横版样式
                final View view = LayoutInflater.from(context).inflate(R.layout.item_practise_action_result_land, parent, false);

                return new ResultViewHolder(view);
            }

        }

        /**
         * Listeners are set again on every bind. The thumbnail click reads the holder's position
         * at click time, so it follows re-sorting. The examine button captures the action bound
         * here, which stays current because each sort or load calls notifyDataSetChanged and
         * rebinds.
         */
        void bindItem(final ResultViewHolder holder, int position) {
            final UserLivingTrainingAction action = actions.get(position);

            holder.nameText.setText(action.nickname);
            if (layoutMode == portraitMode) {
                // The three-column layout shows a cropped image; the two-column layout uses the
                // transform variant instead.
                GlideImageLoader.displayImageCropped(action.url, holder.thumbnail);
            } else {
                GlideImageLoader.displayImageWithTransform(action.url, holder.thumbnail, 3);
            }

            // 添加缩略图点击回调监听器
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 打开详情
                    openActionDetail(holder.getAdapterPosition());
                }
            });

            // 添加显示监听器，埋点
            holder.examineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 加载预览图片
                    loadPreviewImage(action.url);

                    StatisticsEvent.LIVE_BONE_TRAINING_PRESENTER_EXAMINE_CLICK.report();
                }
            });
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }

    }

    /**
     * Spacing for the three-column portrait layout. Every cell gets 2dp of horizontal offset in
     * total, so the three columns stay equal in width.
     */
    private class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);

            if (position % 3 == 0) {
                // 最左边的格子只需要右边间隔2dp
                outRect.right = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 2.0F);
            } else {
                // The pre-increment detects the last column, where the position modulo 3 is 2.
                // Example for positions 0, 1 and 2: position 0 gets right 2dp, position 1 becomes
                // 2 and gets 1dp on each side, and position 2 becomes 3 and gets left 2dp.
                if (++position % 3 == 0) {
                    // 最右边的格子只需要左边间隔2dp
                    outRect.left = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 2.0F);
                } else {
                    // 剩下的格子，左右各间隔1dp
                    outRect.left = outRect.right = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 1.0F);
                }
            }

            // 每项的下边要增加间隔20dp
            outRect.bottom = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 20.0F);
        }

    }

    /**
     * Used for two columns on a portrait screen. With 2dp on each side, neighbouring cells end up
     * 4dp apart, and 10dp above and below puts 20dp between rows.
     */
    private class GridDecoration extends RecyclerView.ItemDecoration {

        // 左右间隔2dp，上下间隔10dp
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = outRect.right = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 2.0F);
            outRect.top = outRect.bottom = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 10.0F);
        }

    }

    /**
     * Used for three columns on a landscape screen. It adds only a bottom offset, so rows are 10dp
     * apart and the first row has no top gap.
     */
    private class LandscapeGridDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = outRect.right = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 2.0F);
            outRect.bottom = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 10.0F);
        }
    }

    // 横屏两列布局的间距：左右3dp，上下10dp
    private class WideGridDecoration extends RecyclerView.ItemDecoration {

        /**
         * Neighbouring cells end up 6dp apart and rows 20dp apart, because both adjacent cells
         * contribute their offsets.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = outRect.right = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 3.0F);
            outRect.top = outRect.bottom = DensityUtil.dpToPx(PractiseExamineDialog.this.context, 10.0F);
        }

    }

}

/*
 * Shows the list of in-progress downloads and lets the user pause or resume all of them or delete
 * a selection. The presenter pushes lists, per-item progress and button state through the view
 * methods, which hand them to DownloadingAdapter. User actions come back through the edit,
 * select-all and delete clicks and the adapter's item listener. Edit mode and the selected set
 * live in the adapter; after any selection change, updateDeleteButton and updateSelectAllButton
 * must run so the labels match it. Confirming the delete dialog passes the adapter's selected set
 * to presenter.updateSelection.
 */
package tv.master.download.downloading;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.dialog.MessageDialog;
import tv.master.utils.report.StatisticsEvent;

/**
 * 正在下载
 */
public class DownloadingActivity extends MVPAppCompatActivity<DownloadingPresenter> implements DownloadingContract.DownloadingView {

    @BindView(R.id.tv_downloading_edit)
    public TextView tv_edit;
    @BindView(R.id.tv_all_select)
    public TextView tv_allSelect;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;

    @BindView(R.id.ll_download_btn)
    public View layout_download_btn;

    @BindView(R.id.iv_download_btn)
    public ImageView iv_download_btn;
    @BindView(R.id.tv_download_btn)
    public TextView tv_download_btn;

    @BindView(R.id.rv_downloading)
    public RecyclerView rv_downloading;

    /**
     * Created in setupRecyclerView during initData; clickEdit, clickAllSelect and the two label
     * updaters use it without a null check, so they rely on initData having run.
     */
    private DownloadingAdapter adapter;
    /**
     * Built on the first delete click that has a non-empty selection and reused afterwards;
     * onDestroy dismisses it if it exists.
     */
    private MessageDialog deleteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        setmTitle(R.string.downloading_title);
        setupRetryButton();
        setupRecyclerView();
    }

    private void setupRetryButton() {
        // Turns taps on the pause/resume-all row into an Observable: subscribing installs the
        // click listener and each tap emits true. throttleFirst passes a tap and drops any others
        // in the following 1000 ms, so taps at 0 ms, 600 ms and 1200 ms give two toggles (0 and
        // 1200). bindUntilEvent ends the stream when the activity reaches DESTROY.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                layout_download_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(true);
                    }
                });
            }
        }).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLayoutClicked((Boolean) o);
                    }

                    // The Boolean value has no meaning; every accepted tap toggles all downloads.
                    public void onLayoutClicked(Boolean ignore) throws Exception {
                        presenter.toggleAllDownloads();
                    }
                });

    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_downloading.setLayoutManager(layoutManager);
        // adapterListener is a field initializer, so it is already set when initData reaches this
        // line.
        adapter = new DownloadingAdapter(this, adapterListener);
        rv_downloading.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left showing over a finishing activity.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Receives row taps and checkbox changes from the adapter's view holders.
     */
    private DownloadingAdapter.OnItemActionListener adapterListener = new DownloadingAdapter.OnItemActionListener() {
        @Override
        public void onItemClick(int position, DownloadingDataWrapper item) {
            // Asks the presenter for a fresh wrapper of the tapped download and swaps it in by id,
            // which gives that row a status-only rebind; the tap does not touch the selection.
            adapter.updateItem(presenter.createWrapper(item.getInfo()));
        }

        @Override
        public void onItemCheckChanged(int position, boolean isChecked, DownloadingDataWrapper item) {
            // The adapter's selection is changed first so the two label updates below read the new
            // count.
            if (isChecked) {
                adapter.selectItem(position, item);
            } else {
                adapter.deselectItem(position, item);
            }
            updateDeleteButton();
            updateSelectAllButton();
        }
    };

    @Override
    public void showProgress3(String arg0) {
        showLoading(arg0);
    }

    @Override
    public void showErrorToast(String arg0) {
        showEmptyTip(arg0);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showDownloads(List<DownloadingDataWrapper> items) {
        adapter.setItems(items);
    }

    /**
     * Posts to the UI thread so it can be called from other threads; the null check skips the
     * update once the bindings have been cleared. true shows the start-all label with the icon
     * unselected, false the pause-all label with the icon selected.
     */
    @Override
    public void updateAllButton(final boolean downloaded) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_download_btn != null) {
                    if (downloaded) {
                        tv_download_btn.setText("全部开始");
                        iv_download_btn.setSelected(false);
                    } else {
                        tv_download_btn.setText("全部暂停");
                        iv_download_btn.setSelected(true);
                    }
                }
            }
        });
    }

    @Override
    public void updateDownload(DownloadingDataWrapper info) {
        if (adapter != null) {
            adapter.updateItem(info);
        }
    }

    /**
     * Leaves edit mode the same way clickEdit does. exitEditMode clears the selection before the
     * labels refresh, so the delete label shows no count. With zero items, isAllSelected compares
     * 0 with 0 and the select-all label shows the deselect text.
     */
    @Override
    public void destroy() {
        tv_edit.setText(R.string.download_edit);
        adapter.exitEditMode();
        layout_download_btn.setVisibility(View.VISIBLE);

        updateSelectAllButton();
        updateDeleteButton();
    }

    @OnClick(R.id.tv_downloading_edit)
    public void clickEdit() {
        // Leaving edit mode clears the selection and brings back the pause/resume-all row;
        // entering hides that row and does not refresh the labels.
        if (adapter.isEditMode()) {
            tv_edit.setText(R.string.download_edit);
            adapter.exitEditMode();
            layout_download_btn.setVisibility(View.VISIBLE);

            updateSelectAllButton();
            updateDeleteButton();
        } else {
            tv_edit.setText(R.string.download_finish);
            adapter.enterEditMode();
            layout_download_btn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_all_select)
    public void clickAllSelect() {
        // Toggles between all and none. The statistics event is reported only when selecting.
        if (!adapter.isAllSelected()) {
            adapter.selectAll();

            StatisticsEvent.MY_DOWNLOAD_SELECT_ALL.report();
        } else {
            adapter.deselectAll();
        }
        updateSelectAllButton();
        updateDeleteButton();
    }

    @OnClick(R.id.tv_delete)
    public void clickDelete() {
        // Without a selection, no dialog is shown and no event is reported.
        if (adapter.getSelectedItems() == null || adapter.getSelectedItems().size() == 0) {
            return;
        }

        if (deleteDialog == null) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
            builder.setMessage("确认删除选中的课程？").setPositiveText("好的").setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (adapter != null) {
                                // Passes the adapter's live selected set, the same object
                                // getSelectedItems returns.
                                presenter.updateSelection(adapter.getSelectedItems());
                            }
                            deleteDialog.dismiss();
                        }
                    }
            ).setNegativeText("取消").setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                        }
                    }
            ).setCanceledOnTouchOutside(false).setCancelable(false);
            // The builder made the dialog non-cancelable with outside touches ignored, so only its
            // two buttons dismiss it.
            deleteDialog = builder.create();
        }

        // Avoids showing the reused dialog a second time.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }

        // Reported on every click that passes the empty check, even when the dialog was already
        // showing.
        StatisticsEvent.MY_DOWNLOAD_DELETE.report();
    }

    public void updateDeleteButton() {
        // For example, 3 selected rows give 删除(3); zero gives the plain label.
        int selectedCount = adapter.getSelectedItems().size();
        if (selectedCount > 0) {
            tv_delete.setText(("删除(" + selectedCount + ")"));
        } else {
            tv_delete.setText("删除");
        }
    }

    public void updateSelectAllButton() {
        // isAllSelected compares set size with item count only.
        if (adapter.isAllSelected()) {
            tv_allSelect.setText(("全不选"));
        } else {
            tv_allSelect.setText(("全选"));
        }
    }
}

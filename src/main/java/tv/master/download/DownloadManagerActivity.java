/*
 * Shows the user's downloads in a list, plays finished lessons from local files, and runs an edit
 * mode for selecting and deleting items. The presenter feeds data in through the View callbacks
 * (showItems, showChildren, updateTask, showProgress), and the adapter reports row clicks and
 * checks back through adapterListener. Selection lives in the adapter, while allSelected mirrors
 * it. Every change to selection is followed by updateSelectAllText and updateDeleteText so both
 * labels stay in step. Deletion goes through one reusable confirmation dialog, and the
 * onEditModeChanged callback removes the selected rows and leaves edit mode.
 */
package tv.master.download;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.basemvp.activity.MVPAppCompatActivity;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;
import tv.master.dialog.MessageDialog;
import tv.master.utils.report.StatisticsEvent;

public class DownloadManagerActivity extends MVPAppCompatActivity<DownloadManagePresenter> implements DownloadContract.View {


    @BindView(R.id.rv_download_manager)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_download_edit)
    public TextView tv_edit;
    @BindView(R.id.fl_empty_space)
    public View layout_empty_space;
    @BindView(R.id.rl_select)
    public View layout_select;
    @BindView(R.id.tv_empty_space)
    public TextView tv_empty_space;
    @BindView(R.id.pb_empty_space)
    public ProgressBar pb_empty_space;
    @BindView(R.id.tv_all_select)
    public TextView tv_allSelect;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;

    private DownloadAdapter adapter;
    /**
     * Tracks whether every item is selected. It is reset to false on each edit-mode toggle and
     * recomputed from the adapter after each single check.
     */
    private boolean allSelected = false;

    /**
     * Receives the adapter's row events; held as a field so setupRecyclerView can hand the same
     * instance to the adapter.
     */
    private final DownloadAdapter.Listener adapterListener = new DownloadAdapter.Listener() {

        @Override
        public void onItemClick(int position) {
            // A row click opens the in-progress downloads screen whatever the position.
            ActivityNavigator.openDownloading(DownloadManagerActivity.this);
            StatisticsEvent.MY_DOWNLOAD_LOADING.report();
        }

        @Override
        public void onItemSelect(int position, boolean isCore, long id) {
            // Child removal goes to the presenter when isCore is true, and straight to the
            // adapter's list otherwise.
            if (isCore)
                presenter.removeChildren(position, id);
            else
                adapter.removeChildren(position, id);
        }

        @Override
        public void onItemDelete(int position, long courseId) {
            // Looks up the current user's single-lesson completed downloads with this lesson id.
            // Only the first match is used, and its lessonName value is treated as the local file
            // path.
            DownloadedInfoDao downloadedInfoDao = AppDatabase.getDao().getDownloadedInfoDao();
            List<CompletedDownload> list = downloadedInfoDao.queryBuilder().where(
                    DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()),
                    DownloadedInfoDao.Properties.IsSingle.eq(true),
                    DownloadedInfoDao.Properties.LessonId.eq(courseId)).build().list();
            if (list != null && list.size() > 0) {
                File file = new File(list.get(0).getLessonName());
                // Plays only when the path names an existing regular file. An empty result, a
                // directory or a deleted file all fall through to the re-download toast below.
                if (file.exists() && file.isFile()) {
                    ActivityNavigator.openLocalDownloadLesson(getContext(), list.get(0));
                    ToastUtils.showMessageShort("正在播放本地课程");
                    StatisticsEvent.MY_DOWNLOAD_LESSON.report();
                    return;
                }
            }
            ToastUtils.showMessageShort("文件不存在，请重新下载！");
        }

        @Override
        public void onItemUpdate(int position, long coursesId, int subLessonIndex) {
            // Finds the downloaded episode by series id and sub-lesson index, then plays it from
            // the path held in its userName value.
            DownloadedChildInfoDao downloadedChildInfoDao = AppDatabase.getDao().getDownloadedChildInfoDao();
            // unique() expects at most one row per series and episode pair.
            DownloadTask downloadTask = downloadedChildInfoDao.queryBuilder().where(DownloadedChildInfoDao.Properties.SeriesId.eq(coursesId),
                    DownloadedChildInfoDao.Properties.SubLessonIndex.eq(subLessonIndex)).build().unique();
            if (downloadTask != null) {
                File file = new File(downloadTask.getUserName());
                // A missing row and a missing file both end in the same re-download toast.
                if (file.exists() && file.isFile()) {
                    ActivityNavigator.openLocalLesson(getContext(), downloadTask);
                    ToastUtils.showMessageShort("正在播放本地课程");
                    StatisticsEvent.MY_DOWNLOAD_LESSON.report();
                } else {
                    ToastUtils.showMessageShort("文件不存在，请重新下载！");
                }
            } else {
                ToastUtils.showMessageShort("文件不存在，请重新下载！");
            }
        }

        @Override
        public void onItemCheck(int position, boolean isSelect, DownloadItem item) {
            if (isSelect)
                adapter.selectItem(position, item);
            else
                adapter.deselectItem(position, item);
            // Recomputed from the adapter, so checking the last unchecked row flips the select-all
            // label and unchecking any row clears it again.
            allSelected = adapter.isAllSelected();
            updateSelectAllText();
            updateDeleteText();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setmTitle(R.string.download_mgr_name);
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the presenter's toggleEditMode is called
        // each time the screen comes to the front.
        if (presenter != null)
            presenter.toggleEditMode();
    }

    /**
     * The adapter is created here, so this must run in initData before any presenter callback or
     * click handler touches adapter.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DownloadAdapter(this, adapterListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Built on the first delete click and reused after that. It is dismissed in onDestroy so a
     * showing dialog is not left attached to a finished activity.
     */
    private MessageDialog confirmDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @OnClick(R.id.tv_download_edit)
    public void clickEdit() {
        // Does nothing on an empty list, so edit mode can't be entered when there is nothing to
        // select.
        if (adapter.getItemCount() != 0) {
            if (adapter.isEditMode()) {
                tv_edit.setText(R.string.download_edit);
                adapter.exitEditMode();
                layout_empty_space.setVisibility(View.VISIBLE);
                layout_select.setVisibility(View.GONE);
            } else {
                tv_edit.setText(R.string.download_finish);
                adapter.enterEditMode();
                layout_empty_space.setVisibility(View.GONE);
                layout_select.setVisibility(View.VISIBLE);
            }
            // Either toggle starts with nothing counted as all-selected, so both labels go back to
            // their plain text.
            allSelected = false;
            updateSelectAllText();
            updateDeleteText();
            StatisticsEvent.MY_DOWNLOAD_EDIT.report();
        }
    }

    @OnClick(R.id.tv_all_select)
    public void clickAllSelect() {
        // Chooses the adapter call from the old state, then flips allSelected so the label updates
        // below read the new state.
        if (!allSelected) {
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
        allSelected = !allSelected;
        updateSelectAllText();
        updateDeleteText();
    }

    @OnClick(R.id.tv_delete)
    public void clickDelete() {
        // With nothing selected, no dialog is shown.
        if (adapter.getSelectedItems() == null || adapter.getSelectedItems().size() == 0) {
            return;
        }
        // The listeners read the confirmDialog field, which is assigned by create() before any
        // button can be clicked.
        if (confirmDialog == null) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
            builder.setMessage("确认删除选中的课程？").setPositiveText("好的").
                    setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-checks the count at click time. When allSelected is true the
                            // presenter's loadData is called; otherwise the selected items go to
                            // deleteItems.
                            if (adapter.getSelectedCount() > 0) {
                                if (allSelected)
                                    presenter.loadData();
                                else
                                    presenter.deleteItems(adapter.getSelectedItems());
                            }
                            confirmDialog.dismiss();
                        }
                    }).setNegativeText("取消").setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            }).setCanceledOnTouchOutside(false).setCancelable(false);
            // Not cancelable by back or by a touch outside, so only the two buttons close it.
            confirmDialog = builder.create();
        }
        // Prevents showing the same dialog instance a second time.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode, with the same view changes as clickEdit. A
        // second press then closes the activity.
        if (adapter.isEditMode()) {
            tv_edit.setText(R.string.download_edit);
            adapter.exitEditMode();
            layout_empty_space.setVisibility(View.VISIBLE);
            layout_select.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    // region mvp
    @Override
    public void showLoading() {
        showLoadingState();
    }

    @Override
    public void showError(String errorMsg) {
        // The edit button is hidden on error, so edit mode can't be entered over an error message.
        tv_edit.setVisibility(View.INVISIBLE);
        showEmptyTip(errorMsg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        showLoading(message);
    }

    @Override
    public void showItems(List<DownloadingInfo> downloadingInfoList, List<CompletedDownload> completedDownloadList) {
        // The edit button shows only when at least one of the two lists has entries.
        if (completedDownloadList.isEmpty() && downloadingInfoList.isEmpty()) {
            tv_edit.setVisibility(View.INVISIBLE);
        } else {
            tv_edit.setVisibility(View.VISIBLE);
        }
        adapter.setData(downloadingInfoList, completedDownloadList);
    }

    @Override
    public void showProgress(String totalUsed, String totalSize, final float percent) {
        tv_empty_space.setText(getString(R.string.download_empty_space, totalUsed, totalSize));
        // percent is scaled by 1000 before it reaches the bar, so 0.25 sets 250; the bar's maximum
        // comes from the layout.
        pb_empty_space.setProgress((int) (percent * 1000));
    }

    @Override
    public void showChildren(int position, long courseId, List<DownloadTask> list) {
        adapter.insertChildren(position, list);
    }

    @Override
    public void updateTask(DownloadingInfo downloadingInfo, long bytesReceived, long totalBtyes, final float bytesPerMillis, int progress) {
        adapter.updateProgress(downloadingInfo, bytesReceived, totalBtyes, bytesPerMillis, progress);
    }

    @Override
    public void onEditModeChanged() {
        // Presenter callback after a delete. It drops the selected rows from the adapter,
        // refreshes the delete label, then leaves edit mode the same way clickEdit does.
        adapter.deleteSelected();
        updateDeleteText();
        tv_edit.setText(R.string.download_edit);
        adapter.exitEditMode();
        layout_empty_space.setVisibility(View.VISIBLE);
        layout_select.setVisibility(View.GONE);
    }

    private void updateDeleteText() {
        int selectedCount = adapter.getSelectedCount();
        if (selectedCount > 0) {
            // For example, 3 selected gives the label followed by (3); with zero selected the bare
            // label is shown.
            tv_delete.setText("删除(" + selectedCount + ")");
        } else {
            tv_delete.setText("删除");
        }
    }

    private void updateSelectAllText() {
        // The label names the action the next clickAllSelect performs: clear everything when all
        // are selected, select everything otherwise.
        if (allSelected) {
            tv_allSelect.setText("全不选");
        } else {
            tv_allSelect.setText("全选");
        }
    }

    // endregion
}

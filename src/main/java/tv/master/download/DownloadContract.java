/*
 * Defines the MVP contract for the download screen: Presenter, an abstract BasePresenter bound to
 * View, loads data, toggles edit mode, deletes a selected set and collapses a parent's children,
 * while View receives lists, progress, messages and child rows.
 */
package tv.master.download;

import java.util.List;
import java.util.Set;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;

/**
 * 模块UI给Presenter提供方法和UI给模块的调用接口
 */
interface DownloadContract {

    abstract class Presenter extends BasePresenter<View> {

        abstract void loadData();

        public abstract void toggleEditMode();

        abstract void deleteItems(Set<DownloadItem> selectedItems);

        abstract void removeChildren(int itemPosition, long itemId);
    }

    interface View extends ActivityLifecycleBinder {
        void showProgress(String title, String message, float progress);

        void showItems(List<DownloadingInfo> tasks, List<CompletedDownload> records);

        void showError(String msg);

        void showMessage(String msg);

        void onEditModeChanged();

        void updateTask(DownloadingInfo task, long downloadedBytes, long totalBytes, float progress, int status);

        void showLoading();

        void hideLoading();

        /**
         * Carries a parent's position and key with its sub-tasks, the inputs needed to place child
         * rows beneath that parent.
         */
        void showChildren(int position, long itemId, List<DownloadTask> subs);
    }
}

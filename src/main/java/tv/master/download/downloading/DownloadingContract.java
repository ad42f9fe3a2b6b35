/*
 * Declares both sides of the downloading screen: the presenter drives the view through loading,
 * error, list, per-row and button-state calls, and the view calls back to toggle all downloads,
 * rebuild a row's wrapper and act on the selected set.
 */
package tv.master.download.downloading;

import java.util.List;
import java.util.Set;

import tv.master.basemvp.ActivityLifecycleBinder;
import tv.master.basemvp.BasePresenter;
import tv.master.data.entity.DownloadingInfo;

interface DownloadingContract {

    interface DownloadingView extends ActivityLifecycleBinder {

        void showProgress3(String msg);

        void showErrorToast(String msg);

        void hideProgress();

        void showDownloads(List<DownloadingDataWrapper> downloads);

        void updateAllButton(boolean downloaded);

        void updateDownload(DownloadingDataWrapper info);

        void destroy();
    }

    abstract class DownloadingPresenter extends BasePresenter<DownloadingView> {

        public abstract void toggleAllDownloads();

        public abstract DownloadingDataWrapper createWrapper(DownloadingInfo info);

        /**
         * Receives the adapter's live selected set when the user confirms the delete dialog.
         */
        public abstract void updateSelection(Set<DownloadingDataWrapper> update);
    }
}

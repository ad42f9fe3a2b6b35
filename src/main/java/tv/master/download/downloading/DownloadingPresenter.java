/*
 * Drives the downloading list screen for the logged-in user: it reads that user's DownloadingInfo
 * rows off the main thread, wraps each with a display status and downloaded byte count, and hands
 * the list to the view. Two listeners registered on the DownloadManager singleton keep the screen
 * current. A state listener flips the pause/resume-all button. A task callback patches single rows
 * on progress, pause or error, and reloads the whole list on start or completion. destroy can only
 * remove the listeners that initialize stored in the fields, so initialize must run first.
 */
package tv.master.download.downloading;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import tv.master.api.RxUtil;
import tv.master.biz.LoginHelper;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadingInfoDao;
import tv.master.data.entity.DownloadingInfo;
import tv.master.download.DownloadManager;
import tv.master.utils.report.StatisticsEvent;

public final class DownloadingPresenter extends DownloadingContract.DownloadingPresenter {

	/**
	 * Kept so destroy can unregister the exact callback object from the singleton manager; null
	 * until registerManagerListener runs.
	 */
	private DownloadManager.TaskCallback managerListener;
	private DownloadManager.StateListener stateListener;

	@Override
	public void initialize() {
		loadDownloadingList();
		bindDownloadStateListener();
		registerManagerListener();
	}

	@Override
	public void destroy() {
		if (managerListener != null) {
			DownloadManager.getInstance().removeTaskCallback(managerListener);
		}
		if (stateListener != null) {
			DownloadManager.getInstance().removeStateListener(stateListener);
		}
	}

	/**
	 * Toggles all downloads. It pauses if the manager is running and resumes otherwise,
	 * and only when the user has at least one row. The list is always reloaded
	 * afterwards.
	 */
	@Override
	public void toggleAllDownloads() {
		// The count is scoped to the current user's id, so rows of other users in the same table
		// never enable the toggle.
		if (AppDatabase.getDao().getDownloadingInfoDao()
				.queryBuilder()
				.where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
				.buildCount().count() > 0) {
			if (DownloadManager.getInstance().isRunning()) {
				DownloadManager.getInstance().pauseAll();
				// Passing true marks the paused state, the same value bindDownloadStateListener
				// passes when the manager is not running.
				view.updateAllButton(true);
				StatisticsEvent.MY_DOWNLOAD_PAUSE.report();

			} else {
				DownloadManager.getInstance().resumeAll();
				view.updateAllButton(false);
				StatisticsEvent.MY_DOWNLOAD_START.report();
			}
		}

		loadDownloadingList();
	}

	@Override
	public DownloadingDataWrapper createWrapper(DownloadingInfo info) {
		DownloadingDataWrapper wrapper = new DownloadingDataWrapper();
		DownloadingInfo updatedInfo;
		if (info.getStatus() == DownloadManager.STATUS_PAUSED) {
			updatedInfo = DownloadManager.getInstance().startTask(info);
		} else {
			updatedInfo = DownloadManager.getInstance().pauseTask(info);
		}
		wrapper.setInfo(updatedInfo);
		wrapper.setStatus(convertStatus(updatedInfo.getStatus()));
		wrapper.setDownloadedSize(DownloadManager.getInstance().getDownloadedBytes(updatedInfo.getTaskId()));
		return wrapper;
	}

	@Override
	public void updateSelection(Set<DownloadingDataWrapper> selected) {
		view.showErrorToast("删除中");
		Observable.just(selected)
				.map(new Function<Set<DownloadingDataWrapper>, Boolean>() {
					@Override
					public Boolean apply(Set<DownloadingDataWrapper> dataWrappers) throws Exception {
						DownloadManager.getInstance().suspend();
						// The infos are collected first so the same list feeds both the per-task
						// clear and the single deleteInTx.
						List<DownloadingInfo> infos = new ArrayList<>();
						for (DownloadingDataWrapper wrapper : dataWrappers) {
							infos.add(wrapper.getInfo());
						}
						for (DownloadingInfo info : infos) {
							FileDownloader.getImpl().clear(info.getTaskId(), info.getFilePath());
						}
						AppDatabase.getDao().getDownloadingInfoDao().deleteInTx(infos);

						return true;
					}
				})
				.compose(RxUtil.observable_io2main())
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {
						view.hideProgress();
						view.destroy();
						loadDownloadingList();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
					}
				});
	}

	/**
	 * Runs the query and the wrapping on the io scheduler and delivers on the main thread;
	 * bindUntilEvent(DESTROY) drops the result if the activity is destroyed first. It is called on
	 * init, after toggles and deletions, and on task start or completion, so several loads can
	 * overlap.
	 */
	private void loadDownloadingList() {
		Observable.create(new ObservableOnSubscribe<List<DownloadingInfo>>() {
			@Override
			public void subscribe(ObservableEmitter<List<DownloadingInfo>> emitter) throws Exception {
				// 获取下载信息
				AppDatabase.getDao().clearSession();

				emitter.onNext(AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
						.where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
						.build()
						.list());
				emitter.onComplete();
			}
		})
				.map(new Function<List<DownloadingInfo>, List<DownloadingDataWrapper>>() {
					@Override
					public List<DownloadingDataWrapper> apply(List<DownloadingInfo> downloadingInfos) throws Exception {
						List<DownloadingDataWrapper> wrappers = new ArrayList<>();
						for (DownloadingInfo info : downloadingInfos) {
							DownloadingDataWrapper wrapper = new DownloadingDataWrapper();
							wrapper.setInfo(info);
							wrapper.setStatus(convertStatus(info.getStatus()));
							wrapper.setDownloadedSize(DownloadManager.getInstance().getDownloadedBytes(info.getTaskId()));
							wrappers.add(wrapper);
						}
						return wrappers;
					}
				})
				.compose(RxUtil.observable_io2main())
				.compose(view.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new Consumer<List<DownloadingDataWrapper>>() {
					@Override
					public void accept(List<DownloadingDataWrapper> dataWrappers) throws Exception {
						// An empty list only shows a toast; hideProgress and showDownloads are not
						// called, so the view keeps whatever it showed before.
						if (dataWrappers.size() == 0) {
							view.showErrorToast("暂无下载内容");
						} else {
							view.hideProgress();
							view.showDownloads(dataWrappers);
						}
					}
				});
	}

	private void bindDownloadStateListener() {
		// The button state is set once from isRunning before the listener exists, so it is right
		// even if no running or paused event ever fires.
		view.updateAllButton(!DownloadManager.getInstance().isRunning());
		// The assignment inside the call makes the field and the registered listener the same
		// object, which destroy relies on.
		DownloadManager.getInstance().addStateListener(stateListener = new DownloadManager.StateListener() {
			@Override
			public void onRunning() {
				view.updateAllButton(false);
			}

			@Override
			public void onPaused() {
				view.updateAllButton(true);
			}
		});
	}

	private void registerManagerListener() {
		managerListener = new DownloadManager.TaskCallback() {
			@Override
			public void onTaskChanged(final BaseDownloadTask task) {
				// Only these statuses are handled; others are ignored. Paused and error show
				// STATUS_PAUSED, progress shows STATUS_DOWNLOADING, and completed and started
				// reload the whole list.
				switch (task.getStatus()) {
					case FileDownloadStatus.paused:
					case FileDownloadStatus.error:
					{
						// The task's id is matched against taskId, together with the current
						// userId. Tasks of other users find no row and are skipped.
						final int taskId = task.getId();
						DownloadingInfo info = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
								.where(DownloadingInfoDao.Properties.TaskId.eq(taskId), DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();
						if (info != null) {
							// Paused and error both report STATUS_PAUSED, so a failed task appears
							// as paused with its last speed and byte count.
							int current = task.getSmallFileSoFarBytes();
							DownloadingDataWrapper wrapper = new DownloadingDataWrapper();
							wrapper.setInfo(info);
							wrapper.setStatus(DownloadManager.STATUS_PAUSED);
							wrapper.setDownloadSpeed(task.getSpeed());
							wrapper.setDownloadedSize(current);
							view.updateDownload(wrapper);
						}
					}
					break;
					case FileDownloadStatus.progress:
					{

						int taskId = task.getId();
						DownloadingInfo info = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
								.where(DownloadingInfoDao.Properties.TaskId.eq(taskId), DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();
						if (info != null) {
							int current = task.getSmallFileSoFarBytes();
							DownloadingDataWrapper wrapper = new DownloadingDataWrapper();
							wrapper.setInfo(info);
							wrapper.setStatus(DownloadManager.STATUS_DOWNLOADING);
							wrapper.setDownloadSpeed(task.getSpeed());
							wrapper.setDownloadedSize(current);
							view.updateDownload(wrapper);
						}
					}
					break;
					// Start and completion rebuild the list from the database instead of patching
					// one row.
					case FileDownloadStatus.completed:
					case FileDownloadStatus.started:
						loadDownloadingList();
						break;
				}
			}
		};
		DownloadManager.getInstance().addTaskCallback(managerListener);
	}

	/**
	 * Passes STATUS_DOWNLOADING and STATUS_PAUSED through and maps every other value, 3 included,
	 * to 3; a status of 5, for example, is shown as 3. It is used for loaded and toggled rows,
	 * while task callbacks set their status directly.
	 */
	private int convertStatus(int status) {
		switch (status) {
			case DownloadManager.STATUS_DOWNLOADING:
				return DownloadManager.STATUS_DOWNLOADING;
			case DownloadManager.STATUS_PAUSED:
				return DownloadManager.STATUS_PAUSED;
			case 3:
				return 3;
			default:
				return 3;
		}
	}

}

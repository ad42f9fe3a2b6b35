/*
 * Shows the gifts received in one lesson in a pop-up dialog and leaves the list layout to
 * subclasses. The constructor applies optional full-screen flags, then calls setupViews so the
 * subclass sets its layout, and only then looks up the shared loading, empty, error and content
 * views by id. Each time the dialog is shown it queries the gift service with the lesson, pid,
 * room and user ids, refills giftList from the reply, and calls initAdapter and then refreshList
 * before revealing the content. The four show methods keep one of those state views visible, and
 * tapping the error view repeats the query.
 */
package tv.master.presenter.gift;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.jce.YaoGuo.GiftReceivedItem;
import tv.master.jce.YaoGuo.QueryLessonReceivedGiftReq;
import tv.master.jce.YaoGuo.QueryLessonReceivedGiftRsp;
import tv.master.presenter.model.StreamInfo;

/**
 * 这个类用来管理弹出用户收到得一堆礼物清单得那个弹窗
 */
public abstract class BaseGiftReceivedDialog extends PopMenuDialog {
    /**
     * Subclass adapters hold this exact list, so it is cleared and refilled in place; assigning a
     * new list here would leave them showing the old one.
     */
    ArrayList<StreamInfo> giftList = new ArrayList<>();

    protected long pid = 0;
    protected long roomId = 0;
    protected int lessonId = 0;

    private TextView emptyView;
    private View loadingView;
    private View errorView;
    private View contentView;

    BaseGiftReceivedDialog(Activity context, long pid, long roomId, int lessonId, boolean fullScreen) {
        super(context);
        this.pid = pid;
        this.roomId = roomId;
        this.lessonId = lessonId;
        // The window feature has to be requested before any content is set, which is why this runs
        // ahead of initViews and its setupViews call.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Runs the subclass's setupViews from inside this constructor, before subclass field
        // initializers execute, so a subclass field assigned in setupViews must not have an
        // initializer or it would be reset afterwards.
        initViews();
    }

    BaseGiftReceivedDialog(Activity context, long pid, long roomId, int lessonId) {
        this(context,pid,roomId,lessonId,false);
    }

    @Override
    public void onShow() {
        super.onShow();
        // Loads again on every show, so reopening the dialog fetches fresh data instead of reusing
        // the last reply.
        loadGifts();
    }

    private void loadGifts() {

        showLoading();
        QueryLessonReceivedGiftReq request = new QueryLessonReceivedGiftReq();
        request.setLessonId(lessonId);
        request.setPid(pid);
        request.setRoomId(roomId);
        request.setTId(LoginHelper.buildUserId());

        ApiFactory.create(YaoGuoService.class)
                .queryLessonReceivedGift(request)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<QueryLessonReceivedGiftRsp>() {
                    @Override
                    public void accept(QueryLessonReceivedGiftRsp rsp) throws Exception {
                        // A null list and an empty list both lead to the empty state; in that case
                        // giftList keeps whatever an earlier load put in it, hidden behind the
                        // empty view.
                        if(rsp.giftList==null){
                            showEmpty();
                        }else if(rsp.giftList.size()==0){
                            showEmpty();
                        }else {
                            updateGifts(rsp.giftList);
                            showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Logger.e(e);
                        showError();
                    }
                });
    }

    /**
     * Turns each reply item into a StreamInfo built from its icon, name and count. initAdapter
     * runs before refreshList so a subclass can set itself up from the refilled list first.
     */
    private void updateGifts(ArrayList<GiftReceivedItem> gifts) {
        if(gifts != null) {
            giftList.clear();
            for(GiftReceivedItem item : gifts) {
                giftList.add(new StreamInfo(item.icon, item.name, item.count));
            }
            initAdapter();
            refreshList();
        }
    }

    /**
     * The layout set in setupViews has to contain R.id.empty, because its text is set without a
     * check; the other three views may be missing and are null-checked wherever they are used.
     */
    private void initViews() {
        setupViews();

        loadingView = findViewById(R.id.loading);
        emptyView = (TextView) findViewById(R.id.empty);

        emptyView.setText("您还没有收到礼物");
        errorView = findViewById(R.id.net_error);
        contentView = findViewById(R.id.content_ll);
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadGifts();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.unregister(this);
    }

    /**
     * Each show method makes one state view visible and hides the other three, checking each for
     * null because a subclass layout may leave it out.
     */
    protected void showLoading() {
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if(loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if(errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    protected void showEmpty() {
        if(emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if(errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    protected void showContent() {
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if(contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if(errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    protected void showError() {
        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if(contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if(errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once, from the constructor; it must call setContentView with a layout that holds the
     * ids looked up in initViews.
     */
    protected abstract void setupViews();

    /**
     * Called after each load that returns at least one gift, once initAdapter has run, to redraw
     * from giftList.
     */
    protected abstract void refreshList();

    /**
     * Called right after giftList is refilled and before refreshList; an empty body is allowed.
     */
    protected abstract void initAdapter();
}

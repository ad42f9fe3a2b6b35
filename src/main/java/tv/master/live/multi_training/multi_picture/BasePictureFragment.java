/*
 * Shows a fixed number of participant pictures in a RecyclerView grid and keeps them in step with
 * a picture source taken from the host activity's session model. Once the view exists it
 * subscribes to that source. A ready signal loads every slot, a single-picture update reloads the
 * slot whose grid uid matches, and a grid change cancels pending work and reloads all. Each slot
 * load decodes the item's videoUrl off the main thread, then on the main thread swaps the item
 * into the shared items list and refreshes that position. pendingLoads tracks at most one load per
 * slot, and subclasses choose layouts, slot count, grid manager, placeholder and whether the
 * countdown shows.
 */
package tv.master.live.multi_training.multi_picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.ark.app.BaseApp;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Random;

import tv.master.R;
import tv.master.api.RxUtil;
import tv.master.common.base.BaseFragment;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.multi_training.multi_join.session.SessionProvider;

public abstract class BasePictureFragment extends BaseFragment {

    /**
     * Set only by subclasses; taps are ignored while it is null.
     */
    protected OnPictureClickListener listener;
    /**
     * Target decode size in pixels, read from the arguments and passed to Glide's override so
     * bitmaps are scaled to the cell size.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Picture source from the session model, set in onAttach. While it is null nothing is observed
     * and pickItem returns null, so no slot ever loads.
     */
    private PictureLiveController provider;
    /**
     * Holds one entry per slot, sized by getPictureCount; scheduleLoad replaces entries and the
     * adapter reads them by position.
     */
    private ArrayList<PictureItem> items;
    private RecyclerView recyclerView;
    private PictureAdapter adapter;
    private TextView emptyText;
    private View emptyLine;
    /**
     * Session model from a SessionProvider host; it drives the reset on STATE_DOING and the
     * countdown text.
     */
    private MultTrainingManager joinInfo;
    private final Random random = new Random();
    /**
     * Keyed by slot position, each value holding the in-flight load's disposable and its target
     * item. scheduleLoad keeps at most one entry per slot, and the entry is removed on success,
     * error or disposal.
     */
    private SparseArray<Pair<Disposable, PictureItem>> pendingLoads = new SparseArray<>();

    /**
     * Stores the decode size under "width" and "height" and returns the same fragment. onCreate
     * reads the bundle without a null check, so each fragment must be created through this method.
     */
    public static BasePictureFragment withSize(BasePictureFragment fragment, int viewWidth, int viewHeight) {
        Bundle args = new Bundle();
        args.putInt("width", viewWidth);
        args.putInt("height", viewHeight);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 指定布局id
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * 指定图片中item布局id
     */
    @LayoutRes
    protected abstract int getItemLayoutRes();

    /**
     * 需要显示的总图片个数
     */
    protected abstract int getPictureCount();

    /**
     * 无图片时显示的占位图资源
     */
    protected int getPlaceholderRes() {
        return R.drawable.picture_default;
    }

    /**
     * 图片布局管理器
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * 是否在等待状态显示倒计时文字
     */
    protected boolean showsCountdown() {
        return false;
    }


    @Override
    @SuppressLint("CheckResult")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        viewWidth = bundle.getInt("width", 0);
        viewHeight = bundle.getInt("height", 0);
        // Fills every slot with an empty item (uid 0) so positions 0 to getPictureCount()-1 exist
        // before the adapter reads them.
        items = new ArrayList<>(getPictureCount());
        for (int i = 0; i < getPictureCount(); i++) {
            items.add(new PictureItem());
        }
    }

    /**
     * New items have loaded set to false, so the next bind shows the placeholder without a fade;
     * bindHolder then sets loaded back to true.
     */
    private void resetItems() {
        for (int i = 0; i < getPictureCount(); i++) {
            PictureItem item = new PictureItem();
            item.loaded = false;
            items.set(i, item);
        }
        adapter.notifyDataSetChanged();
        // In-flight loads are cancelled so a late result cannot put an old picture back into a
        // slot that was just cleared.
        cancelPendingLoads();
    }

    private void cancelPendingLoads() {
        // Disposing fires doOnDispose in scheduleLoad, which removes entries from pendingLoads
        // during this loop. Walking from the last index keeps the indices still to visit valid,
        // and clear drops anything left.
        for (int i = pendingLoads.size() - 1; i >= 0; i--) {
            int key = pendingLoads.keyAt(i);
            Pair<Disposable, PictureItem> pair = pendingLoads.get(key);
            if (pair != null && pair.first != null) {
                pair.first.dispose();
            }
        }
        pendingLoads.clear();
    }

    @SuppressLint("CheckResult")
    private void observeProvider() {
        // Every subscription ends at DESTROY_VIEW, and this runs from onViewCreated, so they are
        // made again for each new view. provider was already set in onAttach, which comes before
        // view creation.
        if (provider != null) {
            //就绪状态的反馈
            provider.getStateSubject()
                    .compose(RxUtil.observable_io2main())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean ready) throws Exception {
                            if (ready) {
                                // A false value is ignored; only a ready signal triggers a full
                                // load.
                                loadAll();
                            }
                        }
                    });
            //照片就绪的反馈
            provider.getVideoSubject()
                    .compose(RxUtil.observable_io2main())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<PictureItem>() {
                        @Override
                        public void accept(PictureItem item) throws Exception {
                            onItemUpdated(item);
                        }
                    });
            //宫格变化的反馈
            provider.getGridSubject()
                    .compose(RxUtil.observable_io2main())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean changed) throws Exception {
                            if (changed) {
                                // reloadAll cancels pending loads first, so results meant for the
                                // old grid layout are dropped.
                                reloadAll();
                            }
                        }
                    });

            if (joinInfo != null) {
                if (showsCountdown()) {
                    // The countdown subscriptions are made before the state subscription below.
                    showCountdown(this.joinInfo);
                }
                // skip(1) ignores the first emitted state; only later emissions reset items or
                // switch visibility.
                joinInfo.getStateSubject()
                        .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .skip(1)
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer state) {
                                // Entering the doing state clears every slot back to placeholders
                                // and cancels all loads.
                                if (state == MultTrainingManager.STATE_DOING) {
                                    resetItems();
                                }
                                if (showsCountdown()) {
                                    // In wait or detect the grid is hidden (INVISIBLE keeps its
                                    // space) and the empty line is shown; layouts without
                                    // line_empty leave the grid as it is. Any other state hides
                                    // the line and shows the grid.
                                    if (state == MultTrainingManager.STATE_WAIT
                                            || state == MultTrainingManager.STATE_DETECT) {
                                        if (emptyLine != null) {
                                            recyclerView.setVisibility(View.INVISIBLE);
                                            emptyLine.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (emptyLine != null) {
                                            emptyLine.setVisibility(View.GONE);
                                        }
                                        recyclerView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
            }
        }
    }

    @SuppressLint("CheckResult")
    private void showCountdown(final MultTrainingManager manager) {
        final int waitJoin = manager.getWaitJoinDuration();
        final int detection = manager.getDetectionDuration();
        // combineLatest pairs the latest state with each countdown value, so the text updates on
        // either emission but nothing shows until both have emitted. The text is the time left
        // over both phases, divided by 1000.
        Observable.combineLatest(
                manager.getStateSubject(),
                manager.getDetectCountdownSubject(),
                new BiFunction<Integer, Integer, Pair<Integer, Integer>>() {
                    @Override
                    public Pair<Integer, Integer> apply(Integer integer, Integer integer2) throws Exception {
                        return Pair.create(integer, integer2);
                    }
                }).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Pair<Integer, Integer>>() {
            @Override
            public void accept(Pair<Integer, Integer> info) throws Exception {
                int state = info.first;
                int countdown = info.second;
                if (state == MultTrainingManager.STATE_WAIT) {
                    // Time left is total - currPos = detection + countdown. Example: waitJoin
                    // 10000, detection 5000 and countdown 4000 give currPos 6000, total 15000, and
                    // the text shows (9).
                    int currPos = waitJoin - countdown;
                    int total = waitJoin + detection;
                    if (emptyText != null && emptyLine != null) {
                        emptyText.setText(String.format("准备中...(%d)", (total - currPos) / 1000));
                        recyclerView.setVisibility(View.INVISIBLE);
                        emptyLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        Observable.combineLatest(
                manager.getStateSubject(),
                manager.getRestCountdownSubject(),
                new BiFunction<Integer, Integer, Pair<Integer, Integer>>() {
                    @Override
                    public Pair<Integer, Integer> apply(Integer integer, Integer integer2) throws Exception {
                        return Pair.create(integer, integer2);
                    }
                }).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Pair<Integer, Integer>>() {
            @Override
            public void accept(Pair<Integer, Integer> info) throws Exception {
                int state = info.first;
                int countdown = info.second;
                if (state == MultTrainingManager.STATE_DETECT) {
                    // Here total - currPos reduces to the countdown alone; for example countdown
                    // 3500 shows (3), because integer division truncates.
                    int currPos = waitJoin + detection - countdown;
                    int total = waitJoin + detection;
                    if (emptyText != null && emptyLine != null) {
                        emptyText.setText(String.format("准备中...(%d)", (total - currPos) / 1000));
                        recyclerView.setVisibility(View.INVISIBLE);
                        emptyLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a SessionProvider host supplies the model and provider. Otherwise both stay null
        // and the grid shows only its initial placeholders.
        if (activity instanceof SessionProvider) {
            joinInfo = ((SessionProvider) activity).getModel();
            if (joinInfo != null) {
                provider = joinInfo.getPictureDetector();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        //屏蔽item动画
        recyclerView.setItemAnimator(null);
        //告诉RecyclerView布局生成的view都有一样的宽和高，内部解析时可以使用简化逻辑
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = new PictureAdapter();
        recyclerView.setAdapter(adapter);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        emptyLine = view.findViewById(R.id.line_empty);
        // Must run after the adapter and views are set, since its callbacks touch adapter,
        // recyclerView and emptyLine.
        observeProvider();
    }

    private void loadAll() {
        for (int i = 0; i < getPictureCount(); i++) {
            loadSlot(i);
        }
    }

    /**
     * Passes the slot's current item so pickItem can decide whether the provider's entry replaces
     * it; a null pick leaves the slot untouched.
     */
    private void loadSlot(int position) {
        scheduleLoad(position, pickItem(position, items.get(position)));
    }

    /**
     * Applies the update to the first slot whose grid uid equals the item's uid. With no match, or
     * with no provider, the update is dropped.
     */
    private void onItemUpdated(PictureItem item) {
        if (provider != null) {
            for (int i = 0; i < getPictureCount(); i++) {
                if (provider.getUidForGrid(i) == item.uid) {
                    scheduleLoad(i, item);
                    break;
                }
            }
        }
    }

    private void reloadAll() {
        cancelPendingLoads();
        loadAll();
    }

    @SuppressLint("CheckResult")
    private void scheduleLoad(final int position, PictureItem targetItem) {
        if (targetItem == null) {
            return;
        }
        Pair<Disposable, PictureItem> pendingLoad = pendingLoads.get(position);
        if (pendingLoad != null) {
            if (pendingLoad.first != null && !pendingLoad.first.isDisposed()) {
                pendingLoad.first.dispose();
            }
            pendingLoads.remove(position);
        }
        Disposable disposable = Observable
                .just(targetItem)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<PictureItem, Pair<Integer, PictureItem>>() {
                    @Override
                    public Pair<Integer, PictureItem> apply(PictureItem item) throws Exception {
                        Pair<Integer, PictureItem> result;
                        // Empty slots skip decoding so they can be applied right away and shown as
                        // a placeholder.
                        if (item.uid == 0) {
                            result = Pair.create(3, item);
                        } else {
                            Bitmap bitmap = decodeBitmap(item.videoUrl);
                            if (bitmap == null) {
                                result = Pair.create(2, item);
                            } else {
                                item.bitmap = bitmap;
                                result = Pair.create(1, item);
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        pendingLoads.remove(position);
                    }
                })
                .subscribe(new Consumer<Pair<Integer, PictureItem>>() {
                    @Override
                    public void accept(Pair<Integer, PictureItem> pair) throws Exception {
                        pendingLoads.remove(position);
                        // Codes 1 and 3 replace the slot item and mark it loaded, so the bind
                        // fades from the previous drawable; code 2 leaves the old picture in
                        // place.
                        if (pair.first == 1 || pair.first == 3) {
                            items.set(position, pair.second);
                            pair.second.loaded = true;
                            adapter.notifyItemChanged(position);
                        } else if (pair.first == 2) {
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        pendingLoads.remove(position);
                    }
                });
        // When called on the main thread, the result is delivered after this method returns, so
        // this put comes before the removal in the callbacks.
        pendingLoads.put(position, Pair.create(disposable, targetItem));
    }

    /**
     * Returns the provider's item for the slot, or null to keep the current one. If the slot is
     * empty, an empty provided item is ignored; if it holds a user, the provided item is taken
     * even when empty, which clears the slot. Example: current uid 0 with provided uid 0 gives
     * null, while current uid 42 with provided uid 0 gives the empty item.
     */
    private PictureItem pickItem(int position, PictureItem requestItem) {
        PictureItem providedItem = null;
        if (provider != null) {
            PictureItem temp = provider.getVideoForGrid(position);
            if (requestItem.uid == 0) {
                if (temp.uid != 0) {
                    providedItem = temp;
                }
            } else {
                providedItem = temp;
            }
        }
        return providedItem;
    }

    /**
     * Blocking Glide load into a Bitmap scaled to the cell size that bypasses both memory and disk
     * cache, so it must run off the main thread, as scheduleLoad does. Any failure is logged with
     * the url and yields null.
     */
    private Bitmap decodeBitmap(String url) {
        Bitmap bitmap = null;
        try {
            bitmap = com.bumptech.glide.Glide.with(BaseApp.app)
                    .load(url)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .override(viewWidth, viewHeight)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            com.logging.core.Logger.error(url);
            com.logging.core.Logger.error(e);
        }
        return bitmap;
    }

    /**
     * Receives the uid, url and bitmap of a tapped picture that holds a user.
     */
    public interface OnPictureClickListener {
        void onPictureClick(long uid, String url, Bitmap bitmap);
    }

    public class PictureAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((PictureViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public PictureViewHolder createHolder(ViewGroup parent, int viewType) {
            return new PictureViewHolder(LayoutInflater.from(getContext())
                    .inflate(getItemLayoutRes(), parent, false));
        }

        /**
         * Without a bitmap it clears the tag, shows the placeholder and hides the name; otherwise
         * it binds the picture, the uid tag and the nick. The mark text is position + 1 (slot 0
         * shows "1") but is hidden in both cases. Setting loaded to true afterwards means only the
         * first bind after resetItems skips the fade.
         */
        public void bindHolder(PictureViewHolder holder, int position) {
            holder.markView.setText(String.valueOf(position + 1));
            PictureItem item = items.get(position);
            if (item.bitmap == null) {
                holder.clearTag();
                holder.showPlaceholder(item.loaded);
                holder.nameView.setText("");
                holder.nameView.setVisibility(View.GONE);
                holder.markView.setVisibility(View.GONE);
            } else {
                holder.bind(item.videoUrl, item.bitmap, item.loaded);
                holder.bindUid(item.uid);
                holder.nameView.setText(item.nick);
                holder.nameView.setVisibility(View.VISIBLE);
                holder.markView.setVisibility(View.GONE);
            }
            item.loaded = true;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    /**
     * Keeps the bound url and bitmap for click handling, while the image's tag keeps the uid.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        String url;
        Bitmap bitmap;
        private ImageView imageView;
        TextView markView;
        TextView nameView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            markView = (TextView) itemView.findViewById(R.id.tv_mark);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            imageView.setOnClickListener(this);
        }

        void bindUid(long uid) {
            imageView.setTag(uid);
        }

        void clearTag() {
            imageView.setTag(null);
        }

        /**
         * When animating, fades over 2000 ms from the current drawable to the new bitmap. A
         * current transition is replaced by its second layer, the image it ends on, so transitions
         * never nest; with no current drawable the bitmap is set directly.
         */
        void bind(String url, Bitmap bitmap, boolean animate) {
            this.bitmap = bitmap;
            this.url = url;
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            Drawable realDrawable;
            if (animate) {
                Drawable lastDrawable = imageView.getDrawable();
                if (lastDrawable instanceof TransitionDrawable) {
                    lastDrawable = ((TransitionDrawable) lastDrawable).getDrawable(1);
                }
                if (lastDrawable != null) {
                    realDrawable = new TransitionDrawable(new Drawable[]{lastDrawable, drawable});
                    ((TransitionDrawable) realDrawable).startTransition(2000);
                } else {
                    realDrawable = drawable;
                }
            } else {
                realDrawable = drawable;
            }
            imageView.setImageDrawable(realDrawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        /**
         * Clears url to "" and bitmap to null so taps on a placeholder are ignored, and fades like
         * bind when animate is set. FIT_XY stretches the placeholder to the cell, whereas bitmaps
         * use CENTER_CROP.
         */
        void showPlaceholder(boolean animate) {
            bitmap = null;
            url = "";
            Drawable drawable = getResources().getDrawable(getPlaceholderRes());
            if (animate) {
                Drawable lastDrawable = imageView.getDrawable();
                if (lastDrawable instanceof TransitionDrawable) {
                    lastDrawable = ((TransitionDrawable) lastDrawable).getDrawable(1);
                }
                if (lastDrawable != null) {
                    drawable = new TransitionDrawable(new Drawable[]{lastDrawable, drawable});
                    ((TransitionDrawable) drawable).startTransition(2000);
                }
            }
            imageView.setImageDrawable(drawable);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        @Override
        public void onClick(View v) {
            // Needs both a uid tag and a non-empty url; the tag is a Long because bindUid boxes
            // the long uid.
            if (listener != null) {
                Object tag = v.getTag();
                if (tag != null && !TextUtils.isEmpty(url)) {
                    listener.onPictureClick((Long) tag, url, bitmap);
                }
            }
        }

        @Override
        public String toString() {
            return url + "  " + super.toString();
        }
    }

}

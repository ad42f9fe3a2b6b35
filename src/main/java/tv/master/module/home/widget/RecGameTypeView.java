/*
 * Shows a horizontal strip of game entries from a GameRankListRsp, each a quarter of the screen
 * wide, and opens a live game page when a tappable entry is clicked. The view sets itself up in
 * onFinishInflate, so it expects to be inflated from a layout. setData then supplies the list and
 * refreshes the inner adapter, whose binding reads mData directly. Clicks launch through a context
 * stored statically by setCentext and held weakly, so a click made before one is set, or after it
 * is collected, only logs.
 */
package tv.master.module.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.jce.GameRankBaseInfo;
import tv.master.jce.GameRankListRsp;
import tv.master.module.home.ViewHolder.ViewHolderBinder;
import tv.master.util.DensityUtil;

public class RecGameTypeView extends RecyclerView {
    private static final String TAG = "RecGameTypeView";
    private GameRankListRsp mData;
    private RecGameAdapter mAdapter = new RecGameAdapter();
    private int mItemWith = 0;
    /**
     * 用于从条目启动页面的上下文
     */
    static WeakReference<Context> gContext = new WeakReference<>(null);

    public static void setCentext(Context context) {
        gContext = new WeakReference<>(context);
    }

    public RecGameTypeView(Context context) {
        this(context, null);
    }

    public RecGameTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecGameTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A quarter of the screen width, applied to each item's container in onBindViewHolder; on
        // a screen 1080 px wide each item is 270 px, so four fit across.
        mItemWith = DensityUtil.getScreenWidth(BaseApp.gContext) / 4;
        setAdapter(mAdapter);
    }

    /**
     * mData stays null until this is called, and until then the list shows no items.
     */
    public void setData(GameRankListRsp data) {
        mData = data;
        mAdapter.notifyDataSetChanged();
    }


    private class RecGameViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mText;
        View mContainer;

        public RecGameViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.game_icon);
            mText = (TextView) itemView.findViewById(R.id.game_name);
            mContainer = itemView.findViewById(R.id.image_container);
        }

    }

    private class RecGameAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View child = LayoutInflater.from(getContext()).inflate(R.layout.rec_game_type_item, parent, false);
            RecGameViewHolder holder = new RecGameViewHolder(child);
            child.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            RecGameViewHolder h = (RecGameViewHolder) holder;
            // Only called while getItemCount is above zero, which requires setData to have run, so
            // mData is non-null here.
            final GameRankBaseInfo item = mData.getVRankList().get(position);
            h.mText.setText(item.getSGameName());
            // The colour is reset on every bind because holders are recycled; without it, a reused
            // holder that last showed the placeholder would keep the lighter colour.
            h.mText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.gray33));
            // Icon choice, in order: the placeholder entry (id -1 with exactly that name) gets its
            // own icon and lighter text; otherwise a non-empty logo URL is loaded through
            // ImageLoader; otherwise ids 1 to 4 pick a bundled icon and any other id gets the
            // default.
            if(item.getIGameId() == -1 && item.getSGameName().equals("敬请期待")){
                h.mImage.setImageResource(R.drawable.icon_type_wait);
                h.mText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.grayad));
            }else if (!TextUtils.isEmpty(item.getSGameLogo())) {
                ImageLoader.getInstance().displayImage(item.getSGameLogo(), h.mImage, ViewHolderBinder.OPTIONS_NORMAL_GAME_ICON);
            }else {
                if(item.getIGameId() == 1){
                    h.mImage.setImageResource(R.drawable.icon_type_camare);
                }else if(item.getIGameId() == 2){
                    h.mImage.setImageResource(R.drawable.icon_type_draw);
                }else if(item.getIGameId() == 3){
                    h.mImage.setImageResource(R.drawable.icon_type_smart);
                }else if(item.getIGameId() == 4){
                    h.mImage.setImageResource(R.drawable.icon_type_youga);
                }else{
                    h.mImage.setImageResource(R.drawable.ic_recommend_game_label_default);
                }
            }

            h.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (gContext.get() == null) {
                        L.info(TAG, "context is null");
                    } else {
                        // Ids 0 and -1 open nothing, so tapping the placeholder entry only runs
                        // this check.
                        if (item.getIGameId() != 0 && item.getIGameId() != -1) {
                            StartActivity.startLiveGameActivity(gContext.get(), item.getIGameId(), item.getSGameName());
                        }
                    }
                }
            });
            // The width is set on every bind, so recycled views keep the quarter-screen width.
            h.mContainer.setLayoutParams(new ViewGroup.LayoutParams(mItemWith, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public int getItemCount() {
            // Null data or an empty list gives zero items, so no bind runs before setData.
            return (mData == null || mData.getVRankList().size() == 0) ? 0 : mData.getVRankList().size();
        }
    }


    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space){
           this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                // Every item but the first gets a left gap of space pixels, so gaps appear only
                // between items.
                if(parent.getChildPosition(view) != 0){
                    outRect.left = space;
                }
        }
    }
}

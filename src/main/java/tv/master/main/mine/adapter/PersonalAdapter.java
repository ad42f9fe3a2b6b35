/*
 * Adapter for the personal page list with no row logic of its own. A DelegateManager routes
 * view-type lookup, holder creation and binding to the registered delegates, which claim rows by
 * the viewType constant stored on each item. The fragment supplies the item list through setItems
 * and the click and header callbacks through the constructor. The lesson delegates share
 * bindLivingStatus to turn a lesson's status code into a LivingStatusTag state.
 */
package tv.master.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.master.common.ui.widget.LivingStatus;
import tv.master.common.ui.widget.LivingStatusTag;
import tv.master.core.adapter.DelegateManager;
import tv.master.course.adapter.PresenterLiveTabAdapter;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.main.mine.model.BaseItem;

public class PersonalAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private DelegateManager<ArrayList<BaseItem>> delegates;
    private ArrayList<BaseItem> items;


    /**
     * These are the row kinds stored in BaseItem.viewType. Delegates compare against them, so each
     * value must stay unique.
     */
    public static final int TYPE_USER_INFO = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_LESSON = 2;
    public static final int TYPE_LESSON_DETAIL = 3;
    public static final int TYPE_EMPTY = 4;

    public PersonalAdapter(Context context, ItemClickListener clickListener, PersonalActions personalActions) {
        this.inflater = LayoutInflater.from(context);
        delegates = new DelegateManager<>();
        delegates.addDelegate(new UserInfoDelegate(inflater, personalActions));
        delegates.addDelegate(new TitleAdapter(inflater));
        delegates.addDelegate(new LessonItemDelegate(inflater, clickListener));
        delegates.addDelegate(new LessonAdapter(inflater, clickListener));
        delegates.addDelegate(new EmptyItemDelegate(inflater));
        delegates.addDelegate(new PresenterLiveTabAdapter(inflater, personalActions));
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.bindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        delegates.bindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setItems has been called, so the RecyclerView can be attached before
        // data arrives.
        return items == null ? 0 : items.size();
    }


    /**
     * 设置显示的列表数据 包括课程和系列课
     */
    public void setItems(ArrayList<BaseItem> items) {
        // The list is kept by reference. If the caller changes it later, it must call setItems or
        // a notify method again before the view reflects the change.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 绑定直播状态
     */
    static void bindLivingStatus(LivingStatusTag statusTag, LessonInfo item) {
        // Maps status codes as follows: 1 is live, 2 and 99 are ended, 3 and 4 are preparing, 5 is
        // paused and 6 is merging. Any other code, including 0, shows an advance notice with
        // lLiveTime.
        switch (item.iLessonStatus) {
            case 1:
                statusTag.setStatus(LivingStatus.LIVING);
                break;

            case 2:
                statusTag.setStatus(LivingStatus.END);
                break;

            case 3:
            case 4:
                statusTag.setStatus(LivingStatus.PREPARING);
                break;

            case 5:
                statusTag.setStatus(LivingStatus.PAUSE);
                break;

            case 6:
                statusTag.setStatus(LivingStatus.MERGING);
                break;

            case 99:
                statusTag.setStatus(LivingStatus.END);
                break;

            default:
                statusTag.setStatusWithTime(LivingStatus.ADVANCE, item.lLiveTime);
                break;
        }
    }

}

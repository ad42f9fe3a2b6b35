/*
 * Presents a searchable three-column grid of training actions in a dialog and reports each action
 * the user adds. newInstance stores the height and edit flag in arguments, onCreate reads them and
 * attaches a SearchPresenter, and onViewCreated wires the views and calls presenter.initialize to
 * start the first search. Typing re-runs the search through the TextWatcher, and the presenter
 * drives the loading, content and error views through the DetectContract.View2 methods. Tapping an
 * item's add button hands its action to the LessonClickListener; each dismissal is forwarded to
 * the OnDismissListener given in setCallbacks.
 */
package tv.master.course.courseManage.detect_manage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tv.master.R;
import tv.master.basemvp.fragment.BaseMvpDialogFragment;
import tv.master.common.AppUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.schedule.constants.LessonClickListener;
import tv.master.ui.LifecycleImageLoader;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;

public class AddDetectDialogFragment extends BaseMvpDialogFragment implements TextWatcher, DetectContract.View2 {

    public static final String TAG = "AddDetectDialogFragment";
    private static final String HEIGHT = "height";
    public RecyclerView recyclerView;
    private ActionAdapter adapter;
    private SearchPresenter presenter;
    private LessonClickListener<TrainingAction> callback;
    private View loadingView;
    private TextView emptyView;
    private int height;
    private View errorView;
    private DialogInterface.OnDismissListener dismissListener;
    private View closeButton;
    private static final String EDIT_PAGE = "isEditPage";
    private boolean editMode;

    /**
     * outMostHeight is the pixel height the dialog body may take; in portrait onStart adds 100dp
     * to it for the window height. isEditPage only selects which statistics event a search-box tap
     * reports.
     */
    public static AddDetectDialogFragment newInstance(int outMostHeight, boolean isEditPage) {
        AddDetectDialogFragment fragment = new AddDetectDialogFragment();
        Bundle args = new Bundle();
        args.putInt(HEIGHT, outMostHeight);
        args.putBoolean(EDIT_PAGE, isEditPage);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Must be called before the dialog is shown: onDismiss calls dismissListener without a null
     * check, and add-button taps call callback directly.
     */
    public void setCallbacks(LessonClickListener<TrainingAction> listener, DialogInterface.OnDismissListener dismissListener) {
        callback = listener;
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PopMenuDialog pmd = new PopMenuDialog(getActivity());
        // The title feature is removed only in landscape; the fullscreen flag below applies in
        // both orientations.
        if (!AppUtils.isPortrait(getContext())) {
            pmd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        pmd.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return pmd;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling, so the host can restore its layout once
        // the dialog is gone.
        dismissListener.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing height defaults to 0, which leaves only the 100dp extra for the portrait
        // window height in onStart. The arguments are expected to come from newInstance.
        this.height = args.getInt(HEIGHT, 0);
        editMode = args.getBoolean(EDIT_PAGE);
        presenter = new SearchPresenter();
        // The presenter is created and attached here, before the view exists, while its first
        // search waits for onViewCreated because showLoading touches views assigned there.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_detect, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter = new ActionAdapter(getContext()));
        loadingView = view.findViewById(R.id.loading);
        emptyView = (TextView) view.findViewById(R.id.empty);
        errorView = view.findViewById(R.id.net_error);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        closeButton = view.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the state-loss variant so closing works even after the host has saved its
                // state.
                dismissAllowingStateLoss();
                StatisticsEvent.PUBLISH_TOGETHER_CHOOSE_WINDOW_QUIT.report();
            }
        });

        // Tapping the blank area outside the list closes the dialog without reporting an event.
        view.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        EditText searchWidget = (EditText) view.findViewById(R.id.search_widget);
        // Every text change, including clearing the box, triggers a new search with the trimmed
        // text.
        searchWidget.addTextChangedListener(this);
        searchWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    StatisticsEvent.EDIT_TOGETHER_SEARCH_ITEM.report();
                } else {
                    StatisticsEvent.PUBLISH_TOGETHER_SEARCH_CLICK.report();
                }
            }
        });
        // Starts the first, unfiltered search only now that all state views exist.
        presenter.initialize();
    }

    /**
     * The error view repeats the search with a null keyword, not with the text currently in the
     * search box.
     */
    private void retry() {
        presenter.search(null);
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }




    @Override
    public void showData(List<TrainingAction> data) {
        // Only replaces the adapter's list; the presenter calls showContent right after, which
        // makes the grid visible.
        adapter.setItems(data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke starts a new request; SearchPresenter disposes the previous one, so only
        // the newest result reaches the grid.
        presenter.search(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    class SearchResultHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView coverView;
        private ImageView addButton;

        SearchResultHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
            addButton = (ImageView) itemView.findViewById(R.id.btn_add);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action comes from the button's tag set in bindHolder, so the holder must
                    // have been bound; getAdapterPosition gives the row's current position.
                    TrainingAction action = (TrainingAction) v.getTag();
                    callback.onItemClick(action, getAdapterPosition());
                }
            });
        }
    }

    public class ActionAdapter extends RecyclerView.Adapter {
        private List<TrainingAction> items;
        private LayoutInflater inflater;

        ActionAdapter(Context ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        /**
         * Stores the given list reference; addItems later appends to that same list, so it needs
         * setItems first and a list that accepts additions.
         */
        public void setItems(List<TrainingAction> actions) {
            this.items = actions;
            notifyDataSetChanged();
        }

        public void addItems(List<TrainingAction> actions) {
            int oldSize = items.size();
            items.addAll(actions);
            notifyItemRangeInserted(oldSize, actions.size());
        }

        public SearchResultHolder createHolder(ViewGroup parent, int viewType) {
            return new SearchResultHolder(inflater.inflate(R.layout.item_add_detect, parent, false));
        }

        public void bindHolder(SearchResultHolder h, int position) {
            TrainingAction action = items.get(position);
            h.titleView.setText(action.name);
            LifecycleImageLoader.displayImageRounded(h.coverView.getContext(), action.cover, h.coverView);
            // The action rides on the button's tag so the shared click listener in
            // SearchResultHolder knows which item was added.
            h.addButton.setTag(action);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SearchResultHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }


    /**
     * Adds the fragment through a transaction committed with state loss allowed, so it can be
     * shown even after the host saved its state.
     */
    public void showFragment(FragmentManager manager, String tag) {
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(this, tag);
        trans.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Portrait only: the window is pinned to the bottom, spans the full screen width and is
        // height plus 100dp tall. For example with height 1180px and a density that turns 100dp
        // into 300px, the window is 1480px tall. Landscape keeps the dialog's default size.
        if (AppUtils.isPortrait(getContext())) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setLayout(displayMetrics.widthPixels, height + DensityUtil.dip2px(getContext(), 100.0F));
            window.setAttributes(params);
        }
    }
}

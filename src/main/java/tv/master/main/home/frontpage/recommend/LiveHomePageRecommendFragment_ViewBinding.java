/*
 * For the recommend fragment, finds each required view in the inflated source by id, casts it, and
 * stores it in the fragment's public fields. It also installs debounced click listeners that call
 * fastStartLive and startSearch. The two clickable views are kept so that unbind can detach their
 * listeners after nulling every view field on the fragment. The constructor must run once the
 * layout is inflated, and unbind only once.
 */
package tv.master.main.home.frontpage.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import tv.master.R;

/**
 * Assigns the fragment's view fields and click handlers from the inflated view. unbind() releases them.
 */
public class LiveHomePageRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private LiveHomePageRecommendFragment target;

    private View searchView;
    private View floatingButtonView;

    @UiThread
    public LiveHomePageRecommendFragment_ViewBinding(final LiveHomePageRecommendFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has the
        // wrong type. The quoted text only names the field in that error.
        target.layout_ptr = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'layout_ptr'", PtrFrameLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.view_banner = Utils.findRequiredViewAsType(source, R.id.view_banner, "field 'view_banner'", ConvenientBanner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

        // This one view serves as both the floating-button field and the fastStartLive click
        // target. It is kept here so unbind() can remove its listener.
        View view = Utils.findRequiredView(source, R.id.floating_button, "field 'mFloatingButton' and method 'fastStartLive'");
        target.mFloatingButton = Utils.castView(view, R.id.floating_button, "field 'mFloatingButton'", ImageButton.class);
        this.floatingButtonView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly on an earlier one, so the
        // quick-start flow cannot be triggered twice by a double tap.
        view.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View v) {
                target.fastStartLive();
            }
        });

        target.layout_bannerRoot = Utils.findRequiredView(source, R.id.layout_banner_root, "field 'layout_bannerRoot'");

        // The variable is reused for the search view, which has no field on the fragment and is
        // bound only for its click method.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'startSearch'");
        this.searchView = view;
        view.setOnClickListener (new DebouncingOnClickListener () {
            @Override
            public void doClick(View v) {
                target.startSearch();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind(){
        LiveHomePageRecommendFragment target = this.target;
        // unbind() may run only once. A second call throws because target is already null.
        if(target == null) throw new IllegalStateException ("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind always fails at the check
        // above rather than part-way through.
        this.target = null;

        target.layout_ptr = null;
        target.appBarLayout = null;
        target.view_banner = null;
        target.recyclerView = null;
        target.mFloatingButton = null;
        target.layout_bannerRoot = null;

        // Removing the listeners stops the views from holding on to the fragment through the
        // anonymous classes that call its methods.
        this.floatingButtonView.setOnClickListener (null);
        this.floatingButtonView = null;

        this.searchView.setOnClickListener (null);
        this.searchView = null;
    }
}

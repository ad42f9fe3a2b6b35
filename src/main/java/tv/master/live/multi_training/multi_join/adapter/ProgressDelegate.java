/*
 * Shared base for the four progress delegates, holding the inflater and the cell height and width
 * that each applies to its holders.
 */
package tv.master.live.multi_training.multi_join.adapter;

import android.view.LayoutInflater;

import java.util.ArrayList;

import tv.master.core.adapter.BaseDelegateAdapter;

abstract class ProgressDelegate extends BaseDelegateAdapter<ArrayList<ProgressItem>> {

    protected LayoutInflater inflater;
    int itemHeight;
    int itemWidth;

    ProgressDelegate(LayoutInflater inflater, int itemHeightList, int itemWidthLeft) {
        this.itemHeight = itemHeightList;
        // itemWidth holds whichever width the subclass passed, which is the right width for
        // RestProgressDelegate.
        this.itemWidth = itemWidthLeft;
        this.inflater = inflater;
    }

}

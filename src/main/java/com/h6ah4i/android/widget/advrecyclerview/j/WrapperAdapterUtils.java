package com.h6ah4i.android.widget.advrecyclerview.j;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.adapter.AdapterPath;
import com.h6ah4i.android.widget.advrecyclerview.adapter.AdapterPathSegment;
import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;
import com.h6ah4i.android.widget.advrecyclerview.adapter.UnwrapPositionResult;
import com.h6ah4i.android.widget.advrecyclerview.adapter.WrapperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
public class WrapperAdapterUtils {

    private WrapperAdapterUtils() {
    }

    /**
     * Returns the adapter itself when it is a clazz, else recurses into SimpleWrapperAdapter.getWrappedAdapter() one level at a time;
     * null once the chain ends on an adapter that is neither.
     */
    public static <T> T findWrappedAdapter(RecyclerView.Adapter adapter, Class<T> clazz) {
        if (clazz.isInstance(adapter)) {
            return clazz.cast(adapter);
        } else if (adapter instanceof SimpleWrapperAdapter) {
            SimpleWrapperAdapter wrapper = (SimpleWrapperAdapter) adapter;
            return findWrappedAdapter(wrapper.getWrappedAdapter(), clazz);
        } else {
            return null;
        }
    }

    /**
     * Traces the path to position, then returns the first traced entry, top adapter first, whose
     * adapter is a clazz; null if position does not resolve or nothing matches.
     */
    public static <T> T findWrappedAdapter(RecyclerView.Adapter adapter,
                          Class<T> clazz, int position) {
        AdapterPath path = new AdapterPath();
        int resolved = unwrapPosition(adapter, null, null, position, path);

        if (resolved != RecyclerView.NO_POSITION) {
            for (AdapterPathSegment entry : path.segments()) {
                if (clazz.isInstance(entry.adapter)) {
                    return clazz.cast(entry.adapter);
                }
            }
        }
        return null;
    }

    public static RecyclerView.Adapter releaseAll(RecyclerView.Adapter adapter) {
        return releaseCyclically(adapter);
    }

    /**
     * Returns the same adapter it was given. For a WrapperAdapter, its collected adapters are handled only
     * after release() has run on it.
     */
    private static RecyclerView.Adapter releaseCyclically(RecyclerView.Adapter adapter) {
        if (adapter instanceof WrapperAdapter) {
            WrapperAdapter wrapper = (WrapperAdapter) adapter;

            List<RecyclerView.Adapter> wrappedAdapters = new ArrayList<>();
            wrapper.getWrappedAdapters(wrappedAdapters);

            wrapper.release();

            // Wrapping order must be reverted!
            for (int index = wrappedAdapters.size() - 1; index >= 0; index--) {
                releaseCyclically(wrappedAdapters.get(index));
            }

            wrappedAdapters.clear();
        }
        return adapter;
    }

    public static int unwrapPosition(@NonNull RecyclerView.Adapter adapter,
                        int adapterPosition) {
        return unwrapPosition(adapter, (RecyclerView.Adapter) null, adapterPosition);
    }

    public static int unwrapPosition(@NonNull RecyclerView.Adapter adapter,
                        @Nullable RecyclerView.Adapter destAdapter,
                        int adapterPosition) {
        return unwrapPosition(adapter, destAdapter, null, adapterPosition, null);
    }

    public static int unwrapPosition(@NonNull RecyclerView.Adapter adapter,
                        @Nullable RecyclerView.Adapter destAdapter,
                        Object item,
                        int adapterPosition) {
        return unwrapPosition(adapter, destAdapter, item, adapterPosition, null);
    }

    public static int unwrapPosition(RecyclerView.Adapter adapter, AdapterPathSegment path,
                        int adapterPosition,
                        @Nullable AdapterPath pathTrace) {
        return unwrapPosition(adapter, path.adapter, path.tag, adapterPosition, pathTrace);
    }

    /**
     * Walks down from adapter, rewriting the position at each WrapperAdapter. Returns NO_POSITION if adapter is
     * null, a step yields NO_POSITION, destAdapter is never reached, or the last item is not
     * destItem. With destAdapter null, the position at the lowest reachable level is returned.
     */
    public static int unwrapPosition(RecyclerView.Adapter adapter,
                        RecyclerView.Adapter destAdapter,
                        Object destItem,
                        int adapterPosition,
                        @Nullable AdapterPath pathTrace) {

        int resultPosition = RecyclerView.NO_POSITION;
        UnwrapPositionResult res = new UnwrapPositionResult();
        Object item = null;

        // Cleared first so pathTrace holds only this call's path; it is cleared again below on
        // failure, so a failed call leaves it empty.
        if (pathTrace != null) {
            pathTrace.clear();
        }

        if (adapter != null) {
            resultPosition = adapterPosition;
            RecyclerView.Adapter currentAdapter = adapter;

            if (pathTrace != null) {
                pathTrace.append(new AdapterPathSegment(adapter, null));
            }

            while (resultPosition != RecyclerView.NO_POSITION && currentAdapter != destAdapter) {
                if (!(currentAdapter instanceof WrapperAdapter)) {
                    // A non-WrapperAdapter before destAdapter means destAdapter cannot be below here; without a
                    // destAdapter the current position is the result.
                    if (destAdapter != null) {
                        resultPosition = RecyclerView.NO_POSITION;
                    }
                    // bottom left corner of the adapter chain
                    break;
                }

                WrapperAdapter wa = (WrapperAdapter) currentAdapter;
                // Reset on every step so values from the level above never carry over.
                res.clear();
                wa.unwrapPosition(res, resultPosition);

                resultPosition = res.position;
                item = res.tag;

                if (res.isValid() && pathTrace != null) {
                    pathTrace.append(res);
                }

                currentAdapter = res.adapter;

                if (currentAdapter == null) {
                    // bottom left corner of the adapter chain
                    break;
                }
            }

            if (destAdapter != null && currentAdapter != destAdapter) {
                resultPosition = RecyclerView.NO_POSITION;
            }

            // Identity comparison, not equals().
            if (destItem != null && item != destItem) {
                resultPosition = RecyclerView.NO_POSITION;
            }

            if (pathTrace != null && resultPosition == RecyclerView.NO_POSITION) {
                pathTrace.clear();
            }
        }

        return resultPosition;
    }

    /**
     * Maps a position upward from destAdapter's entry (last entry if null) to destAdapter2's entry
     * (first entry if null). Example: three entries and both null give start 2 and end 0, so two
     * steps.
     */
    public static int wrapPosition(@NonNull AdapterPath path,
                        @Nullable RecyclerView.Adapter destAdapter,
                        @Nullable RecyclerView.Adapter destAdapter2,
                        int adapterPosition) {

        List<AdapterPathSegment> adapters = path.segments();
        final int adapterChainSize = adapters.size();
        // -1 doubles as "not found" because it equals NO_POSITION.
        int start = (destAdapter == null) ? (adapterChainSize - 1) : -1;
        int end = (destAdapter2 == null) ? 0 : -1;

        if (destAdapter != null || destAdapter2 != null) {
            // search index range
            for (int index = 0; index < adapterChainSize; index++) {
                AdapterPathSegment ai = adapters.get(index);

                // If an adapter occurs twice in the path, the later index wins.
                if (destAdapter != null && ai.adapter == destAdapter) {
                    start = index;
                }

                if (destAdapter2 != null && ai.adapter == destAdapter2) {
                    end = index;
                }
            }
        }

        // end > start means destAdapter2 sits below destAdapter, which this upward walk cannot
        // reach.
        if (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION || end > start) {
            return RecyclerView.NO_POSITION;
        } else {
            return wrapPosition(path, start, end, adapterPosition);
        }
    }

    /**
     * Each step asks the entry above (index - 1), which must be a WrapperAdapter or the cast throws, to map
     * the position from the entry at index. Stops early on NO_POSITION; returns adapterPosition
     * unchanged when startIndex <= endIndex.
     */
    public static int wrapPosition(@NonNull AdapterPath path,
                        int startIndex, int endIndex,
                        int adapterPosition) {
        List<AdapterPathSegment> adapters = path.segments();
        int position = adapterPosition;

        for (int index = startIndex; index > endIndex; index--) {
            final AdapterPathSegment lastEntry = adapters.get(index);
            final AdapterPathSegment remainingEntry = adapters.get(index - 1);
            final WrapperAdapter adapter = (WrapperAdapter) remainingEntry.adapter;

            position = adapter.wrapPosition(lastEntry, position);

            if (position == RecyclerView.NO_POSITION) {
                break;
            }
        }

        return position;
    }
}

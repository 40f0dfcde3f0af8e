// Thin adapter: RecyclerView's package-private animation hooks (androidx recyclerview), called by
// the project class that R8 merged RecyclerView's disappearing/appearing item callbacks into
// (My/Holder setAlpha, animateDisappearance).
package androidx.recyclerview.widget;

import android.view.View;

public final class ItemAnimatorAccess {
    private ItemAnimatorAccess() {
    }

    /** Whether the holder's item was removed from the adapter. */
    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    /** Runs the item animator's pending animations on the next animation frame. */
    public static void postAnimationRunner(RecyclerView recyclerView) {
        recyclerView.postAnimationRunner();
    }

    /** Takes the holder out of the recycler's scrap. */
    public static void unscrapView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        recyclerView.mRecycler.unscrapView(holder);
    }

    /** Keeps the holder's view in the list, hidden, while it animates away. */
    public static void addAnimatingView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        boolean alreadyParented = view.getParent() == recyclerView;
        recyclerView.mRecycler.unscrapView(recyclerView.getChildViewHolder(view));
        if (holder.isTmpDetached()) {
            recyclerView.mChildHelper.attachViewToParent(view, -1, view.getLayoutParams(), true);
        } else if (!alreadyParented) {
            recyclerView.mChildHelper.addView(view, true);
        } else {
            recyclerView.mChildHelper.hide(view);
        }
    }
}

// Thin adapter: RecyclerView's package-private DiffUtil.Diagonal and GapWorker.Task (androidx
// recyclerview), read for the project code that R8 merged their comparators into
// (appliance/programs/SortingComparator kinds 4 and 5).
package androidx.recyclerview.widget;

public final class RecyclerInternals {
    private RecyclerInternals() {
    }

    /** The start (x) of a DiffUtil diagonal. */
    public static int diagonalStart(Object diagonal) {
        return ((DiffUtil.Diagonal) diagonal).x;
    }

    /** The RecyclerView a GapWorker prefetch task runs on; null for an unused task. */
    public static RecyclerView taskView(Object task) {
        return ((GapWorker.Task) task).view;
    }

    /** Whether a GapWorker prefetch task must run now. */
    public static boolean taskImmediate(Object task) {
        return ((GapWorker.Task) task).immediate;
    }

    /** The scroll velocity of a GapWorker prefetch task's view. */
    public static int taskViewVelocity(Object task) {
        return ((GapWorker.Task) task).viewVelocity;
    }

    /** The distance of a GapWorker prefetch task's item from the viewport. */
    public static int taskDistanceToItem(Object task) {
        return ((GapWorker.Task) task).distanceToItem;
    }
}

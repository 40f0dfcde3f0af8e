// Adapter, not library code: the members of the reorderable list library (org.burnoutcrew.reorderable)
// that its own remembered state's effects use and that it keeps internal to itself; the compiled copy of
// those effects (aE.q_2, aE.r_2) reaches them here.
package aE;

import java.util.List;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import org.burnoutcrew.reorderable.ReorderableState;

public final class ReorderableInternals {
    private ReorderableInternals() {
    }

    /** The items shown, each time they change. */
    public static Flow<? extends List<?>> visibleItemsChanged(ReorderableState<?> state) {
        return state.visibleItemsChanged$reorderable();
    }

    /** Moves the dragged item by the given offset. */
    public static void onDrag(ReorderableState<?> state, int offsetX, int offsetY) {
        state.onDrag$reorderable(offsetX, offsetY);
    }

    /** The scroll amounts that dragging near an edge asks for. */
    public static Channel<Float> scrollChannel(ReorderableState<?> state) {
        return state.getScrollChannel$reorderable();
    }
}

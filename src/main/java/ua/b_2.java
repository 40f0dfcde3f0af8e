package ua;

import kotlin.jvm.functions.Function1;

/**
 * A click target that hands the index of the clicked item to its callback {@link #f}
 * (app.feed.ui.ItemClickAction's last kind). No use in the tree tells which library class the
 * original build merged here, so it is written with the one member that its caller reads.
 */
public final class b_2 {
    /** Receives the clicked item's index. */
    public final Function1<Object, Object> f;

    public b_2(Function1<Object, Object> f) {
        this.f = f;
    }
}

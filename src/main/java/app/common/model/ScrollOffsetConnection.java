/*
 * Feeds vertical pre-scroll into a ScrollOffsetState, keeping the stored offset between zero and
 * the state's bound.
 */
package app.common.model;

import androidx.compose.ui.geometry.OffsetKt;

import kotlin.ranges.RangesKt;

public final class ScrollOffsetConnection extends adapters.PreScrollConnection {
    public final ScrollOffsetState state;

    public ScrollOffsetConnection(ScrollOffsetState state) {
        this.state = state;
    }

    // Moves the stored offset by the vertical scroll, clamped to [0, state.offset], and consumes the difference.
    @Override
    public final long onPreScrollPacked(long l, int i) {
        ScrollOffsetState state = this.state;
        float currentOffset = ((Number) state.offsetState.getValue()).floatValue();
        // Example: a stored value of 38, a bound of 40 and a scroll y of -5 give 43, which is
        // clamped to 40; the returned y is 38 - 40 = -2, and x is always 0.
        float consumed = RangesKt.coerceAtMost(RangesKt.coerceAtLeast(currentOffset - adapters.ComposeBridge.offsetY(l), 0.0F), state.offset);
        Float consumedValue = consumed;
        state.offsetState.setValue(consumedValue);
        return OffsetKt.Offset(0.0F, currentOffset - consumed);
    }
}

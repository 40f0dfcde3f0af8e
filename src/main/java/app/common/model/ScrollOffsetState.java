package app.common.model;

import y0.Q_2;

import y0.d0_2;

public final class ScrollOffsetState {
    /**
     * The offset starts at 0, and offset is its upper bound.
     */
    public final d0_2 offsetState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Float.valueOf(0.0F), Q_2.y);
    public float offset;
    /**
     * The connection is created together with this state, so both always refer to the same object.
     */
    public final ScrollOffsetConnection connection = new ScrollOffsetConnection(this);
}

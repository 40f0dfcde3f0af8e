package app.common.model;

import androidx.compose.runtime.MutableState;

public final class ScrollOffsetState {
    /**
     * The offset starts at 0, and offset is its upper bound.
     */
    public final MutableState offsetState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Float.valueOf(0.0F), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public float offset;
    /**
     * The connection is created together with this state, so both always refer to the same object.
     */
    public final ScrollOffsetConnection connection = new ScrollOffsetConnection(this);

    /** The current offset (what {@link FloatPairConverter} saves first). */
    public final float getOffsetX() {
        return ((Number) offsetState.getValue()).floatValue();
    }

    public final void setOffsetX(float value) {
        offsetState.setValue(Float.valueOf(value));
    }

    /** The upper bound of the offset (what {@link FloatPairConverter} saves second). */
    public final float getOffsetY() {
        return offset;
    }

    public final void setOffsetY(float value) {
        offset = value;
    }
}

package app.text;

import app.state.ComposeState;

/**
 * Immutable ComposeState that always returns the boolean given at construction, boxed as a
 * Boolean.
 */
public final class ConstantValue implements ComposeState {
    public final boolean value;

    public ConstantValue(boolean z) {
        this.value = z;
    }

    @Override // app.state.ComposeState
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}

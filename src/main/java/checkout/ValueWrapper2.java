package checkout;

import presentation.SideEffectEvent;

/**
 * A one-off screen event that carries one value, fixed at construction: the form of
 * {@link ValueWrapper} that a view model's emitEvent takes.
 */
public final class ValueWrapper2 implements SideEffectEvent {
    public final Object value;

    public ValueWrapper2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}

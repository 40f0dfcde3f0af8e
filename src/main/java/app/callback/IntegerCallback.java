/*
 * Defers a call to a one-argument callback. Invoking it boxes the stored int, passes it on and
 * returns Unit, and the callback's own result is dropped.
 */
package app.callback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

/**
 * Passes a fixed integer value to a one-argument callback and returns {@link Unit#INSTANCE}.
 */
public final class IntegerCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    public IntegerCallback(int value, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind, including values other than 0 and 1, takes the same path, so kind never
        // changes what is called.
        switch (kind) {
            case 0: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
            default: {
                Integer boxed = value;
                callback.invoke(boxed);
                return Unit.INSTANCE;
            }
        }
    }
}

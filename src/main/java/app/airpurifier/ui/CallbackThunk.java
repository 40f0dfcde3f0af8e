/*
 * Calls a stored one-argument callback with a stored SensorType when invoked and returns Unit;
 * ActionThunk builds these and posts them through its dispatcher.
 */
package app.airpurifier.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wellbeing.SensorType;

public final class CallbackThunk implements Function0 {
    public final int COROUTINE_SUSPENDED;
    public final Function1 callback;
    public final SensorType label;

    public CallbackThunk(Function1 function1, SensorType sensorType, int i) {
        this.COROUTINE_SUSPENDED = i;
        this.callback = function1;
        this.label = sensorType;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the mode does not change behaviour, and the
        // callback's own return value is discarded.
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                this.callback.invoke(this.label);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.label);
                return Unit.INSTANCE;
        }
    }
}

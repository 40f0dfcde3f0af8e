/*
 * Defers a sensor callback by posting it through a Dispatcher. invoke wraps the stored callback
 * and SensorType in a CallbackThunk and hands that to dispatcher.post. It returns Unit without
 * calling the callback itself, and the mode field picks the CallbackThunk's mode.
 */
package app.airpurifier.ui;

import dispatch.Dispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wellbeing.SensorType;

public final class ActionThunk implements Function0 {
    public final int COROUTINE_SUSPENDED;
    public final Dispatcher dispatcher;
    public final Function1 callback;
    public final SensorType label;

    public ActionThunk(Dispatcher dispatcher, Function1 function1, SensorType sensorType, int i) {
        this.COROUTINE_SUSPENDED = i;
        this.dispatcher = dispatcher;
        this.callback = function1;
        this.label = sensorType;
    }

    @Override
    public final Object invoke() {
        // Mode 0 posts a CallbackThunk in mode 0; every other mode, such as 3, posts one in mode
        // 1.
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                this.dispatcher.post(new CallbackThunk(this.callback, this.label, 0));
                return Unit.INSTANCE;
            default:
                this.dispatcher.post(new CallbackThunk(this.callback, this.label, 1));
                return Unit.INSTANCE;
        }
    }
}

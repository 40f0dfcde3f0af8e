/*
 * Updates a temperature UI state with a newly chosen temperature, without suspending. It reads the
 * current state from ApplianceStateChange, compares the chosen value with the initial temperature,
 * and publishes a copy carrying the new temperature and the changed flag.
 */
package app.temperature;

import app.screens2.HomeScreenKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveTemperatureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplianceStateChange source;
    public final int temperature;

    public SaveTemperatureCoroutine(ApplianceStateChange applianceStateChange, int i, Continuation continuation) {
        super(2, continuation);
        this.source = applianceStateChange;
        this.temperature = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTemperatureCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps source and temperature, so each run uses the value captured when the coroutine was
        // built.
        return new SaveTemperatureCoroutine(this.source, this.temperature, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        ApplianceStateChange applianceStateChange = this.source;
        TemperatureUiState temperatureUiState = applianceStateChange.currentUiState();
        // Example: with initialTemperature 4, choosing 6 publishes temperature 6 marked changed,
        // while choosing 4 again publishes it unmarked.
        int i = applianceStateChange.initialTemperature;
        int i2 = this.temperature;
        // Marks the state as changed when the chosen temperature differs from the initial one.
        applianceStateChange.uiState.setValue(TemperatureUiState.copy(temperatureUiState, false, false, i != i2, null, false, false, i2, null, null, 443));
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that writes back the inverse of the current calleTecToggleOn reading. When the
 * controller has an appliance id, it builds a copy of the current state, passing the negated
 * toggle reading and true as the second and third copy arguments. It then publishes that copy
 * through the controller's state holder. Without an appliance id nothing changes.
 */
package app.calletec;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetSelectionState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;

    public ResetSelectionState(CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, Continuation continuation) {
        super(2, continuation);
        this.controller = calleTecTemperaturePickerViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance bound to the given continuation and runs it at once
        // with Unit as the resume value, so the same block can be started repeatedly.
        return ((ResetSelectionState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the controller is carried into the new instance.
        return new ResetSelectionState(this.controller, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before any state is read.
        HomeScreenKt.throwIfFailed(obj);
        CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = this.controller;
        String str = calleTecTemperaturePickerViewModel.applianceId;
        Unit unit = Unit.INSTANCE;
        // No appliance id means there is nothing to update, so the state is left as it was.
        if (str == null) {
            return unit;
        }
        CalleTecTemperaturePickerViewState state = calleTecTemperaturePickerViewModel.getState();
        CalleTecTemperaturePickerViewState calleTecTemperaturePickerViewState = this.controller.getState();
        // Only the negated toggle reading and the literal true are new values; every other
        // argument, including the trailing one, is passed to copy unchanged.
        CalleTecTemperaturePickerViewState copy = CalleTecTemperaturePickerViewState.copy(state, false, !calleTecTemperaturePickerViewState.calleTecToggleOn, true, false, false, null, 0, null, null, 0, null, null, false, false, null, false, null, 131065);
        this.controller.state.setValue(copy);
        return unit;
    }
}

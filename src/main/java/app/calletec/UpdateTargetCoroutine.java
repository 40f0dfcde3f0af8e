/*
 * Suspend block that moves the picker's target value to a given index. It reads the appliance id
 * and the saved indexes through CalleTecPickerAccess. From these it works out whether the
 * selection now differs from what was saved. It publishes a state copy with that flag and the new
 * index, then triggers the doneness update. Without an appliance id it leaves everything
 * unchanged.
 */
package app.calletec;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateTargetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;
    public final /* synthetic */ int targetIndex;

    public UpdateTargetCoroutine(CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.controller = calleTecTemperaturePickerViewModel;
        this.targetIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation and runs it with Unit.
        return ((UpdateTargetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateTargetCoroutine(this.controller, this.targetIndex, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = this.controller;
        String str = CalleTecPickerAccess.applianceIdOf(calleTecTemperaturePickerViewModel);
        Unit unit = Unit.INSTANCE;
        // Without an appliance id there is nothing to update.
        if (str == null) {
            return unit;
        }
        CalleTecTemperaturePickerViewState state = calleTecTemperaturePickerViewModel.getState();
        // The program index comes from the current state, while the value index comes from the
        // target.
        int i = this.controller.getState().getSelectedProgramIndex();
        CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel2 = this.controller;
        // The flag is false only when both saved indexes match. Saved value 3 and saved program 1,
        // with state program 1 and target 3, gives false; target 4 gives true.
        CalleTecTemperaturePickerViewState copy = CalleTecPickerAccess.withTargetIndex(state, (CalleTecPickerAccess.savedValueIndexOf(calleTecTemperaturePickerViewModel2) == this.targetIndex && CalleTecPickerAccess.savedProgramIndexOf(calleTecTemperaturePickerViewModel2) == i) ? false : true, this.targetIndex);
        CalleTecPickerAccess.setPickerState(this.controller, copy);
        // Runs after the new state has been set.
        CalleTecPickerAccess.updateDonenessInfo(this.controller);
        return unit;
    }
}

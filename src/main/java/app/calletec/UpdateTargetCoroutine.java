package app.calletec;

import DA.Function2;

import XB.CoroutineScope;

import app.screens2.HomeScreenKt;

import pA.Unit;

import tA.Continuation;

import app.coroutines2.CoroutineSingletons;

import vA.SuspendLambda;

/**
 * Moves the selection to another temperature value within the current program.
 */
public final class UpdateTargetCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;
    public final /* synthetic */ int targetIndex;

    public UpdateTargetCoroutine(CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.controller = calleTecTemperaturePickerViewModel;
        this.targetIndex = i;
    }

    @Override // DA.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTargetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // vA.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateTargetCoroutine(this.controller, this.targetIndex, continuation);
    }

    @Override // vA.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = this.controller;
        String str = calleTecTemperaturePickerViewModel.applianceId;
        Unit unit = Unit.INSTANCE;
        if (str == null) {
            return unit;
        }
        CalleTecTemperaturePickerViewState state = calleTecTemperaturePickerViewModel.getState();
        // The program index comes from the state, while the comparison uses the view model's own
        // saved indices.
        int i = this.controller.getState().selectedProgramIndex;
        CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel2 = this.controller;
        // Changed is false only when both the value and program match the saved selection; mask
        // 130555 replaces only the changed flag and the value index.
        CalleTecTemperaturePickerViewState copy = CalleTecTemperaturePickerViewState.copy(state, false, false, (calleTecTemperaturePickerViewModel2.selectedValueIndex == this.targetIndex && calleTecTemperaturePickerViewModel2.selectedProgramIndex == i) ? false : true, false, false, null, 0, null, null, this.targetIndex, null, null, false, false, null, false, null, 130555);
        this.controller.state.setValue(copy);
        // Runs after the state is written so doneness reflects the new target.
        CalleTecTemperaturePickerViewModel.updateDonenessInfo(this.controller);
        return unit;
    }
}

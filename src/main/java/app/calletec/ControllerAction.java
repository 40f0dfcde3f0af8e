/*
 * Packs controller actions into a no-argument callback chosen by kind. Kind 1 starts a
 * ViewStateRefreshCoroutine in the controller's view-model scope and then calls reset. Every other
 * kind, including 0, only calls reset. Each branch returns Unit.
 */
package app.calletec;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class ControllerAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;

    public /* synthetic */ ControllerAction(CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, int i) {
        this.kind = i;
        this.controller = calleTecTemperaturePickerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 and the default branch behave the same way.
        switch (this.kind) {
            case 0:
                this.controller.reset();
                return Unit.INSTANCE;
            case 1:
                CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = this.controller;
                // launch returns without waiting, so the reset on the next line runs without
                // awaiting the coroutine; the coroutine belongs to the view-model scope and is
                // cancelled along with it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(calleTecTemperaturePickerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewStateRefreshCoroutine(calleTecTemperaturePickerViewModel, null));
                calleTecTemperaturePickerViewModel.reset();
                return Unit.INSTANCE;
            default:
                this.controller.reset();
                return Unit.INSTANCE;
        }
    }
}

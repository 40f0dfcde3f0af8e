/*
 * Continuation that resumes the controller's static selectProgram suspend function: when resumed
 * it stores the result, marks itself as resuming, and re-enters selectProgram with a null second
 * argument and itself.
 */
package app.calletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveTemperatureContinuation extends ContinuationImpl {
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;
    public int resumeLabel;
    public CalleTecTemperaturePickerViewModel savedController;
    public Object result;

    public SaveTemperatureContinuation(CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.controller = calleTecTemperaturePickerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit signals to selectProgram that this is a resumption rather than a new call.
        this.resumeLabel |= Integer.MIN_VALUE;
        return CalleTecTemperaturePickerViewModel.selectProgram(this.controller, null, this);
    }
}

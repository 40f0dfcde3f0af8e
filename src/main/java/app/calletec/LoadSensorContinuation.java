/*
 * Continuation that resumes the controller's sendTemperature suspend function: when resumed it
 * stores the incoming result, marks itself as resuming and calls sendTemperature again with
 * itself.
 */
package app.calletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSensorContinuation extends ContinuationImpl {
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;
    public int resumeLabel;
    public CalleTecTemperaturePickerViewModel savedController;
    public Object result;

    public LoadSensorContinuation(CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.controller = calleTecTemperaturePickerViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells the re-entered function that this is a resumption of this
        // continuation rather than a fresh call.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.controller.sendTemperature(this);
    }
}

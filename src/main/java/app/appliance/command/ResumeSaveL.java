/*
 * Resume frame for ApplianceController.sendCommands. The applianceModel field carries its value
 * across a suspension. On resume it stores the value, flags label and re-enters sendCommands with
 * this frame.
 */
package app.appliance.command;

import app.appliance13.ApplianceModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeSaveL extends ContinuationImpl {

    public int label;

    public ApplianceModel applianceModel;

    public Object result;

    public final ApplianceController applianceController;

    public ResumeSaveL(ApplianceController applianceController, Continuation continuation) {
        super(continuation);
        this.applianceController = applianceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resuming.
        this.label |= Integer.MIN_VALUE;
        return this.applianceController.sendCommands(null, null, this);
    }
}

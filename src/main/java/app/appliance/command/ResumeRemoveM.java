/*
 * Resume frame for ApplianceController.refreshAppliance. The applianceModel field keeps its value
 * across a suspension. On resume it records the value, flags label and calls refreshAppliance
 * again with this frame.
 */
package app.appliance.command;

import app.appliance13.ApplianceModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeRemoveM extends ContinuationImpl {

    public int label;

    public ApplianceModel applianceModel;

    public Object result;

    public final ApplianceController applianceController;

    public ResumeRemoveM(ApplianceController applianceController, Continuation continuation) {
        super(continuation);
        this.applianceController = applianceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells refreshAppliance to continue from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.applianceController.refreshAppliance(null, null, this);
    }
}

/*
 * Resume frame for ApplianceController.executeUserCommands. It records the resume value, flags
 * label, and re-enters executeUserCommands with this frame, passing its result straight back.
 */
package app.appliance.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeGatherN extends ContinuationImpl {

    public int label;

    public Object result;

    public final ApplianceController applianceController;

    public ResumeGatherN(ApplianceController applianceController, Continuation continuation) {
        super(continuation);
        this.applianceController = applianceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.applianceController.executeUserCommands(null, null, this);
    }
}

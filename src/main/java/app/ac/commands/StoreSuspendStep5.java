package app.ac.commands;

import kotlin.coroutines.Continuation;
import app.wellbeing.network.SytanixControlCommand;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ApplianceController.sendControlCommand. It holds the SytanixControlCommand and
 * applianceId while the call is suspended.
 */
public final class StoreSuspendStep5 extends ContinuationImpl {
    public int label;
    public Object result;
    public ApplianceController controller;
    public String applianceId;
    public SytanixControlCommand command;
    public final ApplianceController owner;

    public StoreSuspendStep5(ApplianceController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resumption. sendControlCommand restores the command
        // and id from these fields.
        return this.owner.sendControlCommand(null, null, this);
    }
}

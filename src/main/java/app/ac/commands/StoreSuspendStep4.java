package app.ac.commands;

import kotlin.coroutines.Continuation;
import app.wellbeing.network.SytanixCleaningRepetitionCommand;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ApplianceController.sendRoomCleaningCommand. It keeps the
 * SytanixCleaningRepetitionCommand and applianceId while the call is suspended.
 */
public final class StoreSuspendStep4 extends ContinuationImpl {
    public int label;
    public Object result;
    public ApplianceController controller;
    public String applianceId;
    public SytanixCleaningRepetitionCommand command;
    public final ApplianceController owner;

    public StoreSuspendStep4(ApplianceController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resumption. The method takes the command and id from
        // this continuation instead of its parameters.
        return this.owner.sendRoomCleaningCommand(null, null, this);
    }
}

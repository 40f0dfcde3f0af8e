package app.ac.commands;

import kotlin.coroutines.Continuation;
import app.wellbeing.rvc.SytanixRoomCleaningCommand;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ApplianceController.sendRoomCleaningSettings, not a separate routine call. It
 * keeps the SytanixRoomCleaningCommand and applianceId.
 */
public final class SaveRoutineContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ApplianceController controller;
    public String applianceId;
    public SytanixRoomCleaningCommand command;
    public final ApplianceController owner;

    public SaveRoutineContinuation(ApplianceController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resumption. The method restores the command and id
        // from this continuation.
        return this.owner.sendRoomCleaningSettings(null, null, this);
    }
}

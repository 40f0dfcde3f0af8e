package app.ac.commands;

import coroutines.Continuation;
import app.wellbeing.rvc.SytanixRoomCleaningCommand;

/**
 * Continuation for ApplianceController.sendRoomCleaningSettings, not a separate routine call. It
 * keeps the SytanixRoomCleaningCommand and applianceId.
 */
public final class SaveRoutineContinuation extends Continuation {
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
    public final Object resume(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resumption. The method restores the command and id
        // from this continuation.
        return this.owner.sendRoomCleaningSettings(null, null, this);
    }
}

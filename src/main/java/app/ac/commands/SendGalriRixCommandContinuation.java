package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.ApplianceModeValue;
import kotlin.coroutines.Continuation;

/**
 * Holds the applianceId and modeValue of one suspended sendGalriRixCommand call until it resumes.
 */
public final class SendGalriRixCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public ApplianceModeValue modeValue;
    public String applianceId;
    public int label;
    public DeviceCommandSender senderRef;

    public SendGalriRixCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are placeholders. The saved modeValue and applianceId are read back from
        // here.
        return caller.sendGalriRixCommand(null, null, this);
    }
}

/*
 * Stores one suspended sendFavoriteCommand call, keeping its appliance id and CommandPayload. It
 * resumes the call by invoking sendFavoriteCommand with this object.
 */
package app.ac.commands;

import app.wellbeing.network.CommandPayload;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendFavoriteCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public String applianceId;
    public DeviceCommandSender senderRef;
    public CommandPayload payload;
    public int label;

    public SendFavoriteCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null id and payload are placeholders; the payload field carries the real command
        // across the suspension.
        return caller.sendFavoriteCommand(null, null, this);
    }
}

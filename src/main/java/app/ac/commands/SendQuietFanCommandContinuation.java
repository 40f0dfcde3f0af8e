/*
 * Holds one suspended sendQuietFanCommand call, keeping its appliance id and OnOffState3 value.
 * After storing the outcome, it resumes the call by invoking sendQuietFanCommand with itself.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.OnOffState3;
import kotlin.coroutines.Continuation;

public final class SendQuietFanCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public OnOffState3 quietFanState;
    public String applianceId;
    public int label;
    public DeviceCommandSender senderRef;

    public SendQuietFanCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Placeholder arguments; quietFanState and applianceId here keep the real ones.
        return caller.sendQuietFanCommand(null, null, this);
    }
}

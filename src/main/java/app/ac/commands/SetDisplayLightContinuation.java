/*
 * Holds a suspended AcCommandSender.setDisplayLight call, keeping its appliance id and
 * DisplayLight value. It resumes the call by invoking setDisplayLight again with itself.
 */
package app.ac.commands;

import aircon.DisplayLight;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetDisplayLightContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public DisplayLight displayLight;
    public String applianceId;
    public AcCommandSender senderRef;
    public int label;

    public SetDisplayLightContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Placeholder nulls; displayLight and applianceId here keep the call's real inputs.
        return caller.setDisplayLight(null, null, this);
    }
}

/*
 * Keeps the state of a suspended AcCommandSender.setLedLight call, which includes its label, the
 * resume result, and the sender, applianceId and OnOffState. invokeSuspend calls setLedLight again
 * with this object as its continuation.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep0 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public OnOffState state;
    public final AcCommandSender owner;

    public NetSuspendStep0(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the state and id after resuming come only from the saved
        // fields.
        return this.owner.setLedLight(null, null, this);
    }
}

/*
 * Saves a suspended AcCommandSender.setTurbo call, keeping its label, the resume result, and the
 * sender, applianceId and OnOffState. Resuming re-enters setTurbo with this object as its
 * continuation.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep13 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public OnOffState state;
    public final AcCommandSender owner;

    public NetSuspendStep13(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the turbo state and id must come from the fields stored
        // here.
        return this.owner.setTurbo(null, null, this);
    }
}

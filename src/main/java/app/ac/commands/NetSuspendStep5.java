/*
 * Holds the suspended state of AcCommandSender.setSelfDry, which includes its label, the resume
 * result, and the sender, applianceId and OnOffState. invokeSuspend re-enters setSelfDry with this
 * object as its continuation.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep5 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public OnOffState state;
    public final AcCommandSender owner;

    public NetSuspendStep5(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the resumed call depends on the fields stored here.
        return this.owner.setSelfDry(null, null, this);
    }
}

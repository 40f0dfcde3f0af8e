/*
 * Saves a suspended AcCommandSender.setSleepMode call, keeping its label, resume result, sender,
 * applianceId and OnOffState. Resuming calls setSleepMode again and passes this object as the
 * continuation.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep6 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public OnOffState state;
    public final AcCommandSender owner;

    public NetSuspendStep6(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both the id and the state, so those values must be read back from the
        // fields here.
        return this.owner.setSleepMode(null, null, this);
    }
}

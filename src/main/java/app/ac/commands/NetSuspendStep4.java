/*
 * Keeps a suspended AcCommandSender.setSelfClean call's label, resume result, sender and
 * applianceId, together with its OnOffState and AcsType. Resuming re-enters setSelfClean with this
 * object as the continuation.
 */
package app.ac.commands;

import acs.AcsType;
import settings.OnOffState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep4 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public OnOffState state;
    public AcsType acsType;
    public final AcCommandSender owner;

    public NetSuspendStep4(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // All three value arguments are null, so the id, state and AcsType after resuming must
        // come from the saved fields.
        return this.owner.setSelfClean(null, null, null, this);
    }
}

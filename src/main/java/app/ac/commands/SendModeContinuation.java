/*
 * Holds a suspended sendMode call, keeping its WellbeingDehumidifier and MelroZa status. After
 * saving the outcome, it resumes the call by re-entering sendMode with this object.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.MelroZa;
import wellbeing.WellbeingDehumidifier;
import kotlin.coroutines.Continuation;

public final class SendModeContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public WellbeingDehumidifier dehumidifier;
    /**
     * The value delivered on resumption, success or failure, stored before re-entry.
     */
    public Object result;
    public MelroZa status;
    public int label;

    public SendModeContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.sendMode(null, null, this);
    }
}

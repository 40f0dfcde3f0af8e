/*
 * Holds one suspended AcCommandSender.setFanSpeed call, saving its WellbeingAc and MelroZa status.
 * It resumes the call by invoking setFanSpeed again with itself.
 */
package app.ac.commands;

import app.capabilities2.WellbeingAc;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.MelroZa;
import kotlin.coroutines.Continuation;

public final class SetFanSpeedContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public MelroZa status;
    public WellbeingAc wellbeingAc;
    public AcCommandSender senderRef;
    public int label;

    public SetFanSpeedContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The nulls stand in for wellbeingAc and status, which this object keeps across the
        // suspension.
        return caller.setFanSpeed(null, null, this);
    }
}

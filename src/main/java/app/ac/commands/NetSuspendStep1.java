/*
 * Holds a suspended AcCommandSender.setMode call's label and resume result, along with the sender,
 * the WellbeingAc appliance and the MelroZa status. Resuming re-enters setMode and passes this
 * object as the continuation.
 */
package app.ac.commands;

import app.capabilities2.WellbeingAc;
import kotlin.coroutines.Continuation;
import wellbeing.MelroZa;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep1 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public WellbeingAc appliance;
    public MelroZa status;
    public final AcCommandSender owner;

    public NetSuspendStep1(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both the appliance and the status, so the resumed call relies on the
        // fields stored here.
        return this.owner.setMode(null, null, this);
    }
}

/*
 * Carries the values kept across a suspended HobManager.sendCommand call and re-enters that method
 * when resumed.
 */
package app.coroutines;

import app.appliance17.ControlCommand;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {

    public String name;
    public final HobManager owner;
    public Object result;
    public HobManager nextStep;
    public ControlCommand[] items;
    public int state;

    public BatchContinuation(HobManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit: state 2 becomes -2147483646.
        state |= Integer.MIN_VALUE;
        // Both regular arguments are null; the owner's return value comes back unchanged.
        obj2 = owner.sendCommand(null, null, this);
        return obj2;
    }
}

/*
 * Saves a suspended ApplianceController.fetchRobots call, keeping its label and resume result
 * along with a pending object, an applianceId and a string value. Resuming calls fetchRobots again
 * with this object as its continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSuspendStep2 extends ContinuationImpl {
    public int label;
    public Object result;
    public Object pending;
    public String applianceId;
    public String value;
    public final ApplianceController owner;

    public StoreSuspendStep2(ApplianceController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The id argument is null, so the values needed after resuming come from the fields here.
        return this.owner.fetchRobots(null, this);
    }
}

/*
 * Holds a suspended setAirDirection call, saving its appliance id plus the vertical and horizontal
 * direction strings. On resumption it re-enters setAirDirection with this object.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetAirDirectionContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public String verticalDirection;
    public Object result;
    public String horizontalDirection;
    public AcCommandSender senderRef;
    public String applianceId;
    public int label;

    public SetAirDirectionContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Three placeholder nulls; the direction strings live in this object's fields.
        return caller.setAirDirection(null, null, null, this);
    }
}

/*
 * Stores the state of a suspended AcCommandSender.setTemperatureRepresentation call: its label,
 * resume result, sender, applianceId and TemperatureUnit. invokeSuspend calls that method again
 * with this object as its continuation.
 */
package app.ac.commands;

import account.model.TemperatureUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep9 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public TemperatureUnit unit;
    public final AcCommandSender owner;

    public NetSuspendStep9(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the unit and id needed after resuming are read from the
        // saved fields.
        return this.owner.setTemperatureRepresentation(null, null, this);
    }
}

/*
 * Keeps the state of a suspended AcCommandSender.sendStatusLightCommand call, holding its label,
 * resume result, sender, applianceId and SessionModel2 model. invokeSuspend re-enters that method
 * with this object as its continuation.
 */
package app.ac.commands;

import aircon.SessionModel2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep7 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public SessionModel2 model;
    public final AcCommandSender owner;

    public NetSuspendStep7(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the model and id after resuming come only from the saved
        // fields.
        return this.owner.sendStatusLightCommand(null, null, this);
    }
}

/*
 * Holds a suspended AcCommandSender.setTargetTemperature call's label and resume result, along
 * with the sender, the WellbeingAc appliance and the Temperature update. Resuming re-enters
 * setTargetTemperature with this object as the continuation.
 */
package app.ac.commands;

import app.filter.Temperature;
import app.capabilities2.WellbeingAc;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep8 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public WellbeingAc appliance;
    public Temperature update;
    public final AcCommandSender owner;

    public NetSuspendStep8(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both the appliance and the update, so the temperature applied after
        // resuming must come from the fields stored here.
        return this.owner.setTargetTemperature(null, null, this);
    }
}

/*
 * Suspension frame for EvlaTor.mapAppliance that saves the receiver and appliance between
 * suspensions, alongside label and result.
 */
package app.evlator;

import app.appliance.model.Appliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public int label;
    public EvlaTor self;
    public Appliance appliance;
    public Object result;
    public final EvlaTor owner;

    public MapContinuation(EvlaTor owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    // Resumes the suspended call with the delivered result
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters mapAppliance with this frame in place of its null arguments.
        return this.owner.mapAppliance(null, null, this);
    }
}

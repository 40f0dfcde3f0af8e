/*
 * Carries the state of one suspended BooleanFeature.evaluate call. Its appliance, period, sensor
 * and market inputs stay in fields until invokeSuspend re-enters evaluate with this object.
 */
package app.ac.commands;

import app.appliance.model.Appliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.Market;
import wellbeing.Period;
import wellbeing.SensorType;
import wellbeing.SensorValue;
import kotlin.coroutines.Continuation;

public final class EvaluateContinuation extends ContinuationImpl {
    public final BooleanFeature caller;
    public Object value;
    public Object result;
    public int label;
    public BooleanFeature featureRef;
    public Appliance appliance;
    public Period period;
    public SensorType sensorType;
    public boolean enabled;
    public SensorValue sensorValue;
    public Market market;

    public EvaluateContinuation(BooleanFeature caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // All seven leading arguments are placeholders (null or false). Only the final argument,
        // this continuation, brings the saved state back.
        return caller.evaluate(null, null, false, null, null, null, null, this);
    }
}

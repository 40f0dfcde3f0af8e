/*
 * Keeps one suspended ConfigState.loadHistory call, with its appliance, interval, period and
 * sensor type. invokeSuspend resumes it by calling loadHistory with itself.
 */
package app.ac.commands;

import app.appliance.model.Appliance;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.Period;
import wellbeing.SensorType;
import kotlin.coroutines.Continuation;

public final class LoadHistoryContinuation extends ContinuationImpl {
    public final ConfigState caller;
    public ConfigState configRef;
    public Object result;
    public Period period;
    public int label;
    public Appliance appliance;
    public SensorType sensorType;
    public int interval;

    public LoadHistoryContinuation(ConfigState caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null and 0 arguments are placeholders; the saved appliance, interval, period and
        // sensor type ride in this object.
        return caller.loadHistory(null, 0, null, null, this);
    }
}

/*
 * Carries a suspended checkCompatible call of an ApplianceCompatibilityChecker: on resume it
 * stores the incoming result and calls the checker again with itself as the continuation.
 */
package app.appliance18;

import appliance.oven.CavityPosition;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimerContinuation extends ContinuationImpl {
    public final ApplianceCompatibilityChecker dispatcher;
    public int label;
    public ApplianceCompatibilityChecker handler;
    public Object result;
    public String name;
    public CavityPosition request;

    public TimerContinuation(ApplianceCompatibilityChecker checker, Continuation completion) {
        super(completion);
        this.dispatcher = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while the low bits keep the state number, marking this call as a
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.checkCompatible(null, null, this);
    }
}

/*
 * Holds the suspended state of StartupTaskRunner.startOnboardingIfNeeded: the label of the step
 * reached, the last resume result, and the event, mutex, runner, trigger and scheme saved across
 * suspensions. On resume, invokeSuspend stores the result, sets the sign bit of label and calls
 * startOnboardingIfNeeded again with three null arguments and this object, so the saved fields
 * supply the state.
 */
package app.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation state for {@link StartupTaskRunner#startOnboardingIfNeeded}.
 */
public final class StateContinuation extends ContinuationImpl {
    public Object event;
    public Mutex mutex;
    public Object result;
    public int label;
    public StartupTaskRunner runner;
    public StartTrigger trigger;
    public String scheme;
    public final StartupTaskRunner owner;

    public StateContinuation(StartupTaskRunner startupTaskRunner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = startupTaskRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startOnboardingIfNeeded(null, null, null, this);
    }
}

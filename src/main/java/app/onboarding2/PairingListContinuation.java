package app.onboarding2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the iterator and the list across suspensions, so sendCapabilityEvents resumes partway
 * through the items.
 */
public final class PairingListContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int state;
    public FlowCollector step;
    public Object value;
    public List items;
    public final OnboardingFlow owner;

    public PairingListContinuation(OnboardingFlow onboardingFlow, Continuation continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.sendCapabilityEvents(this.owner, null, null, this);
    }
}

package app.onboarding2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of a suspended sendMessage call on OnboardingFlow.
 */
public final class PairingContinuation extends ContinuationImpl {
    public int state;
    public FlowCollector step;
    public Object result;
    public final OnboardingFlow owner;

    public PairingContinuation(OnboardingFlow onboardingFlow, Continuation continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so sendMessage continues from its saved state.
        this.state |= -2147483648;
        return OnboardingFlow.sendMessage(this.owner, null, null, this);
    }
}

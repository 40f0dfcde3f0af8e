package app.onboarding2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model4.HiddenAppliance;

/**
 * Saves the state of a suspended sendRegistration call, including the hidden appliance.
 */
public final class PairingResultContinuation extends ContinuationImpl {
    public int state;
    public FlowCollector step;
    public HiddenAppliance hiddenAppliance;
    public Object result;
    public final OnboardingFlow owner;

    public PairingResultContinuation(OnboardingFlow onboardingFlow, Continuation continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.sendRegistration(this.owner, null, null, null, this);
    }
}

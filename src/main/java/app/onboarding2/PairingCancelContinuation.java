package app.onboarding2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.setup2.ApplianceState;

/**
 * Saves the state of a suspended sendWifiScanRequest call.
 */
public final class PairingCancelContinuation extends ContinuationImpl {
    public int state;
    public FlowCollector step;
    public ApplianceState setupState;
    public Object result;
    public final OnboardingFlow owner;

    public PairingCancelContinuation(OnboardingFlow onboardingFlow, Continuation continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return this.owner.sendWifiScanRequest(null, null, this);
    }
}

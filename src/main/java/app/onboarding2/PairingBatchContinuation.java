package app.onboarding2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

import app.setup2.ApplianceState;

/**
 * Keeps the item list and SetupState across suspensions inside reportElapsedSetup.
 */
public final class PairingBatchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public FlowCollector step;
    public ApplianceState setupState;
    public List items;
    public final OnboardingFlow owner;

    public PairingBatchContinuation(OnboardingFlow onboardingFlow, Continuation continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.reportElapsedSetup(this.owner, null, null, null, this);
    }
}

package app.onboarding2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.setup2.ApplianceState;

/**
 * Saves the flow and SetupState so that showSetupScreen can resume after a suspension.
 */
public final class PairingFlowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public OnboardingFlow flow;
    public FlowCollector step;
    public ApplianceState setupState;
    public final OnboardingFlow owner;

    public PairingFlowContinuation(OnboardingFlow onboardingFlow, Continuation continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.showSetupScreen(this.owner, null, null, this);
    }
}

package app.onboarding2;

import app.pairing.SetupState;

/**
 * Saves the flow and SetupState so that routeByStep can resume after a suspension.
 */
public final class PairingSyncContinuation extends vA.c_2 {
    public Object result;
    public int state;
    public OnboardingFlow flow;
    public aC.j step;
    public SetupState setupState;
    public final OnboardingFlow owner;

    public PairingSyncContinuation(OnboardingFlow onboardingFlow, vA.c_2 continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.routeByStep(this.owner, null, null, this);
    }
}

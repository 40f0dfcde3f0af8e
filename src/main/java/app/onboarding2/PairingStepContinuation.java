package app.onboarding2;

/**
 * Saves the state of a suspended setupRouteByStep call.
 */
public final class PairingStepContinuation extends vA.c_2 {
    public int state;
    public aC.j step;
    public Object result;
    public final OnboardingFlow owner;

    public PairingStepContinuation(OnboardingFlow onboardingFlow, vA.c_2 continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return this.owner.setupRouteByStep(null, null, this);
    }
}

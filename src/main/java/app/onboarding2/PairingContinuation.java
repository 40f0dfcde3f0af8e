package app.onboarding2;

/**
 * Saves the state of a suspended sendMessage call on OnboardingFlow.
 */
public final class PairingContinuation extends vA.c_2 {
    public int state;
    public aC.j step;
    public Object result;
    public final OnboardingFlow owner;

    public PairingContinuation(OnboardingFlow onboardingFlow, vA.c_2 continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so sendMessage continues from its saved state.
        this.state |= -2147483648;
        return OnboardingFlow.sendMessage(this.owner, null, null, this);
    }
}

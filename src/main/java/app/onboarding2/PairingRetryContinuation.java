package app.onboarding2;

/**
 * Saves the state of a suspended checkNetworkAndSend call.
 */
public final class PairingRetryContinuation extends vA.c_2 {
    public int state;
    public Object value;
    public aC.j step;
    public Object result;
    public final OnboardingFlow owner;

    public PairingRetryContinuation(OnboardingFlow onboardingFlow, vA.c_2 continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return this.owner.checkNetworkAndSend(null, null, this);
    }
}

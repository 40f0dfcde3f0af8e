package app.onboarding2;

import app.pairing.SetupState;

/**
 * Saves the state of a suspended handleConnectionState call, including the SetupState.
 */
public final class PairingMapContinuation extends vA.c_2 {
    public int state;
    public aC.j step;
    public SetupState setupState;
    public Object result;
    public final OnboardingFlow owner;

    public PairingMapContinuation(OnboardingFlow onboardingFlow, vA.c_2 continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.handleConnectionState(this.owner, null, null, null, this);
    }
}

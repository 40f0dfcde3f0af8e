package app.onboarding2;

import app.model4.HiddenAppliance;

/**
 * Saves the state of a suspended sendRegistration call, including the hidden appliance.
 */
public final class PairingResultContinuation extends vA.c_2 {
    public int state;
    public aC.j step;
    public HiddenAppliance hiddenAppliance;
    public Object result;
    public final OnboardingFlow owner;

    public PairingResultContinuation(OnboardingFlow onboardingFlow, vA.c_2 continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.sendRegistration(this.owner, null, null, null, this);
    }
}

package app.onboarding2;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps the iterator and the list across suspensions, so sendCapabilityEvents resumes partway
 * through the items.
 */
public final class PairingListContinuation extends vA.c_2 {
    public Iterator iterator;
    public Object result;
    public int state;
    public aC.j step;
    public Object value;
    public List items;
    public final OnboardingFlow owner;

    public PairingListContinuation(OnboardingFlow onboardingFlow, vA.c_2 continuation) {
        super(continuation);
        this.owner = onboardingFlow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.state |= -2147483648;
        return OnboardingFlow.sendCapabilityEvents(this.owner, null, null, this);
    }
}

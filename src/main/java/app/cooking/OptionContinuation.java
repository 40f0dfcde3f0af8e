/*
 * Keeps ScreenAnalyticsCoordinator.sendScreenView's locals across a suspension: receiver and input
 * hold the saved call's state, value holds the resumed result and state the flagged step.
 */
package app.cooking;

import kotlin.coroutines.Continuation;
import appliance.cooking.ui.OnboardingStep;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptionContinuation extends ContinuationImpl {
    public int state;
    public ScreenAnalyticsCoordinator receiver;
    public OnboardingStep input;
    public Object value;
    public final ScreenAnalyticsCoordinator helper;

    public OptionContinuation(ScreenAnalyticsCoordinator screenAnalyticsCoordinator, Continuation continuation) {
        super(continuation);
        this.helper = screenAnalyticsCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        // Both arguments are null, so on re-entry sendScreenView has only this continuation's
        // fields to work from.
        return this.helper.sendScreenView(null, null, this);
    }
}

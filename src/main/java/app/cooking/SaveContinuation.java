package app.cooking;

import app.coroutines.jvm.Continuation;
import appliance.cooking.ui.CookingAnalyticsEvent;
import appliance.cooking.ui.FlowType;

/**
 * Continuation for sendWelveViaEvent whose fields hold locals across a suspension.
 */
public final class SaveContinuation extends Continuation {
    public FlowType owner;
    public Object result;
    public int eventType;
    public ScreenAnalyticsCoordinator input;
    public CookingAnalyticsEvent event;
    public String key;
    public final ScreenAnalyticsCoordinator helper;

    public SaveContinuation(ScreenAnalyticsCoordinator screenAnalyticsCoordinator, app.coroutines.Continuation continuation) {
        super(continuation);
        this.helper = screenAnalyticsCoordinator;
    }

    @Override
    public final Object s(Object o) {
        this.result = o;
        // Set the sign bit of eventType while keeping its lower bits.
        this.eventType |= Integer.MIN_VALUE;
        // Only this continuation carries state into the re-entry, because every argument before it
        // is null.
        return this.helper.sendWelveViaEvent(null, null, null, null, this);
    }
}

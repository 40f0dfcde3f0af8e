/*
 * Resumes ScreenAnalyticsCoordinator.sendCookingEvent: each resume stores the outcome in result
 * and calls sendCookingEvent again with every argument null and this continuation.
 */
package app.cooking;

import kotlin.coroutines.Continuation;
import appliance.cooking.ui.CookingAnalyticsEvent;
import appliance.cooking.ui.FlowType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for sendCookingEvent whose fields hold locals across a suspension.
 */
public final class SaveContinuation extends ContinuationImpl {
    public FlowType owner;
    public Object result;
    public int eventType;
    public ScreenAnalyticsCoordinator input;
    public CookingAnalyticsEvent event;
    public String key;
    public final ScreenAnalyticsCoordinator helper;

    public SaveContinuation(ScreenAnalyticsCoordinator screenAnalyticsCoordinator, Continuation continuation) {
        super(continuation);
        this.helper = screenAnalyticsCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // eventType carries the resume flag here; its sign bit lets sendCookingEvent tell a
        // resumption from a fresh call.
        this.eventType |= Integer.MIN_VALUE;
        return this.helper.sendCookingEvent(null, null, null, null, this);
    }
}

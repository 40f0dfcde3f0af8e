/*
 * A FeedAction with no fields, exposed as a single INSTANCE.
 */
package app.routine2;

import app.feed3.FeedAction;

public final class RoutineEventsResetAction extends FeedAction {
    public static final RoutineEventsResetAction INSTANCE = new RoutineEventsResetAction();
}

/*
 * Abstract FeedAction whose subclasses SetupActionProcessor sends to AnalyticsEventCollector.
 */
package app.setup2;

import app.feed3.FeedAction;

public abstract class SetupStep extends FeedAction {
}

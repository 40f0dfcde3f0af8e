/*
 * Abstract FeedAction whose subclasses SetupActionProcessor sends to ApplianceSyncContinuation.
 */
package app.setup2;

import app.feed3.FeedAction;

public abstract class SetupAction extends FeedAction {
}

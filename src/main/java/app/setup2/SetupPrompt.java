/*
 * Abstract FeedAction whose subclasses SetupActionProcessor sends to SetupErrorReport.
 */
package app.setup2;

import app.feed3.FeedAction;

public abstract class SetupPrompt extends FeedAction {
}

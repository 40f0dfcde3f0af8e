/*
 * Abstract FeedAction whose subclasses SetupActionProcessor sends to AlertCoroutine.
 */
package app.setup2;

import app.feed3.FeedAction;

public abstract class SetupAlert extends FeedAction {
}

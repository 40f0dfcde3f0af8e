/*
 * Empty abstract FeedAction subtype that serves as the common parent of several setup state
 * classes.
 */
package app.setup2;

import app.feed3.FeedAction;

public abstract class ApplianceState2 extends FeedAction {
}

/*
 * Empty abstract FeedAction subtype with no members of its own.
 */
package app.setup2;

import app.feed3.FeedAction;

public abstract class ApplianceStateBase extends FeedAction {
}

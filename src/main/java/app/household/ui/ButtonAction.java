/*
 * Abstract FeedAction parent of the primary and secondary button-progress actions.
 */
package app.household.ui;

import app.feed3.FeedAction;

public abstract class ButtonAction extends FeedAction {
}

/*
 * Abstract FeedAction parent of the join-request, leave-alert and manage-household events.
 */
package app.household.ui;

import app.feed3.FeedAction;

public abstract class HouseholdUiEvent extends FeedAction {
}

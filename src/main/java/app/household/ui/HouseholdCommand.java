/*
 * Abstract FeedAction parent of PrimaryButtonProgressState; it adds no members.
 */
package app.household.ui;

import app.feed3.FeedAction;

public abstract class HouseholdCommand extends FeedAction {
}

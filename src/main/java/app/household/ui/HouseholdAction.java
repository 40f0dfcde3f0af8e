/*
 * Abstract FeedAction subtype with no members of its own.
 */
package app.household.ui;

import app.feed3.FeedAction;

public abstract class HouseholdAction extends FeedAction {
}

/*
 * Abstract FeedAction parent of PrimaryButtonProgressEffect and ShowDeleteAccountAlert; it adds
 * nothing.
 */
package app.household.ui;

import app.feed3.FeedAction;

public abstract class HouseholdEffect extends FeedAction {
}

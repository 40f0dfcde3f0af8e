/*
 * FeedAction with one shouldObserve flag; equality, hash and text come from that flag only.
 */
package app.household.ui;

import app.feed3.FeedAction;

public final class SetObserveNavigation extends FeedAction {
	public final boolean shouldObserve;

	public SetObserveNavigation(boolean shouldObserve) {
		this.shouldObserve = shouldObserve;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SetObserveNavigation)) return false;
		return shouldObserve == ((SetObserveNavigation) other).shouldObserve;
	}

	@Override
	public int hashCode() {
		// The hash is 1231 when true and 1237 when false, so the two values never collide.
		return Boolean.hashCode(shouldObserve);
	}

	@Override
	public String toString() {
		return "SetObserveNavigation(shouldObserve=" + shouldObserve + ")";
	}
}

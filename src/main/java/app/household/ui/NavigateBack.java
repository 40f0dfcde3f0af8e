/*
 * FeedAction carrying a screen count, compared, hashed and printed by that count alone.
 */
package app.household.ui;

import app.feed3.FeedAction;

public final class NavigateBack extends FeedAction {
	/**
	 * No range check is made; zero or negative counts are stored as passed.
	 */
	public final int numberOfScreens;

	public NavigateBack(int numberOfScreens) {
		this.numberOfScreens = numberOfScreens;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof NavigateBack)) return false;
		return numberOfScreens == ((NavigateBack) other).numberOfScreens;
	}

	@Override
	public int hashCode() {
		// Integer.hashCode returns the value itself, so NavigateBack(2) hashes to 2.
		return Integer.hashCode(numberOfScreens);
	}

	@Override
	public String toString() {
		return "NavigateBack(numberOfScreens=" + numberOfScreens + ")";
	}
}

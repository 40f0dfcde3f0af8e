/*
 * HouseholdUiEvent carrying one isLoading flag; it is compared, hashed and printed by that flag
 * only.
 */
package app.household.ui;

public final class ShowManageHouseholdScreenIsLoading extends HouseholdUiEvent {
	public final boolean isLoading;

	public ShowManageHouseholdScreenIsLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ShowManageHouseholdScreenIsLoading)) return false;
		// The exact-type check keeps it unequal to ShowManageHousehold even when both booleans
		// match.
		return isLoading == ((ShowManageHouseholdScreenIsLoading) other).isLoading;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(isLoading);
	}

	@Override
	public String toString() {
		return "ShowManageHouseholdScreenIsLoading(isLoading=" + isLoading + ")";
	}
}

/*
 * HouseholdUiEvent carrying one showAlert flag that alone sets equality, hash and text.
 */
package app.household.ui;

public final class ShowLeaveHouseholdAlert extends HouseholdUiEvent {
	public final boolean showAlert;

	public ShowLeaveHouseholdAlert(boolean showAlert) {
		this.showAlert = showAlert;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ShowLeaveHouseholdAlert)) return false;
		// It stays distinct from ShowDeleteAccountAlert even with an equal flag, because the
		// instanceof check fails across the two types.
		return showAlert == ((ShowLeaveHouseholdAlert) other).showAlert;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(showAlert);
	}

	@Override
	public String toString() {
		return "ShowLeaveHouseholdAlert(showAlert=" + showAlert + ")";
	}
}

/*
 * HouseholdEffect carrying one showAlert flag; equality, hash and text all come from that flag.
 */
package app.household.ui;

public final class ShowDeleteAccountAlert extends HouseholdEffect {
	public final boolean showAlert;

	public ShowDeleteAccountAlert(boolean showAlert) {
		this.showAlert = showAlert;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ShowDeleteAccountAlert)) return false;
		// Only another ShowDeleteAccountAlert can match; a ShowLeaveHouseholdAlert with the same
		// flag stays unequal.
		return showAlert == ((ShowDeleteAccountAlert) other).showAlert;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(showAlert);
	}

	@Override
	public String toString() {
		return "ShowDeleteAccountAlert(showAlert=" + showAlert + ")";
	}
}

/*
 * HouseholdUiEvent carrying an isAdmin flag; equality, hash and text depend on nothing else.
 */
package app.household.ui;

public final class ShowManageHousehold extends HouseholdUiEvent {
	public final boolean isAdmin;

	public ShowManageHousehold(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ShowManageHousehold)) return false;
		return isAdmin == ((ShowManageHousehold) other).isAdmin;
	}

	@Override
	public int hashCode() {
		// The hash is 1231 for an isAdmin of true and 1237 for false.
		return Boolean.hashCode(isAdmin);
	}

	@Override
	public String toString() {
		return "ShowManageHousehold(isAdmin=" + isAdmin + ")";
	}
}

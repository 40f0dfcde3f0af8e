/*
 * ButtonAction with no fields: every instance equals every other, hashes to 1231 and prints
 * inProgress=true.
 */
package app.household.ui;

public final class SetSecondaryButtonProgress extends ButtonAction {

	public SetSecondaryButtonProgress() {
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof SetSecondaryButtonProgress)) return false;
		// With no state to compare, the type check alone decides equality.
		return true;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(true);
	}

	@Override
	public String toString() {
		return "SetSecondaryButtonProgress(inProgress=" +
						"" + true + ")";
	}
}

/*
 * SideEffect carrying one success flag, which alone decides equality, hash and text; two instances
 * with the same flag are interchangeable.
 */
package app.household.ui;

import app.sideeffect.SideEffect;

public final class LeavingHouseholdSideEffect extends SideEffect {
	public final boolean success;

	public LeavingHouseholdSideEffect(boolean success) {
		this.success = success;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof LeavingHouseholdSideEffect)) return false;
		return success == ((LeavingHouseholdSideEffect) other).success;
	}

	@Override
	public int hashCode() {
		// Gives 1231 for true and 1237 for false.
		return Boolean.hashCode(success);
	}

	@Override
	public String toString() {
		return "LeavingHouseholdSideEffect(success=" + success + ")";
	}
}

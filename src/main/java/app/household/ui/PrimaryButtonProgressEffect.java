/*
 * HouseholdEffect holding one in-progress flag that alone sets equality, hash and text.
 */
package app.household.ui;

public final class PrimaryButtonProgressEffect extends HouseholdEffect {
	public final boolean inProgress;

	public PrimaryButtonProgressEffect(boolean inProgress) {
		this.inProgress = inProgress;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// The instanceof check means a PrimaryButtonProgressState or SetPrimaryButtonProgress with
		// the same flag is never equal to this one.
		if (!(other instanceof PrimaryButtonProgressEffect)) return false;
		return inProgress == ((PrimaryButtonProgressEffect) other).inProgress;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(inProgress);
	}

	@Override
	public String toString() {
		return "SetPrimaryButtonProgress(inProgress=" + inProgress + ")";
	}
}

/*
 * HouseholdCommand holding one in-progress flag; equality, hash and text depend on it alone.
 */
package app.household.ui;

public final class PrimaryButtonProgressState extends HouseholdCommand {
	public final boolean inProgress;

	public PrimaryButtonProgressState(boolean inProgress) {
		this.inProgress = inProgress;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// The class is final, so only this exact type can match; an effect or action with the same
		// flag stays unequal.
		if (!(other instanceof PrimaryButtonProgressState)) return false;
		return inProgress == ((PrimaryButtonProgressState) other).inProgress;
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

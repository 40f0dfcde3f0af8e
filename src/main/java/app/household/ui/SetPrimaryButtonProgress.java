/*
 * ButtonAction holding one in-progress flag that alone decides equality, hash and text.
 */
package app.household.ui;

public final class SetPrimaryButtonProgress extends ButtonAction {
	public final boolean inProgress;

	public SetPrimaryButtonProgress(boolean inProgress) {
		this.inProgress = inProgress;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// Final class plus instanceof means it never equals a PrimaryButtonProgressEffect or
		// PrimaryButtonProgressState, even with the same flag.
		if (!(other instanceof SetPrimaryButtonProgress)) return false;
		return inProgress == ((SetPrimaryButtonProgress) other).inProgress;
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

/*
 * Setup outcome carrying one fromHomeScreen flag; equality, hash and text all use that flag alone.
 */
package app.setup2;

import util.common.CommonHelpers;

public final class ResetApplianceAndStartAgain extends SetupOutcome {

	public final boolean fromHomeScreen;

	public ResetApplianceAndStartAgain(boolean fromHomeScreen) {
		this.fromHomeScreen = fromHomeScreen;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ResetApplianceAndStartAgain)) {
			return false;
		}
		ResetApplianceAndStartAgain other = (ResetApplianceAndStartAgain) obj;
		if (fromHomeScreen != other.fromHomeScreen) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// True hashes to 1231 and false to 1237, following Boolean.hashCode.
		return Boolean.hashCode(this.fromHomeScreen);
	}

	public final String toString() {
		return CommonHelpers.appendClose(new StringBuilder("ResetApplianceAndStartAgain(fromHomeScreen="),
				this.fromHomeScreen, ")"
		);
	}
}

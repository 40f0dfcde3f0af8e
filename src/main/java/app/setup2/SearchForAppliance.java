package app.setup2;

import util.common.CommonHelpers;

/**
 * Setup outcome carrying one resetNetworkType flag, which decides equality, hash and text.
 */
public final class SearchForAppliance extends SetupOutcome {

	/**
	 * When the flag is set, it is carried unchanged to whatever handles this outcome.
	 */
	public final boolean resetNetworkType;

	public SearchForAppliance(boolean resetNetworkType) {
		this.resetNetworkType = resetNetworkType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SearchForAppliance)) {
			return false;
		}
		SearchForAppliance other = (SearchForAppliance) obj;
		if (resetNetworkType != other.resetNetworkType) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// True hashes to 1231 and false to 1237, so the two possible values always hash apart.
		return Boolean.hashCode(this.resetNetworkType);
	}

	public final String toString() {
		return CommonHelpers.appendClose(new StringBuilder("SearchForAppliance(resetNetworkType="),
				this.resetNetworkType, ")"
		);
	}
}

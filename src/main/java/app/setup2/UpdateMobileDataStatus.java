/*
 * Setup event carrying one isEnabled flag. It can be built from a primitive boolean or from a
 * nullable Boolean.
 */
package app.setup2;

import util.common.CommonHelpers;

public final class UpdateMobileDataStatus extends SetupEvent {

	public final boolean isEnabled;

	public UpdateMobileDataStatus(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/** The flag as the phone reports it; unknown (null) counts as off. */
	public UpdateMobileDataStatus(Boolean isEnabled) {
		// A primitive boolean argument resolves to the other constructor; Boolean.TRUE gives true,
		// and both Boolean.FALSE and null give false.
		this(isEnabled != null && isEnabled.booleanValue());
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UpdateMobileDataStatus)) {
			return false;
		}
		UpdateMobileDataStatus other = (UpdateMobileDataStatus) obj;
		if (isEnabled != other.isEnabled) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// True hashes to 1231 and false to 1237, matching Boolean.hashCode.
		return Boolean.hashCode(this.isEnabled);
	}

	public final String toString() {
		return CommonHelpers.appendClose(new StringBuilder("UpdateMobileDataStatus(isEnabled="), this.isEnabled, ")");
	}
}

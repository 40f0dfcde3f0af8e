/*
 * Setup event carrying one isWaiting flag, which alone decides equality, hash and text.
 */
package app.setup2;

import util.common.CommonHelpers;

public final class WaitForApplianceReconnection extends SetupEvent {

	public final boolean isWaiting;

	public WaitForApplianceReconnection(boolean isWaiting) {
		this.isWaiting = isWaiting;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WaitForApplianceReconnection)) {
			return false;
		}
		WaitForApplianceReconnection other = (WaitForApplianceReconnection) obj;
		if (isWaiting != other.isWaiting) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// True hashes to 1231 and false to 1237, matching Boolean.hashCode.
		return Boolean.hashCode(this.isWaiting);
	}

	public final String toString() {
		return CommonHelpers.appendClose(new StringBuilder("WaitForApplianceReconnection(isWaiting="), this.isWaiting, ")");
	}
}

/*
 * Setup step reporting a success flag and an isAjAppliance flag, with value equality over both of
 * them.
 */
package app.setup2;

import util.common.CommonHelpers;

public final class ConnectionViaProvisioningStatus extends SetupStep {

	public final boolean success;
	public final boolean isAjAppliance;

	public ConnectionViaProvisioningStatus(boolean success, boolean isAjAppliance) {
		this.success = success;
		this.isAjAppliance = isAjAppliance;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConnectionViaProvisioningStatus)) {
			return false;
		}
		ConnectionViaProvisioningStatus other = (ConnectionViaProvisioningStatus) obj;
		if (this.success != other.success) {
			return false;
		}
		if (this.isAjAppliance != other.isAjAppliance) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is success's hash times 31 plus isAjAppliance's, so the order matters. (true,
		// false) gives 1231*31 + 1237 = 39398, while (false, true) gives 1237*31 + 1231 = 39578.
		return Boolean.hashCode(this.isAjAppliance) +
				Boolean.hashCode(this.success) * 31;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("ConnectionViaProvisioningStatus(success=");
		sb.append(this.success);
		sb.append(", isAjAppliance=");
		return CommonHelpers.appendClose(sb, this.isAjAppliance, ")");
	}
}

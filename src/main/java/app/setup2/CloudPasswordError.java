/*
 * Appliance state carrying one CallType, compared by reference and hashed with a null guard.
 */
package app.setup2;

import app.ocp.CallType;

public final class CloudPasswordError extends ApplianceState2 {

	public final CallType callType;

	public CloudPasswordError(CallType callType) {
		this.callType = callType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CloudPasswordError)) {
			return false;
		}
		CloudPasswordError other = (CloudPasswordError) obj;
		if (this.callType != other.callType) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		CallType callType = this.callType;
		// A null callType hashes to 0, and string concatenation prints it as "null".
		return callType == null ? 0 : callType.hashCode();
	}

	public final String toString() {
		return "CloudPasswordError(callType=" + this.callType + ")";
	}
}

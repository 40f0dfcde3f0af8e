/*
 * Setup message carrying two flags, with value equality over both of them.
 */
package app.setup2;

public final class CheckPermissions extends SetupMessage {

	public final boolean checkIfPermissionsAreAccepted;
	public final boolean fromGuestMode;

	public CheckPermissions(boolean checkIfPermissionsAreAccepted, boolean fromGuestMode) {
		this.checkIfPermissionsAreAccepted = checkIfPermissionsAreAccepted;
		this.fromGuestMode = fromGuestMode;
	}

	/**
	 * The defaults ask for the accepted-permission check outside guest mode, the same as (true,
	 * false).
	 */
	public CheckPermissions() {
		this(true, false);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CheckPermissions)) {
			return false;
		}
		CheckPermissions other = (CheckPermissions) obj;
		if (this.checkIfPermissionsAreAccepted != other.checkIfPermissionsAreAccepted) {
			return false;
		}
		if (this.fromGuestMode != other.fromGuestMode) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is 31 times the check flag's hash plus the guest flag's. Boolean.hashCode gives
		// 1231 for true and 1237 for false, so the default (true, false) hashes to 1231*31 + 1237
		// = 39398.
		return Boolean.hashCode(this.fromGuestMode) +
				Boolean.hashCode(this.checkIfPermissionsAreAccepted) * 31;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("CheckPermissions(checkIfPermissionsAreAccepted=");
		sb.append(this.checkIfPermissionsAreAccepted);
		sb.append(", fromGuestMode=");
		sb.append(this.fromGuestMode);
		sb.append(")");
		return sb.toString();
	}
}

/*
 * Setup task carrying one beforeNameYourAppliance flag, which alone decides equality, hash and
 * text.
 */
package app.setup2;

import util.common.CommonHelpers;

public final class TryToRegisterAppliance extends SetupTask {

	public final boolean beforeNameYourAppliance;

	public TryToRegisterAppliance(boolean beforeNameYourAppliance) {
		this.beforeNameYourAppliance = beforeNameYourAppliance;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TryToRegisterAppliance)) {
			return false;
		}
		TryToRegisterAppliance other = (TryToRegisterAppliance) obj;
		if (beforeNameYourAppliance != other.beforeNameYourAppliance) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// True hashes to 1231 and false to 1237, so the two states never collide.
		return Boolean.hashCode(this.beforeNameYourAppliance);
	}

	public final String toString() {
		return CommonHelpers.appendClose(new StringBuilder("TryToRegisterAppliance(beforeNameYourAppliance="),
				this.beforeNameYourAppliance, ")"
		);
	}
}

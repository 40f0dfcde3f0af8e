/*
 * Setup action with no fields. All instances are equal, share one fixed hash and print the fixed
 * token Connecting_right.
 */
package app.setup2;

public final class DownloadLottieByToken extends SetupAction {

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DownloadLottieByToken)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 1002503669;
	}

	public final String toString() {
		return "DownloadLottieByToken(lottieToken=Connecting_right)";
	}
}

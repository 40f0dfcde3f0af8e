/*
 * Failure variant of ResultBaseC: it wraps one exception, returns it from error(), and bases
 * equals, hashCode and toString on it.
 */
package favorites;

public final class FailureResultC extends ResultBaseC {
	public final Exception exception;

	public FailureResultC(Exception exception) {
		this.exception = exception;
	}

	@Override
	public final Throwable error() {
		return this.exception;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FailureResultC)) {
			return false;
		}
		FailureResultC failureResult = (FailureResultC) obj;
		return this.exception.equals(failureResult.exception);
	}

	@Override
	public final int hashCode() {
		// Matching the equals rule, equal wrapped exceptions give equal hashes.
		return this.exception.hashCode();
	}

	@Override
	public final String toString() {
		return "Failure(exception=" + this.exception + ')';
	}
}

/*
 * Failure variant of ResultBaseB holding one exception; error() exposes it, and equality, hash and
 * text derive only from it.
 */
package favorites;

public final class FailureResultB extends ResultBaseB {
	public final Exception exception;

	public FailureResultB(Exception exception) {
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
		if (!(obj instanceof FailureResultB)) {
			return false;
		}
		FailureResultB failureResult = (FailureResultB) obj;
		// Unless the exception class overrides equals, this compares the wrapped objects by
		// identity.
		return this.exception.equals(failureResult.exception);
	}

	@Override
	public final int hashCode() {
		return this.exception.hashCode();
	}

	@Override
	public final String toString() {
		return "Failure(exception=" + this.exception + ')';
	}
}

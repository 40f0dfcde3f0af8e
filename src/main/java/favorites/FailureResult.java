/*
 * Failure result wrapping one exception, which error() returns and which alone drives equals,
 * hashCode and toString.
 */
package favorites;

public final class FailureResult extends ResultBase {
	public final Exception exception;

	public FailureResult(Exception exception) {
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
		if (!(obj instanceof FailureResult)) {
			return false;
		}
		FailureResult failureResult = (FailureResult) obj;
		// Throwable uses identity equality, so failures usually match only when wrapping the same
		// exception object.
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

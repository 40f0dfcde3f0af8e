/*
 * Setup query carrying one int counter from a previous network check, compared and hashed by that
 * value alone.
 */
package app.setup2;

import strings.IntFormat;

public final class CheckPhoneConnectedToSameNetworkAgain extends SetupQuery {

	public final int previousCounter;

	/** The number of the attempt this check repeats, under the name the network middleware reads. */
	public final int getAttempt() {
		return this.previousCounter;
	}

	/**
	 * Any int is accepted, including zero or negative values; no range is checked.
	 */
	public CheckPhoneConnectedToSameNetworkAgain(int previousCounter) {
		this.previousCounter = previousCounter;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CheckPhoneConnectedToSameNetworkAgain)) {
			return false;
		}
		CheckPhoneConnectedToSameNetworkAgain other = (CheckPhoneConnectedToSameNetworkAgain) obj;
		if (this.previousCounter != other.previousCounter) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Integer.hashCode returns the value itself, so a counter of 3 hashes to 3.
		return Integer.hashCode(this.previousCounter);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("CheckPhoneConnectedToSameNetworkAgain(previousCounter=");
		return IntFormat.appendClose(this.previousCounter, ")", sb);
	}
}

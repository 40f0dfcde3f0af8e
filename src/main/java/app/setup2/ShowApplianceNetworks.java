/*
 * Setup outcome carrying the discovered networks in an ArrayList. Equality and hash are delegated
 * to the list, so both order and elements count.
 */
package app.setup2;

import java.util.ArrayList;

import format.ListFormat;

public final class ShowApplianceNetworks extends SetupOutcome {

	public final ArrayList discoveredNetworks;

	public ShowApplianceNetworks(ArrayList discoveredNetworks) {
		this.discoveredNetworks = discoveredNetworks;
	}

	/** The networks of any list, copied in their order. */
	public ShowApplianceNetworks(java.util.List discoveredNetworks) {
		// Because of Java's overload rules, an ArrayList argument picks the other constructor,
		// which keeps the caller's list without copying it. A null list throws
		// NullPointerException from the ArrayList constructor.
		this(new ArrayList(discoveredNetworks));
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowApplianceNetworks)) {
			return false;
		}
		ShowApplianceNetworks other = (ShowApplianceNetworks) obj;
		if (!this.discoveredNetworks.equals(other.discoveredNetworks)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.discoveredNetworks.hashCode();
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("ShowApplianceNetworks(discoveredNetworks=");
		return ListFormat.appendClose(")", sb, this.discoveredNetworks);
	}
}

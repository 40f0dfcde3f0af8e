/*
 * Door states OPEN, CLOSED and UNKNOWN, with a companion instance and a Kotlin entries list.
 */
package appliance.state;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DoorState {
	OPEN,
	CLOSED,
	UNKNOWN;


	public static final DoorStateCompanion Companion = new DoorStateCompanion();

	private static final EnumEntries<DoorState> entries = EnumEntriesKt.enumEntries(values());
}

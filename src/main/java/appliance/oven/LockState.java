/*
 * Lock states with no data of their own; the Companion field points at the shared
 * RemoteControlStateParser instance.
 */
package appliance.oven;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LockState {

	ENABLED,

	NOT_SAFETY_RELEVANT_ENABLED,

	DISABLED,

	TEMPORARY_LOCKED,

	UNKNOWN;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(LockState.values());

	public static final RemoteControlStateParser Companion = RemoteControlStateParser.INSTANCE;

}

/*
 * Two heating modes, TRUE_FAN and STEAM, with no fields or behaviour.
 */
package appliance.oven;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum HeatingMode {

	TRUE_FAN,

	STEAM;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(HeatingMode.values());
}

/*
 * Probe insertion states, listed through getEntries in declaration order; Companion points at the
 * shared ValueNameLookup instance.
 */
package appliance.oven;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ProbeInsertion {

	INSERTED_HOT,

	INSERTED_COLD,

	NOT_INSERTED,

	UNKNOWN;

	public static EnumEntries getEntries() {
		return entries;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(ProbeInsertion.values());

	public static final ValueNameLookup Companion = ValueNameLookup.INSTANCE;

}

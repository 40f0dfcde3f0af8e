package appliance.oven;

import app.ui10.w4_2;
import wA.a_2;

/**
 * Probe state; UNKNOWN covers states not mapped to the other three values.
 */
public enum ProbeInsertion {

	INSERTED_HOT,

	INSERTED_COLD,

	NOT_INSERTED,

	UNKNOWN;

	public static a_2 getEntries() {
		return entries;
	}

	private static final a_2 entries = w4_2.c(ProbeInsertion.values());

	/**
	 * Companion is a ValueNameLookup instance.
	 */
	public static final ValueNameLookup Companion = new ValueNameLookup();

}

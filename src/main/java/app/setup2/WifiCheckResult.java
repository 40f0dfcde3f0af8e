/*
 * Six outcomes of a Wi-Fi check, starting at INITIAL; $ENTRIES wraps values() once.
 */
package app.setup2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WifiCheckResult {

	INITIAL,
	VALID,
	NO_PASSWORD,
	NO_SSID,
	FOUND_BUT_APPLIANCE_DOES_NOT_SEE,
	OPEN_WIFI;

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}

package app.setup2;

import enums.EnumEntryList;
import app.ui10.TextHelpers;

/**
 * Result of checking the entered Wi-Fi details.
 */
public enum WifiCheckResult {

	INITIAL,
	VALID,
	NO_PASSWORD,
	NO_SSID,
	FOUND_BUT_APPLIANCE_DOES_NOT_SEE,
	OPEN_WIFI;

	private static final EnumEntryList $ENTRIES = TextHelpers.enumEntries(values());

}

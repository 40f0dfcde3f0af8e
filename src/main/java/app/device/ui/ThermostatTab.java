/*
 * Lists the five thermostat tabs and keeps their entries as built by TextHelpers.entriesOf.
 */
package app.device.ui;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ThermostatTab {
	Mode,
	OperativeMode,
	FanSpeed,
	Timer,
	Sleep;

	private static final EnumEntries $ENTRIES = TextHelpers.entriesOf(values());
}

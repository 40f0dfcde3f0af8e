/*
 * Two switch states, ON and OFF, with a companion instance and a Kotlin entries list built from
 * values().
 */
package appliance.state;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ApplianceSwitchState {


	ON, OFF;


	public static final ApplianceSwitchStateCompanion Companion = new ApplianceSwitchStateCompanion();

	private static final EnumEntries<ApplianceSwitchState> entries = EnumEntriesKt.enumEntries(values());
}

package appliance.state;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ApplianceSwitchState {


	/**
	 * The order of constants fixes their ordinals, so anything stored or switched by ordinal
	 * depends on it.
	 */
	ON, OFF;


	public static final ApplianceSwitchStateCompanion Companion = new ApplianceSwitchStateCompanion();

	private static final EnumEntries<ApplianceSwitchState> entries = TextHelpers.enumEntries(values());
}

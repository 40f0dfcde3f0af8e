package appliance.state;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum DoorState {
	OPEN,
	CLOSED,
	/**
	 * UNKNOWN comes last, so adding states before it shifts its ordinal.
	 */
	UNKNOWN;


	public static final DoorStateCompanion Companion = new DoorStateCompanion();

	private static final EnumEntries<DoorState> entries = TextHelpers.enumEntries(values());
}

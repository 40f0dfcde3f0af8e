/*
 * Appliance run states, each with an optional status text key. OFF, IDLE and READY_TO_START share
 * one key, and several states hold null.
 */
package appliance.oven;

import app.api.Keys;
import app.api.TextKey;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MelroZa {

	OFF(Keys.keyOf("General_Status_Off")),

	IDLE(Keys.keyOf("General_Status_Off")),

	RUNNING(null),

	READY_TO_START(Keys.keyOf("General_Status_Off")),

	DELAYED_START(null),

	PAUSED(null),

	END_OF_CYCLE(null),

	ALARM(Keys.keyOf("Error_TryAgain_Body")),

	UNKNOWN(null);

	MelroZa(TextKey stringKey) {
		this.stringKey = stringKey;
	}

	/**
	 * True only for READY_TO_START, OFF, END_OF_CYCLE and IDLE; the list is rebuilt on each call,
	 * so PAUSED, for example, gives false.
	 */
	public final boolean isStartable() {
		return CollectionsKt.listOf(READY_TO_START, OFF, END_OF_CYCLE, IDLE).contains(this);
	}

	public final TextKey getStringKey() {
		return stringKey;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(MelroZa.values());

	public static final OvenEnumParser Companion = OvenEnumParser.INSTANCE;

	private final TextKey stringKey;
}

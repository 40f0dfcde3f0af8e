package appliance.state;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum MelroZa {
	Unknown("UNKNOWN"),
	/**
	 * Offline maps to "OFF" and Unknown to "UNKNOWN"; these state strings differ from the constant
	 * names.
	 */
	Offline("OFF"),
	Idle("IDLE"),
	ReadyToStart("READY_TO_START"),
	Running("RUNNING"),
	DelayedStart("DELAYED_START"),
	Paused("PAUSED"),
	EndOfCycle("END_OF_CYCLE"),
	/**
	 * Declaration order follows the appliance lifecycle, but nothing here orders statuses by
	 * ordinal.
	 */
	Alarm("ALARM");

	/** Other names the dishwasher care model uses: off is Offline, standby is Idle, disconnected is Unknown. */
	public static final MelroZa Off = Offline;
	public static final MelroZa Standby = Idle;
	public static final MelroZa Disconnected = Unknown;
	/** Other names the washer-dryer care model uses: remote control is Idle (ready, no cycle chosen), remote control on is ReadyToStart. */
	public static final MelroZa RemoteControl = Idle;
	public static final MelroZa RemoteControlOn = ReadyToStart;

	public static final MelroZaCompanion Companion = new MelroZaCompanion();

	private static final EnumEntries<MelroZa> entries = EnumEntriesKt.enumEntries(values());

	private final String state;

	private MelroZa(String state) {
		this.state = state;
	}

	public final String getState() {
		return state;
	}

	/**
	 * The entry whose state text is value (see MelroZaCompanion.fromValue).
	 */
	public static MelroZa fromValue(String value) {
		return Companion.fromValue(value);
	}

	/**
	 * The entry whose state text is value (see MelroZaCompanion.fromValue).
	 */
	public static MelroZa parse(String value) {
		return Companion.fromValue(value);
	}

	/**
	 * The entry whose state text is value (see MelroZaCompanion.fromValue).
	 */
	public static MelroZa getApplianceState(String value) {
		return Companion.fromValue(value);
	}
}

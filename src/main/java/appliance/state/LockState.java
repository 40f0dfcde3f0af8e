package appliance.state;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LockState {
	/**
	 * None carries an empty string, so it is the entry for a missing or blank state.
	 */
	None(""),
	DISABLED("DISABLED"),
	ENABLED("ENABLED"),
	TEMPORARY_LOCKED("TEMPORARY_LOCKED"),
	NOT_SAFETY_RELEVANT_ENABLED("NOT_SAFETY_RELEVANT_ENABLED");


	public static final LockStateCompanion Companion = new LockStateCompanion();

	private static final EnumEntries<LockState> entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<LockState> getEntries() {
		return entries;
	}

	private final String state;

	private LockState(String state) {
		this.state = state;
	}

	public final String getState() {
		return state;
	}

	public final boolean isDisabled() {
		return this == LockState.DISABLED;
	}

	public final boolean isLocked() {
		// DISABLED counts as locked here while ENABLED does not, so isLocked and isEnabled are
		// never both true.
		return this == LockState.DISABLED || this == LockState.NOT_SAFETY_RELEVANT_ENABLED;
	}

	public final boolean isEnabled() {
		return this == LockState.ENABLED;
	}

	/**
	 * The entry whose state text is value (see LockStateCompanion.fromValue).
	 */
	public static LockState fromValue(String value) {
		return Companion.fromValue(value);
	}

	/**
	 * The entry whose state text is value (see LockStateCompanion.fromValue).
	 */
	public static LockState parse(String value) {
		return Companion.fromValue(value);
	}

	/**
	 * The entry whose state text is value (see LockStateCompanion.fromValue).
	 */
	public static LockState getRemoteControl(String value) {
		return Companion.fromValue(value);
	}
}

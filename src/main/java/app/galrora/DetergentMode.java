package app.galrora;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries a fixed string that need not match its own name, such as OFF carrying
 * "DISABLED".
 */
public enum DetergentMode {
	OFF("DISABLED"),
	DETERGENT("DETERGENT_DUAL"),
	ELNETO("ELNETO"),
	LINKED("LINK");


	public static final DetergentModeCompanion Companion = new DetergentModeCompanion();

	private static final EnumEntries<DetergentMode> entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<DetergentMode> getEntries() {
		return entries;
	}

	private final String value;

	private DetergentMode(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	/** The mode whose wire value is {@code label}; OFF when it is missing or unknown. */
	public static DetergentMode fromLabel(String label) {
		return Companion.fromLabel(label);
	}
}

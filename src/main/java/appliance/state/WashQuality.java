/*
 * Wash-quality ratings, each paired with the upper-case text it is known by; getWashQuality hands
 * lookup by that text to the companion object.
 */
package appliance.state;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum WashQuality {
	/**
	 * Declaration order is not a ranking: VeryGood comes after Excellent, so ordinal() gives
	 * VeryGood 5 and Excellent 4.
	 */
	Undefined("UNDEFINED"),
	VeryPoor("VERY_POOR"),
	Poor("POOR"),
	Good("GOOD"),
	Excellent("EXCELLENT"),
	VeryGood("VERY_GOOD");


	public static final WashQualityCompanion Companion = new WashQualityCompanion();

	private static final EnumEntries<WashQuality> entries = EnumEntriesKt.enumEntries(values());

	private final String state;

	private WashQuality(String state) {
		this.state = state;
	}

	public final String getState() {
		return state;
	}

	/**
	 * The entry whose state text is value (see WashQualityCompanion.fromValue).
	 */
	public static WashQuality getWashQuality(String value) {
		return Companion.fromValue(value);
	}
}

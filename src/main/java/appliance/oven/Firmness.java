/*
 * Firmness steps, each carrying a short display string: UNKNOWN and STEP_0 both map to "-", while
 * SOFT through STEP_4 map to "1" to "4".
 */
package appliance.oven;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Firmness {

	UNKNOWN("-"),

	STEP_0("-"),

	SOFT("1"),

	MEDIUM("2"),

	HARD("3"),

	STEP_4("4");

	public static EnumEntries getEntries() {
		return Firmness.entries;
	}

	Firmness(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(Firmness.values());

	public static final WaterHardnessParser Companion = WaterHardnessParser.INSTANCE;

	private final String value;

}

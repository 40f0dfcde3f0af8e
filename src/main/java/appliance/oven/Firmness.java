package appliance.oven;

import app.ui10.w4_2;
import wA.a_2;

/**
 * Levels with a display value; UNKNOWN and STEP_0 both show a dash.
 */
public enum Firmness {

	UNKNOWN("-"),

	STEP_0("-"),

	SOFT("1"),

	MEDIUM("2"),

	HARD("3"),

	STEP_4("4");

	public static a_2 getEntries() {
		return Firmness.entries;
	}

	Firmness(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	private static final a_2 entries = w4_2.c(Firmness.values());

	/**
	 * Companion is a WaterHardnessParser.
	 */
	public static final WaterHardnessParser Companion = new WaterHardnessParser();

	private final String value;

}

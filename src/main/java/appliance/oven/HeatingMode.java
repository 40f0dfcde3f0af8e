package appliance.oven;

import app.ui10.w4_2;
import wA.a_2;

/**
 * Heating modes with no extra data.
 */
public enum HeatingMode {

	TRUE_FAN,

	STEAM;

	private static final a_2 entries = w4_2.c(HeatingMode.values());
}

/*
 * Builds, once at class load, a table from ProcessState ordinals to case numbers: FOREGROUND gives
 * 1, BACKGROUND gives 2, and every other ordinal stays 0.
 */
package app.setup2;

import app.provisioning3.ProcessState;

// Switch table from AppVisibility ordinals to case numbers.
public abstract class AppStateMapping {

	public static final int[] $SwitchMap$core$AppVisibility;

	static {
		int[] map = new int[ProcessState.values().length];
		// If a constant is missing at run time, its slot stays 0 and the next entry is still
		// filled.
		try {
			map[ProcessState.FOREGROUND.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[ProcessState.BACKGROUND.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$core$AppVisibility = map;
	}
}

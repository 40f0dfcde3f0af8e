/*
 * Maps each ThermostatTab ordinal to a case number from 1 to 4 for switch statements. Each entry
 * is written inside its own try, so a constant that is absent at run time leaves that entry 0.
 */
package app.device.ui;

// Switch table from ThermostatTab ordinals to case numbers; Sleep is not mapped.
public abstract class ModeIndexMap {
	public static final int[] $SwitchMap$app$device$ui$ThermostatTab;

	static {
		int[] map = new int[ThermostatTab.values().length];
		try {
			map[ThermostatTab.Mode.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[ThermostatTab.OperativeMode.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[ThermostatTab.FanSpeed.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[ThermostatTab.Timer.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$device$ui$ThermostatTab = map;
	}
}

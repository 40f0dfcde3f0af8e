/*
 * Builds two lookup tables once, at class load. The first maps ordinals of
 * lormelix.model.ApplianceType to case numbers 1 to 16. The second maps ordinals of
 * app.appliance.model.ApplianceType to 1 to 3. Each table is sized to its enum's value count, so
 * every ordinal is within bounds, and any ordinal not listed reads 0.
 */
package app.learning.suggestion;


import lormelix.model.ApplianceType;

// Ordinal lookup tables used by switch statements over these enums
public abstract class ProgramTypeSwitchMap {
	public static final int[] $SwitchMap$lormelix$model$ApplianceType;
	public static final int[] $SwitchMap$app$appliance$model$ApplianceKind;

	static {
		// Example: the slot at LM_WD_NO_DRYING's ordinal holds 1, so a switch that reads typeMap
		// at that ordinal takes case 1. An unlisted constant reads 0 and matches no numbered case.
		int[] typeMap = new int[ApplianceType.values().length];
		// Each entry is guarded on its own. If a constant does not exist at run time,
		// NoSuchFieldError is caught and only that slot keeps 0.
		try {
			typeMap[ApplianceType.LM_WD_NO_DRYING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WM_HIGH_LOAD_WITHOUT_PRE_WASH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WD_HIGH_LOAD_WITHOUT_PRE_WASH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WM_FREQUENT_SETTINGS_CHANGE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_TD_FREQUENT_SETTINGS_CHANGE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WD_FREQUENT_SETTINGS_CHANGE.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_TD_DETECTED_VS_RECOMMENDED_LOAD.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WM_DETECTED_VS_RECOMMENDED_LOAD.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WD_DETECTED_VS_RECOMMENDED_LOAD.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_TD_FREQUENT_COTTON_SYNTHETICS.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WM_FREQUENT_LOW_LOAD_TEMP.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WD_FREQUENT_2ND_RUN.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_TD_FREQUENT_2ND_RUN.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WD_FREQUENT_DELICATE.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_WM_FREQUENT_DELICATE.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}

		try {
			typeMap[ApplianceType.LM_TD_FREQUENT_DELICATE.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$lormelix$model$ApplianceType = typeMap;

		// Uses the fully qualified name because the simple name ApplianceType already refers to
		// the imported lormelix.model enum.
		int[] kindMap = new int[app.appliance.model.ApplianceType.values().length];
		try {
			kindMap[app.appliance.model.ApplianceType.WashingMachine.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}

		try {
			kindMap[app.appliance.model.ApplianceType.WasherDryer.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}

		try {
			kindMap[app.appliance.model.ApplianceType.TumbleDryer.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$appliance$model$ApplianceKind = kindMap;
	}
}

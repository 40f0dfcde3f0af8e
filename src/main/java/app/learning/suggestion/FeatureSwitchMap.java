/*
 * Builds a table once, at class load, that maps three Feature ordinals to case numbers 1 to 3;
 * every other ordinal stays 0.
 */
package app.learning.suggestion;

import app.feature.Feature;

// Ordinal lookup table used by switch statements over Feature
public abstract class FeatureSwitchMap {
	public static final int[] $SwitchMap$app$feature$Feature;

	static {
		int[] featureMap = new int[Feature.values().length];
		// If a constant is missing from Feature at run time, NoSuchFieldError is thrown and
		// swallowed, so its slot stays 0.
		try {
			featureMap[Feature.CYCLE_PERSONALIZATION_SAVE_DEFAULT.ordinal()] = 1;
		} catch (NoSuchFieldError e) { }

		try {
			featureMap[Feature.DO_NOT_SHOW_OVERLOADING.ordinal()] = 2;
		} catch (NoSuchFieldError e) { }

		try {
			featureMap[Feature.WEIGHT_GUIDE.ordinal()] = 3;
		} catch (NoSuchFieldError e) { }
		$SwitchMap$app$feature$Feature = featureMap;
	}
}

package appliance.oven;

import app.api.Keys;
import app.api.TextKey;
import app.ui10.w4_2;
import wA.a_2;

/**
 * Meat kinds, each with a navigation text key as its title.
 */
public enum MeatType {

	BEEF(Keys.keyOf("navigation_beef")),

	FISH(Keys.keyOf("navigation_fish")),

	PORK(Keys.keyOf("navigation_pork")),

	POULTRY(Keys.keyOf("navigation_poultry")),

	LAMB(Keys.keyOf("navigation_lamb"));

	MeatType(TextKey title) {
		this.title = title;
	}

	/**
	 * Built from values(), so it keeps declaration order.
	 */
	private static final a_2 entries = w4_2.c(MeatType.values());

	private final TextKey title;

}

/*
 * Meat types, each holding the text key for its title, read through getTitle.
 */
package appliance.oven;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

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
	 * Entries list built from values(), kept in declaration order BEEF, FISH, PORK, POULTRY, LAMB.
	 */
	private static final EnumEntries entries = EnumEntriesKt.enumEntries(MeatType.values());

	private final TextKey title;

	public final TextKey getTitle() {
		return title;
	}

}

/*
 * Three doneness levels, RARE to WELL, each holding the text key for its displayed title.
 */
package appliance.oven;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Doneness {

	RARE(Keys.keyOf("Doneness_Rare")),

	MEDIUM(Keys.keyOf("Doneness_Medium")),

	WELL(Keys.keyOf("Doneness_WellDone"));

	Doneness(TextKey title) {
		this.title = title;
	}

	public final TextKey getTitle() {
		return title;
	}

	public static EnumEntries getEntries() {
		return entries;
	}

	/**
	 * Fixed at class load from values(), so getEntries yields RARE, MEDIUM, WELL in that order.
	 */
	private static final EnumEntries entries = EnumEntriesKt.enumEntries(Doneness.values());

	public static final DonenessCompanion Companion = new DonenessCompanion();

	private final TextKey title;
}

package appliance.oven;

import app.api.Keys;
import app.api.TextKey;
import app.ui10.w4_2;
import wA.a_2;

/**
 * Doneness levels, each with its title key.
 */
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

	/**
	 * Exposes the entries built from values() in declaration order.
	 */
	public static a_2 getEntries() {
		return entries;
	}

	private static final a_2 entries = w4_2.c(Doneness.values());

	public static final DonenessCompanion Companion = new DonenessCompanion();

	private final TextKey title;
}

/*
 * Lists the cooking categories, each pairing a title text key with an optional foot-note key. Only
 * CLEANING and MICROWAVE carry a foot note and the rest pass null, so callers of getFootNote must
 * handle null.
 */
package appliance.oven;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CookingCategory implements HasTitle {

	STANDARD(Keys.keyOf("Category_Standard"), null),

	STEAM(Keys.keyOf("Category_Steam"), null),

	SPECIAL(Keys.keyOf("Category_Special"), null),

	CLEANING(Keys.keyOf("Category_Cleaning"), Keys.keyOf("Oven_MonitorOnly_Body")),

	AIR_FRY(Keys.keyOf("Oven_Function_AirFry_Title"), null),

	MICROWAVE(Keys.keyOf("Microwave_Title"), Keys.keyOf("Microwave_MonitorOnly_Body")),

	NONE(Keys.keyOf("General_Dash"), null);

	CookingCategory(TextKey title, TextKey footNote) {
		this.title = title;
		this.footNote = footNote;
	}

	public final TextKey getFootNote() {
		return footNote;
	}

	@Override
	public final TextKey getTitle() {
		return title;
	}

	public static EnumEntries getEntries() {
		return CookingCategory.entries;
	}

	/**
	 * Built once from values(), so getEntries returns the constants in declaration order, from
	 * STANDARD through to NONE.
	 */
	private static final EnumEntries entries = EnumEntriesKt.enumEntries(CookingCategory.values());

	private final TextKey title;
	private final TextKey footNote;
}

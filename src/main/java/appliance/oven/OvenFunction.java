/*
 * Oven functions, each tied to a title text key through HasTitle. FROZEN_FOOD uses the
 * TopBottomFan title key and PIZZA the BottomFan one, so shown titles follow the keys, not the
 * constant names.
 */
package appliance.oven;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum OvenFunction implements HasTitle {

	BOTTOM(Keys.keyOf("Oven_Function_BottomHeat_Title")),

	CONVENTIONAL_COOKING(Keys.keyOf("Oven_Function_Conventional_Title")),

	FROZEN_FOOD(Keys.keyOf("Oven_Function_TopBottomFan_Title")),

	PIZZA(Keys.keyOf("Oven_Function_BottomFan_Title")),

	TRUE_FAN(Keys.keyOf("Oven_Function_TrueFan_Title")),

	ASSIST_DIRECT_STEAM_ROAST_BEEF_RARE(Keys.keyOf("Oven_Function_SteamMeat_Title"));

	OvenFunction(TextKey title) {
		this.title = title;
	}

	@Override
	public final TextKey getTitle() {
		return title;
	}

	/**
	 * Built from values(), so it keeps declaration order.
	 */
	private static final EnumEntries entries = EnumEntriesKt.enumEntries(OvenFunction.values());

	private final TextKey title;
}

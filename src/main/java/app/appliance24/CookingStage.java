/*
 * Four cooking stages with NONE last; $ENTRIES caches values() as Kotlin EnumEntries.
 */
package app.appliance24;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CookingStage {

    RECIPE_REVIEW,
    ADD_WATER,
    STEP_INGREDIENTS,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CookingStage() {}
}

/*
 * Lists an oven cavity's programs as enum entries, each given its category and cooking mode by its
 * constructor arguments. An entry's name is used three ways: as the source of its title key, as
 * the code that code() returns, and as its serialized form under the default enum serializer.
 * Renaming an entry therefore changes all three at once. The companion holds a serializer built on
 * first use, the entries in declaration order, and a lookup by normalized name that falls back to
 * UNKNOWN. PRO_STEAM is the only entry that groups other entries.
 */
package appliance.oven

import app.api.Keys
import app.api.TextKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import welvevia.OvenObject

/**
 * The cooking functions and programs an oven cavity reports (its `OvenProgram`), with the entries
 * their callers name. Each takes its category and kind of cooking from its name (steam, cleaning,
 * air fry, microwave ...); its title key and its code are its name as spelled (placeholders: the
 * data file of program keys is missing). PRO_STEAM groups the steam levels.
 */
@Serializable
enum class CavityUnknownKind(
    override val category: HasTitle,
    override val kind: CookingMode,
) : CookingItem, OvenObject {
    /**
     * The entries run in name order, with UNKNOWN last. An entry's position is its ordinal and its
     * place in all(), so inserting an entry shifts the ordinal of every entry after it.
     */
    AIR_FRY(CookingCategory.AIR_FRY, CookingMode.NONE),
    AIR_SOUS_VIDE(CookingCategory.STEAM, CookingMode.NONE),
    ASSIST_DIRECT_STEAM_ROAST_BEEF_RARE(CookingCategory.STEAM, CookingMode.NONE),
    AUGRATIN(CookingCategory.STANDARD, CookingMode.NONE),
    BAKE(CookingCategory.STANDARD, CookingMode.NONE),
    BAKE_BROIL(CookingCategory.STANDARD, CookingMode.NONE),
    BAKE_BROIL_FAN(CookingCategory.STANDARD, CookingMode.NONE),
    BAKE_TRUE_FAN(CookingCategory.STANDARD, CookingMode.NONE),
    BAKE_TRUE_FAN_STEAM(CookingCategory.STEAM, CookingMode.NONE),
    BOTTOM(CookingCategory.STANDARD, CookingMode.NONE),
    BOTTOM_GRILL(CookingCategory.STANDARD, CookingMode.NONE),
    BOTTOM_GRILL_FAN(CookingCategory.STANDARD, CookingMode.NONE),
    BOTTOM_TRUE_FAN(CookingCategory.STANDARD, CookingMode.NONE),
    BREAD_BAKING(CookingCategory.STANDARD, CookingMode.NONE),
    BREAD_PROOF(CookingCategory.STANDARD, CookingMode.NONE),
    BREAD_STEAMED(CookingCategory.STEAM, CookingMode.NONE),
    BROIL(CookingCategory.STANDARD, CookingMode.NONE),
    BROIL_FAN(CookingCategory.STANDARD, CookingMode.NONE),
    CATA_CLEAN_NORMAL(CookingCategory.CLEANING, CookingMode.NONE),
    CHEESE_BREAD_AIRFRY(CookingCategory.AIR_FRY, CookingMode.NONE),
    CHIPS_AIRFRY(CookingCategory.AIR_FRY, CookingMode.NONE),
    CLEAN_DESCALING(CookingCategory.CLEANING, CookingMode.NONE),
    CLEAN_DRYING(CookingCategory.CLEANING, CookingMode.NONE),
    CONVENTIONAL_BAKE(CookingCategory.STANDARD, CookingMode.NONE),
    CONVENTIONAL_COOKING(CookingCategory.STANDARD, CookingMode.NONE),
    CONVENTIONAL_ROAST(CookingCategory.STANDARD, CookingMode.NONE),
    DEFROST(CookingCategory.STANDARD, CookingMode.NONE),
    DEHYDRATE(CookingCategory.STANDARD, CookingMode.NONE),
    DIRECT_STEAM(CookingCategory.STEAM, CookingMode.NONE),
    DIRECT_STEAM_BREAD_BAKING(CookingCategory.STEAM, CookingMode.NONE),
    DIRECT_STEAM_REGENERATE(CookingCategory.STEAM, CookingMode.NONE),
    DIRECT_STEAM_STEAM_BAKE(CookingCategory.STEAM, CookingMode.NONE),
    DOUGH_PROVING(CookingCategory.STANDARD, CookingMode.NONE),
    /**
     * Its category is CLEANING, the same as CLEAN_DRYING, although its name has no cleaning part.
     */
    DRYING(CookingCategory.CLEANING, CookingMode.NONE),
    FROZEN_FOOD(CookingCategory.STANDARD, CookingMode.NONE),
    FROZEN_FRENCH_FRIES_AIRFRY(CookingCategory.AIR_FRY, CookingMode.NONE),
    FULL_STEAM(CookingCategory.STEAM, CookingMode.NONE),
    GRILL(CookingCategory.STANDARD, CookingMode.NONE),
    GRILL_FAN(CookingCategory.STANDARD, CookingMode.NONE),
    HUMIDITY_HIGH(CookingCategory.STEAM, CookingMode.NONE),
    HUMIDITY_LOW(CookingCategory.STEAM, CookingMode.NONE),
    HUMIDITY_MEDIUM(CookingCategory.STEAM, CookingMode.NONE),
    KEEP_WARM(CookingCategory.STANDARD, CookingMode.NONE),
    LOW_STEAM(CookingCategory.STEAM, CookingMode.NONE),
    MANUAL_AIRFRY(CookingCategory.AIR_FRY, CookingMode.NONE),
    MEAT_AND_FISH_STEAMED(CookingCategory.STEAM, CookingMode.NONE),
    /**
     * The six MICROWAVE_ entries are the only ones with the MICROWAVE category, and the only ones
     * whose mode is not NONE. Five of them are COMBO.
     */
    MICROWAVE_BAKE_BROIL(CookingCategory.MICROWAVE, CookingMode.COMBO),
    MICROWAVE_BROIL(CookingCategory.MICROWAVE, CookingMode.COMBO),
    MICROWAVE_BROIL_FAN(CookingCategory.MICROWAVE, CookingMode.COMBO),
    MICROWAVE_GRILL(CookingCategory.MICROWAVE, CookingMode.COMBO),
    /**
     * This is the only entry whose mode is PURE.
     */
    MICROWAVE_PURE_FULL(CookingCategory.MICROWAVE, CookingMode.PURE),
    MICROWAVE_TRUE_FAN(CookingCategory.MICROWAVE, CookingMode.COMBO),
    MOIST_FAN_BAKING(CookingCategory.STANDARD, CookingMode.NONE),
    MULTI_RACK_COOKING(CookingCategory.STANDARD, CookingMode.NONE),
    NUGGETS_AIRFRY(CookingCategory.AIR_FRY, CookingMode.NONE),
    PASTA_AND_PIZZA_STEAMED(CookingCategory.STEAM, CookingMode.NONE),
    PIES_AND_CAKES_STEAMED(CookingCategory.STEAM, CookingMode.NONE),
    PIZZA(CookingCategory.STANDARD, CookingMode.NONE),
    PLATE_WARMING(CookingCategory.STANDARD, CookingMode.NONE),
    POTATO_NATURA_AIRFRY(CookingCategory.AIR_FRY, CookingMode.NONE),
    PRESERVING(CookingCategory.STANDARD, CookingMode.NONE),
    PRE_HEAT(CookingCategory.STANDARD, CookingMode.NONE),
    /**
     * subPrograms() returns STEAM_LOW, STEAM_MEDIUM and STEAM_HIGH, in that order, which differs
     * from their declaration order (HIGH, LOW, MEDIUM). They stay entries of their own, while
     * LOW_STEAM and the HUMIDITY_ levels are not part of the group.
     */
    PRO_STEAM(CookingCategory.STEAM, CookingMode.NONE),
    PYRO_CLEAN_INTENSE(CookingCategory.CLEANING, CookingMode.NONE),
    PYRO_CLEAN_LIGHT(CookingCategory.CLEANING, CookingMode.NONE),
    PYRO_CLEAN_NORMAL(CookingCategory.CLEANING, CookingMode.NONE),
    REGENERATE(CookingCategory.STEAM, CookingMode.NONE),
    SELF_CLEAN(CookingCategory.CLEANING, CookingMode.NONE),
    SLOW_COOK(CookingCategory.STANDARD, CookingMode.NONE),
    SOUS_VIDE(CookingCategory.STEAM, CookingMode.NONE),
    STEAMIFY(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_BAKE(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_CLEAN(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_CLEAN_DESCALE(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_CLEAN_DRY(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_CLEAN_INTENSE(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_CLEAN_LIGHT(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_CLEAN_RINSE(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_CLEAN_RINSING(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_CLEAN_TANK_EMPTY(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_DIRECT(CookingCategory.STEAM, CookingMode.NONE),
    /**
     * Its category is STEAM, not AIR_FRY. AIR_FRY holds only the AIR_FRY entry and the entries
     * whose names end in AIRFRY.
     */
    STEAM_FRY(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_HIGH(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_LOW(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_MEAT(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_MEDIUM(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_REGENERATING(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_ROAST(CookingCategory.STEAM, CookingMode.NONE),
    STEAM_SYSTEM_CLEAN_DRY(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_SYSTEM_CLEAN_RINSE(CookingCategory.CLEANING, CookingMode.NONE),
    STEAM_SYSTEM_CLEAN_TANK_EMPTY(CookingCategory.CLEANING, CookingMode.NONE),
    STONE_BAKED_PIZZA(CookingCategory.STANDARD, CookingMode.NONE),
    TRUE_FAN(CookingCategory.STANDARD, CookingMode.NONE),
    TURBO_GRILL(CookingCategory.STANDARD, CookingMode.NONE),
    /**
     * The category comes from the argument, not from the name: this entry is STANDARD while
     * SOUS_VIDE and AIR_SOUS_VIDE are STEAM.
     */
    TWO_TIMER_PROGRAM_SOUS_VIDE_NORMAL(CookingCategory.STANDARD, CookingMode.NONE),
    VEGETABLES_STEAMED(CookingCategory.STEAM, CookingMode.NONE),
    WATER_BATH(CookingCategory.STEAM, CookingMode.NONE),
    YOGHURT(CookingCategory.STANDARD, CookingMode.NONE),
    /**
     * This is the only entry with category NONE, and it is what findByNormalizedName gives when no
     * name matches. Like every other entry, its code and title key are built from its own name.
     */
    UNKNOWN(CookingCategory.NONE, CookingMode.NONE);

    /**
     * The key is built from the entry's name, so BAKE's title key and its code() both come from
     * "BAKE".
     */
    override val title: TextKey? get() = Keys.keyOf(name)

    /**
     * No entry has a description, so callers always get null here.
     */
    override val description: TextKey? get() = null

    /** The program's code as the appliance reports it. */
    fun code(): String = name

    /** The programs this one groups (the steam levels of PRO_STEAM); none for the others. */
    override fun subPrograms(): List<CavityUnknownKind> =
        if (this == PRO_STEAM) listOf(STEAM_LOW, STEAM_MEDIUM, STEAM_HIGH) else emptyList()

    /**
     * serializerLazy builds the serializer when its value is first read and reuses it afterwards.
     * Kotlin's default lazy is synchronized, so concurrent first reads share one instance.
     */
    companion object {
        /** This enum's serializer, made on first use. */
        val serializerLazy: Lazy<KSerializer<CavityUnknownKind>> = lazy { kotlinx.serialization.serializer<CavityUnknownKind>() }

        /** Every program, in declaration order. */
        fun all(): List<CavityUnknownKind> = entries

        /** The program whose name matches [value] ignoring case, underscores, dashes and spaces; UNKNOWN when none does. */
        fun findByNormalizedName(value: String): CavityUnknownKind = NormalizedNameLookup.findByNormalizedName(value)
    }
}

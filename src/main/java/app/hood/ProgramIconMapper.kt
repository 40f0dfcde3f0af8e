/*
 * Turns an oven program's name into the name of the icon to show for it. The single method
 * compares the given string with OvenProgram constants' name values in a fixed chain of branches.
 * It returns the icon name of the first branch that matches, or "iconFaq" when none does. Many
 * programs share one icon, so the mapping cannot be reversed. The class is open so a subclass can
 * replace chosen entries and defer the rest to this chain through super.
 */
package app.hood

import appliance.oven.OvenProgram

/**
 * Holds no state, so one instance can serve any number of callers.
 */
open class ProgramIconMapper {

    /**
     * Matching is exact and case-sensitive on the whole string: "GRILL_FAN" gives "turbo_grill",
     * while "grill_fan" or " GRILL_FAN" fall through to "iconFaq". The returned names mix camel
     * case with an icon prefix and snake case, and are returned exactly as written, so callers
     * must look up these exact strings.
     */
    open fun iconForProgram(programName: String): String {
        // Each branch is tested in order with String equality, and a branch joined with || matches
        // when any one of its names does.
        return when {

            programName == OvenProgram.BAKE.name ->
                "iconBottomOven"

            programName == OvenProgram.BAKE_BROIL.name ->
                "iconTopAndBottomOven"

            programName == OvenProgram.BAKE_BROIL_FAN.name ->
                "iconFanTopAndBottomOven"

            // Shares "dough_proofing_rising" with DOUGH_PROVING further down.
            programName == OvenProgram.BREAD_PROOF.name ->
                "dough_proofing_rising"

            programName == OvenProgram.CONVENTIONAL_BAKE.name ->
                "fan_and_bottom_oven"

            // CONVENTIONAL_ROAST, GRILL_FAN and TURBO_GRILL all give "turbo_grill".
            programName == OvenProgram.CONVENTIONAL_ROAST.name ->
                "turbo_grill"

            // Preheating gets "express_cook" rather than a heating-element icon.
            programName == OvenProgram.PRE_HEAT.name ->
                "express_cook"

            programName == OvenProgram.MEAT_AND_FISH_STEAMED.name ->
                "meat_and_fish"

            programName == OvenProgram.PASTA_AND_PIZZA_STEAMED.name ->
                "pasta_pizza"

            // BREAD_STEAMED, DIRECT_STEAM_BREAD_BAKING and BREAD_BAKING all give "bread_baking".
            programName == OvenProgram.BREAD_STEAMED.name ->
                "bread_baking"

            programName == OvenProgram.PIES_AND_CAKES_STEAMED.name ->
                "pies"

            programName == OvenProgram.VEGETABLES_STEAMED.name ->
                "vegetables"

            programName == OvenProgram.AIR_SOUS_VIDE.name ->
                "air_sousvide"

            programName == OvenProgram.WATER_BATH.name ->
                "double_broiler"

            // MANUAL_AIRFRY gets "manual", while AIR_FRY near the end gets "iconAirfry".
            programName == OvenProgram.MANUAL_AIRFRY.name ->
                "manual"

            programName == OvenProgram.DIRECT_STEAM_BREAD_BAKING.name ->
                "bread_baking"

            // This name, REGENERATE and STEAM_REGENERATING all give "steam_reheat";
            // ProgramIconOverrides returns "iconRefresh" for this name instead.
            programName == OvenProgram.DIRECT_STEAM_REGENERATE.name ->
                "steam_reheat"

            // One branch serves two programs: either name gives "food_type_beef".
            programName == OvenProgram.ASSIST_DIRECT_STEAM_ROAST_BEEF_RARE.name
                    || programName == OvenProgram.STEAM_MEAT.name ->
                "food_type_beef"

            // "iconSteam" is also returned by FULL_STEAM, the STEAM_FRY, STEAMIFY and STEAM_BAKE
            // group, and the DIRECT_STEAM pair.
            programName == OvenProgram.STEAM_ROAST.name ->
                "iconSteam"

            programName == OvenProgram.POTATO_NATURA_AIRFRY.name ->
                "food_type_potato"

            programName == OvenProgram.NUGGETS_AIRFRY.name ->
                "nuggets_and_chicken"

            programName == OvenProgram.CHEESE_BREAD_AIRFRY.name ->
                "bread_rolls"

            programName == OvenProgram.FROZEN_FRENCH_FRIES_AIRFRY.name ->
                "french_fries"

            programName == OvenProgram.CHIPS_AIRFRY.name ->
                "hamburger"

            // BAKE_TRUE_FAN_STEAM below reuses this same icon.
            programName == OvenProgram.BAKE_TRUE_FAN.name ->
                "iconFanAndBottomOven"

            programName == OvenProgram.BROIL.name ->
                "iconTopOven"

            programName == OvenProgram.BROIL_FAN.name ->
                "iconFanAndTopOven"

            programName == OvenProgram.AUGRATIN.name ->
                "gratin"

            programName == OvenProgram.BOTTOM.name ->
                "bottom_oven"

            programName == OvenProgram.BREAD_BAKING.name ->
                "bread_baking"

            // CONVENTIONAL_COOKING and BOTTOM_GRILL share "conventional_cooking".
            programName == OvenProgram.CONVENTIONAL_COOKING.name
                    || programName == OvenProgram.BOTTOM_GRILL.name ->
                "conventional_cooking"

            programName == OvenProgram.DEFROST.name ->
                "oven_defrost"

            programName == OvenProgram.DEHYDRATE.name ->
                "dehydrate"

            programName == OvenProgram.DOUGH_PROVING.name ->
                "dough_proofing_rising"

            programName == OvenProgram.DRYING.name ->
                "dehydrate"

            // FROZEN_FOOD shares "frozen_foods" with BOTTOM_GRILL_FAN; ProgramIconOverrides gives
            // FROZEN_FOOD "iconGrillFanAndBottomOven" instead.
            programName == OvenProgram.FROZEN_FOOD.name
                    || programName == OvenProgram.BOTTOM_GRILL_FAN.name ->
                "frozen_foods"

            programName == OvenProgram.FULL_STEAM.name ->
                "iconSteam"

            programName == OvenProgram.GRILL.name ->
                "grill"

            programName == OvenProgram.GRILL_FAN.name ->
                "turbo_grill"

            // Humidity and steam levels map to numbered icons by intensity: HIGH to level 3,
            // MEDIUM to level 2 and LOW to level 1. LOW_STEAM and the STEAM_LOW, STEAM_MEDIUM and
            // STEAM_HIGH branches follow the same scale.
            programName == OvenProgram.HUMIDITY_HIGH.name ->
                "steam_level_3"

            programName == OvenProgram.HUMIDITY_LOW.name ->
                "steam_level_1"

            programName == OvenProgram.HUMIDITY_MEDIUM.name ->
                "steam_level_2"

            programName == OvenProgram.KEEP_WARM.name ->
                "keep_warm"

            programName == OvenProgram.LOW_STEAM.name ->
                "steam_level_1"

            programName == OvenProgram.MOIST_FAN_BAKING.name ->
                "moist_baking_without_ring"

            // PIZZA and BOTTOM_TRUE_FAN give "pizza", while STONE_BAKED_PIZZA just below has its
            // own "iconPizzaOven".
            programName == OvenProgram.PIZZA.name
                    || programName == OvenProgram.BOTTOM_TRUE_FAN.name ->
                "pizza"

            programName == OvenProgram.STONE_BAKED_PIZZA.name ->
                "iconPizzaOven"

            programName == OvenProgram.PLATE_WARMING.name ->
                "plate_warming"

            programName == OvenProgram.PRESERVING.name ->
                "preserve"

            programName == OvenProgram.REGENERATE.name ->
                "steam_reheat"

            programName == OvenProgram.SLOW_COOK.name ->
                "slow_cook"

            programName == OvenProgram.MULTI_RACK_COOKING.name ->
                "iconTopBottomOvenZone"

            programName == OvenProgram.SOUS_VIDE.name ->
                "sous_vide"

            programName == OvenProgram.TWO_TIMER_PROGRAM_SOUS_VIDE_NORMAL.name ->
                "iconPrecisionSteam"

            programName == OvenProgram.STEAM_REGENERATING.name ->
                "steam_reheat"

            programName == OvenProgram.TRUE_FAN.name ->
                "iconRingAndFanOven"

            programName == OvenProgram.TURBO_GRILL.name ->
                "turbo_grill"

            programName == OvenProgram.YOGHURT.name ->
                "yogurt"

            programName == OvenProgram.PRO_STEAM.name ->
                "iconSteamPlus"

            programName == OvenProgram.STEAM_LOW.name ->
                "steam_level_1"

            programName == OvenProgram.STEAM_MEDIUM.name ->
                "steam_level_2"

            programName == OvenProgram.STEAM_HIGH.name ->
                "steam_level_3"

            programName == OvenProgram.STEAM_FRY.name
                    || programName == OvenProgram.STEAMIFY.name
                    || programName == OvenProgram.STEAM_BAKE.name ->
                "iconSteam"

            programName == OvenProgram.DIRECT_STEAM_STEAM_BAKE.name ->
                "iconSteamBake"

            programName == OvenProgram.BAKE_TRUE_FAN_STEAM.name ->
                "iconFanAndBottomOven"

            // Eighteen cleaning, descaling, rinsing and tank-emptying programs, pyrolytic,
            // catalytic and steam alike, all collapse to the one "iconClean".
            programName == OvenProgram.PYRO_CLEAN_LIGHT.name
                    || programName == OvenProgram.PYRO_CLEAN_NORMAL.name
                    || programName == OvenProgram.PYRO_CLEAN_INTENSE.name
                    || programName == OvenProgram.STEAM_CLEAN_DRY.name
                    || programName == OvenProgram.STEAM_CLEAN.name
                    || programName == OvenProgram.STEAM_SYSTEM_CLEAN_DRY.name
                    || programName == OvenProgram.CLEAN_DESCALING.name
                    || programName == OvenProgram.CLEAN_DRYING.name
                    || programName == OvenProgram.CATA_CLEAN_NORMAL.name
                    || programName == OvenProgram.SELF_CLEAN.name
                    || programName == OvenProgram.STEAM_CLEAN_DESCALE.name
                    || programName == OvenProgram.STEAM_CLEAN_INTENSE.name
                    || programName == OvenProgram.STEAM_CLEAN_LIGHT.name
                    || programName == OvenProgram.STEAM_CLEAN_RINSING.name
                    || programName == OvenProgram.STEAM_CLEAN_RINSE.name
                    || programName == OvenProgram.STEAM_SYSTEM_CLEAN_RINSE.name
                    || programName == OvenProgram.STEAM_CLEAN_TANK_EMPTY.name
                    || programName == OvenProgram.STEAM_SYSTEM_CLEAN_TANK_EMPTY.name ->
                "iconClean"

            // Each microwave combination gets its own combined icon, except MICROWAVE_BROIL and
            // MICROWAVE_GRILL, which share one.
            programName == OvenProgram.MICROWAVE_BAKE_BROIL.name ->
                "iconConventionalMicrowave"

            programName == OvenProgram.MICROWAVE_TRUE_FAN.name ->
                "iconHotAirAndMicrowave"

            programName == OvenProgram.MICROWAVE_BROIL_FAN.name ->
                "iconTurbogrillAndMicroware"

            programName == OvenProgram.MICROWAVE_BROIL.name
                    || programName == OvenProgram.MICROWAVE_GRILL.name ->
                "iconMicrocookGrill"

            programName == OvenProgram.MICROWAVE_PURE_FULL.name ->
                "iconMicrocook"

            programName == OvenProgram.DIRECT_STEAM.name
                    || programName == OvenProgram.STEAM_DIRECT.name ->
                "iconSteam"

            // AIR_FRY is the last named case; any name not listed above returns "iconFaq".
            programName == OvenProgram.AIR_FRY.name ->
                "iconAirfry"

            else -> "iconFaq"
        }
    }
}

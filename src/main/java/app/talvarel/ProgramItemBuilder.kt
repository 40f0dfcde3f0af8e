/*
 * Maps an index to the id, title and optional description of one cooking program and writes them
 * into a ProgramBuilder. Each branch sets id to a fixed "P" string and builds the title from one
 * or two texts, each got by passing a key through Keys.forName and then ResourceStrings.resolve.
 * Two-part titles join their parts with ", ". Only indices 0–5, 19 and 20 also set a description.
 * The index order follows the groups in MenuSectionBuilder, not the numeric order of the ids.
 */
package app.talvarel

import app.appliance.adapter.MenuResources
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.logging.ProgramBuilder

/** Fills in one cooking program entry; [index] selects which one. The resources argument is not used. */
internal class ProgramItemBuilder(resources: MenuResources, val index: Int): (Any) -> Unit {
    /**
     * Strings are resolved on each call rather than at construction. input must be a
     * ProgramBuilder, or the cast throws ClassCastException.
     */
    override fun invoke(input: Any) {
        when (index) {
            // Indices 0–3 are the beef entries P7–P10. Each pairs a cut with a doneness and sets
            // the same slow-cook description.
            0 -> (input as ProgramBuilder).apply {
                id = "P7"
                // For example, if the two keys resolve to "Roast beef" and "Medium", the template
                // gives the title "Roast beef, Medium".
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_RoastBeef"))}, ${ResourceStrings.resolve(Keys.forName("Doneness_Medium"))}"
                // Index 4 has a description key of its own, while the other description-setting
                // branches share Navigation_SlowCook, apart from index 20, which also has its own
                // key.
                description = ResourceStrings.resolve(Keys.forName("Navigation_SlowCook"))
            }
            1 -> (input as ProgramBuilder).apply {
                id = "P8"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_RoastBeef"))}, ${ResourceStrings.resolve(Keys.forName("Doneness_WellDone"))}"
                description = ResourceStrings.resolve(Keys.forName("Navigation_SlowCook"))
            }
            2 -> (input as ProgramBuilder).apply {
                id = "P9"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_BeefFillet"))}, ${ResourceStrings.resolve(Keys.forName("Doneness_Rare"))}"
                description = ResourceStrings.resolve(Keys.forName("Navigation_SlowCook"))
            }
            3 -> (input as ProgramBuilder).apply {
                id = "P10"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_BeefFillet"))}, ${ResourceStrings.resolve(Keys.forName("Doneness_Medium"))}"
                description = ResourceStrings.resolve(Keys.forName("Navigation_SlowCook"))
            }
            4 -> (input as ProgramBuilder).apply {
                id = "P13"
                title = ResourceStrings.resolve(Keys.forName("Navigation_PorkRoast"))
                description = ResourceStrings.resolve(Keys.forName("Navigation_PorkRoast_Desc"))
            }
            5 -> (input as ProgramBuilder).apply {
                id = "P14"
                title = ResourceStrings.resolve(Keys.forName("Navigation_PulledPork"))
                description = ResourceStrings.resolve(Keys.forName("Navigation_SlowCook"))
            }
            // From here up to index 18, no branch sets a description. Indices 6 and 7 add the
            // FoodState_Fresh text as a second title part.
            6 -> (input as ProgramBuilder).apply {
                id = "P15"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_Porkloin"))}, ${ResourceStrings.resolve(Keys.forName("FoodState_Fresh"))}"
            }
            7 -> (input as ProgramBuilder).apply {
                id = "P16"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_SpareRibs"))}, ${ResourceStrings.resolve(Keys.forName("FoodState_Fresh"))}"
            }
            8 -> (input as ProgramBuilder).apply {
                id = "P25"
                title = ResourceStrings.resolve(Keys.forName("Navigation_FishWholeGrilled"))
            }
            9 -> (input as ProgramBuilder).apply {
                id = "P26"
                title = ResourceStrings.resolve(Keys.forName("Navigation_FishFillet"))
            }
            10 -> (input as ProgramBuilder).apply {
                id = "P17"
                title = ResourceStrings.resolve(Keys.forName("Assist_LambLegs"))
            }
            11 -> (input as ProgramBuilder).apply {
                id = "P24"
                title = ResourceStrings.resolve(Keys.forName("Navigation_MeatLoaf"))
            }
            12 -> (input as ProgramBuilder).apply {
                id = "P18"
                title = "${ResourceStrings.resolve(Keys.forName("navigation_chicken"))}, ${ResourceStrings.resolve(Keys.forName("navigation_whole"))}"
            }
            13 -> (input as ProgramBuilder).apply {
                id = "P19"
                title = "${ResourceStrings.resolve(Keys.forName("navigation_chicken"))}, ${ResourceStrings.resolve(Keys.forName("navigation_half"))}"
            }
            14 -> (input as ProgramBuilder).apply {
                id = "P20"
                title = "${ResourceStrings.resolve(Keys.forName("navigation_chicken"))}, ${ResourceStrings.resolve(Keys.forName("navigation_breast"))}"
            }
            15 -> (input as ProgramBuilder).apply {
                id = "P21"
                title = ResourceStrings.resolve(Keys.forName("Assist_ChickenLegsFresh"))
            }
            16 -> (input as ProgramBuilder).apply {
                id = "P22"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_WholeDuck"))}, ${ResourceStrings.resolve(Keys.forName("FoodState_Fresh"))}"
            }
            17 -> (input as ProgramBuilder).apply {
                id = "P23"
                title = "${ResourceStrings.resolve(Keys.forName("Assist_GooseWhole"))}, ${ResourceStrings.resolve(Keys.forName("FoodState_Fresh"))}"
            }
            // Index 18 gives P1, the lowest id, although it sits late in this list;
            // MenuSectionBuilder passes it first in the Beef group.
            18 -> (input as ProgramBuilder).apply {
                id = "P1"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_RoastBeef"))}, ${ResourceStrings.resolve(Keys.forName("Doneness_Rare"))}"
            }
            19 -> (input as ProgramBuilder).apply {
                id = "P11"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_BeefFillet"))}, ${ResourceStrings.resolve(Keys.forName("Doneness_WellDone"))}"
                description = ResourceStrings.resolve(Keys.forName("Navigation_SlowCook"))
            }
            20 -> (input as ProgramBuilder).apply {
                id = "P12"
                title = ResourceStrings.resolve(Keys.forName("Navigation_VealRoast"))
                description = ResourceStrings.resolve(Keys.forName("Navigation_VealRoast_Desc"))
            }
            // This entry has the same title keys as index 0, roast beef and medium, but a
            // different id, P2 instead of P7, and no description. The two entries can therefore be
            // told apart only by id and description.
            21 -> (input as ProgramBuilder).apply {
                id = "P2"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_RoastBeef"))}, ${ResourceStrings.resolve(Keys.forName("Doneness_Medium"))}"
            }
            // Indices 22–24 are the pizza and pie entries P41–P43. From index 25 on come the side
            // dishes, starting at P34.
            22 -> (input as ProgramBuilder).apply {
                id = "P41"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_FreshPizza"))}, ${ResourceStrings.resolve(Keys.forName("Navigation_Thin"))}"
            }
            23 -> (input as ProgramBuilder).apply {
                id = "P42"
                title = "${ResourceStrings.resolve(Keys.forName("navigation_pizza"))}, ${ResourceStrings.resolve(Keys.forName("Navigation_Thick"))}"
            }
            24 -> (input as ProgramBuilder).apply {
                id = "P43"
                title = ResourceStrings.resolve(Keys.forName("Navigation_Quiche"))
            }
            25 -> (input as ProgramBuilder).apply {
                id = "P34"
                title = ResourceStrings.resolve(Keys.forName("Navigation_BakedPotatoes"))
            }
            26 -> (input as ProgramBuilder).apply {
                id = "P35"
                title = ResourceStrings.resolve(Keys.forName("Navigation_PotatoWedges"))
            }
            27 -> (input as ProgramBuilder).apply {
                id = "P36"
                title = ResourceStrings.resolve(Keys.forName("Assist_GrilledMixedVegetables"))
            }
            28 -> (input as ProgramBuilder).apply {
                id = "P37"
                title = ResourceStrings.resolve(Keys.forName("Navigation_Croquettes"))
            }
            else -> (input as ProgramBuilder).apply {
                // Reached for index 29 and for any value not listed, negative or above 29. Every
                // such index builds P38 with a two-part title: French fries and the frozen text.
                id = "P38"
                title = "${ResourceStrings.resolve(Keys.forName("Navigation_FrenchFries"))}, ${ResourceStrings.resolve(Keys.forName("navigation_frozen"))}"
            }
        }
    }
}

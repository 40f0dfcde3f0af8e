/*
 * Turns a numeric kind into the contents of one menu category, or of one group inside a category,
 * so the whole menu tree is written as nested builder callbacks. Kinds 0, 3, 9 and 11 fill a
 * CategoryBuilder and give group() new MenuSectionBuilder instances for their child kinds. Every
 * other kind fills a LogBuilder and gives log() ProgramItemBuilder, ActionDispatcher or
 * FormRuleHandler instances. The resources object is only passed down to these children and is
 * never read here.
 */
package app.talvarel

import app.appliance.adapter.MenuResources
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.logging.CategoryBuilder
import app.logging.LogBuilder
import galtaza.ActionDispatcher

/** Fills in one menu category or group; [kind] selects which one. */
internal class MenuSectionBuilder(val resources: MenuResources, val kind: Int): (Any) -> Unit {
    /**
     * The kind chosen at construction fixes which builder type input must be. A LogBuilder passed
     * to a category kind, or a CategoryBuilder passed to a group kind, fails the cast with
     * ClassCastException before any field is set.
     */
    override fun invoke(input: Any) {
        when (kind) {
            // Each category branch points group() at child kinds whose branches cast to
            // LogBuilder; for Baking these are kinds 1 and 2 below.
            0 -> (input as CategoryBuilder).apply {
                id = "Baking"
                title = ResourceStrings.resolve(Keys.forName("Baking_Header"))
                // lowercase() with no argument uses the invariant locale, so this gives
                // "thumbnail_bread" whatever the device language is.
                thumbnail = "Thumbnail_Bread".lowercase()
                group(MenuSectionBuilder(resources, 1))
                group(MenuSectionBuilder(resources, 2))
            }
            // The Sweet group, and the Savoury group at kind 2, pass only ActionDispatcher
            // entries, numbered 19–25 here and 17–18 there.
            1 -> (input as LogBuilder).apply {
                tag = "Sweet"
                message = ResourceStrings.resolve(Keys.forName("Sweet_Header"))
                log(ActionDispatcher(resources, 19))
                log(ActionDispatcher(resources, 20))
                log(ActionDispatcher(resources, 21))
                log(ActionDispatcher(resources, 22))
                log(ActionDispatcher(resources, 23))
                log(ActionDispatcher(resources, 24))
                log(ActionDispatcher(resources, 25))
            }
            2 -> (input as LogBuilder).apply {
                tag = "Savoury"
                message = ResourceStrings.resolve(Keys.forName("Savoury_Header"))
                log(ActionDispatcher(resources, 17))
                log(ActionDispatcher(resources, 18))
            }
            3 -> (input as CategoryBuilder).apply {
                id = "MeatAndFish"
                title = ResourceStrings.resolve(Keys.forName("navigation_meatandfish"))
                thumbnail = "Thumbnail_Meat".lowercase()
                group(MenuSectionBuilder(resources, 4))
                group(MenuSectionBuilder(resources, 5))
                group(MenuSectionBuilder(resources, 6))
                group(MenuSectionBuilder(resources, 7))
                group(MenuSectionBuilder(resources, 8))
            }
            // Beef passes its entries in program-id order rather than index order. Indices 18 and
            // 21 give P1 and P2, then come four ActionDispatcher entries, then indices 0–3 give
            // P7–P10, and indices 19 and 20 give P11 and P12.
            4 -> (input as LogBuilder).apply {
                tag = "Beef"
                message = ResourceStrings.resolve(Keys.forName("navigation_beef"))

                log(ProgramItemBuilder(resources, 18))
                log(ProgramItemBuilder(resources, 21))
                log(ActionDispatcher(resources, 26))
                log(ActionDispatcher(resources, 27))
                log(ActionDispatcher(resources, 28))
                log(ActionDispatcher(resources, 29))
                log(ProgramItemBuilder(resources, 0))
                log(ProgramItemBuilder(resources, 1))
                log(ProgramItemBuilder(resources, 2))
                log(ProgramItemBuilder(resources, 3))
                log(ProgramItemBuilder(resources, 19))
                log(ProgramItemBuilder(resources, 20))
            }
            5-> (input as LogBuilder).apply {
                tag = "Pork"
                message = ResourceStrings.resolve(Keys.forName("navigation_pork"))

                log(ProgramItemBuilder(resources, 4))
                log(ProgramItemBuilder(resources, 5))
                log(ProgramItemBuilder(resources, 6))
                log(ProgramItemBuilder(resources, 7))
            }
            6 -> (input as LogBuilder).apply {
                tag = "Poultry"
                message = ResourceStrings.resolve(Keys.forName("navigation_poultry"))

                log(ProgramItemBuilder(resources, 12))
                log(ProgramItemBuilder(resources, 13))
                log(ProgramItemBuilder(resources, 14))
                log(ProgramItemBuilder(resources, 15))
                log(ProgramItemBuilder(resources, 16))
                log(ProgramItemBuilder(resources, 17))
            }
            7 -> (input as LogBuilder).apply {
                tag = "Fish"
                message = ResourceStrings.resolve(Keys.forName("navigation_fish"))

                log(ProgramItemBuilder(resources, 8))
                log(ProgramItemBuilder(resources, 9))
            }
            8 -> (input as LogBuilder).apply {
                tag = "OtherMeat"
                message = ResourceStrings.resolve(Keys.forName("FoodType_Other"))

                log(ProgramItemBuilder(resources, 10))
                log(ProgramItemBuilder(resources, 11))
            }
            9 -> (input as CategoryBuilder).apply {
                id = "PizzaAndPie"
                title = ResourceStrings.resolve(Keys.forName("PizzaPie_Header"))
                thumbnail = "Thumbnail_Pizza".lowercase()
                group(MenuSectionBuilder(resources, 10))
            }
            // This group sets a tag but no message; its heading text is resolved only for the
            // parent category at kind 9.
            10 -> (input as LogBuilder).apply {
                tag = "PizzaAndPie"

                log(ProgramItemBuilder(resources, 22))
                log(ProgramItemBuilder(resources, 23))
                log(ProgramItemBuilder(resources, 24))
            }
            // Across the groups built by kinds 4–12, each ProgramItemBuilder index from 0 to 29 is
            // passed exactly once.
            11 -> (input as CategoryBuilder).apply {
                id = "SidesAndOvenDishes"
                title = ResourceStrings.resolve(Keys.forName("navigation_sidedishesandovendishes"))
                thumbnail = "Thumbnail_SideDishes".lowercase()
                group(MenuSectionBuilder(resources, 12))
            }
            else -> (input as LogBuilder).apply {
                // Reached for kind 12 and also for any kind not listed above, negative or above
                // 12. All such kinds build the SidesAndOvenDishes group, which, like kind 10, sets
                // no message.
                tag = "SidesAndOvenDishes"

                log(ProgramItemBuilder(resources, 25))
                log(ProgramItemBuilder(resources, 26))
                log(ProgramItemBuilder(resources, 27))
                log(ProgramItemBuilder(resources, 28))
                log(ProgramItemBuilder(resources, 29))
                // FormRuleHandler takes the index before resources, the reverse of the argument
                // order used for ActionDispatcher and ProgramItemBuilder.
                log(FormRuleHandler(0, resources))
                log(FormRuleHandler(1, resources))
            }
        }
    }
}

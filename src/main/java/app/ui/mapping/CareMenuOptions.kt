package app.ui.mapping

import meatball.MeatballGroup
import meatball.MeatballSection
import menu.ApplianceMenuOptions

object CareMenuOptions {
    /**
     * Always returns a single CARE group whose only option is the common care option. The list is
     * mutable so callers can extend it.
     */
    fun buildCareOptions(commonOptions: ApplianceMenuOptions): List<MeatballGroup> {
        return listOf(
            MeatballGroup(
                id = MeatballSection.CARE.toString(),
                options = mutableListOf(commonOptions.careOption())
            )
        )
    }

    /**
     * The same groups for a holder of the menu's shared options (app/flow5/FendeTorSectionsBuilder);
     * a holder of anything else gets the plain shared options.
     */
    fun buildCareOptions(holder: My.Holder): List<MeatballGroup> =
        buildCareOptions(holder.delegate as? ApplianceMenuOptions ?: ApplianceMenuOptions())
}

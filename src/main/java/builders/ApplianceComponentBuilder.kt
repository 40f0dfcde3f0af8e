package builders

import app.viewmapper.ApplianceSection
import app.viewmapper.ProgramGroup
import viewmapper.ApplianceCardItem

/**
 * The base of an appliance's option group builder (care.dishwasher.view.DishwasherComponentBuilder):
 * which section an option belongs to ([getSection]), the groups shown at the end of a cycle, and the
 * group of one section's rows ([toProgramGroup]). [variant] is the builder's kind.
 */
abstract class ApplianceComponentBuilder(val variant: Int) {
    /** The section of the option whose key is [key]. */
    abstract fun getSection(key: String): ApplianceSection

    /** The groups shown at the end of a cycle, when no option can be changed. */
    abstract fun getEndOfCycleStatusCommands(): List<ProgramGroup>

    /** The groups shown while no option can be changed: the end of cycle groups. */
    val defaultItems: List<ProgramGroup>
        get() = getEndOfCycleStatusCommands()

    /** The group of one section: its rows under the section; [isExpanded] tells whether it opens expanded. */
    @Suppress("UNUSED_PARAMETER")
    fun toProgramGroup(
        entry: Map.Entry<ApplianceSection, List<Any?>>,
        appliance: Any?,
        isExpanded: (ApplianceSection) -> Boolean,
    ): ProgramGroup = ProgramGroup(items = entry.value, category = entry.key)

    companion object {
        /** The rows of [items] that show one of the programs [programIds]. */
        fun findPrograms(items: List<Any?>, programIds: List<String>): List<Any?> =
            items.filter { it is ApplianceCardItem && it.value in programIds }
    }
}

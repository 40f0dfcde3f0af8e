package composer

import app.appliance13.PresenceCheck
import app.internal.MelroZaModel
import app.viewmapper.ApplianceSection
import app.viewmapper.ProgramGroup
import capability.ApplianceCode

/**
 * The base of an appliance's option group factory in the shape that app/care/dryer/DryerComponentFactory
 * gives it (kind 3): which section an option belongs to, which options the groups always need, and the
 * helpers that turn a section's rows into a [ProgramGroup].
 */
abstract class ComposerHost(val kind: Int) {

    /** The section of the option list that the option [itemId] belongs to. */
    abstract fun getCategory(itemId: ApplianceCode): ApplianceSection

    /** The section of the option whose key is [itemId]. */
    fun getCategory(itemId: String): ApplianceSection = getCategory(ApplianceCode(itemId))

    /** The option keys the groups always need. */
    abstract fun getRequiredKeys(): List<Any>

    /** The groups shown at the end of a cycle, when no option can be changed: none. */
    open val endOfCycleGroups: List<ProgramGroup> = emptyList()

    /** The rows of one section, the rows that gave no item left out. */
    fun List<Any?>.buildSection(applianceIdentifier: PresenceCheck, resources: MelroZaModel): List<Any?> =
        filterNotNull()

    /** The group of one section: its rows, under the section; [isExpanded] tells whether the section's group opens expanded. */
    fun buildGroup(
        entry: Map.Entry<ApplianceSection, List<Any?>>,
        applianceIdentifier: PresenceCheck,
        isExpanded: (ApplianceSection) -> Boolean,
    ): ProgramGroup = ProgramGroup(items = entry.value, category = entry.key)
}

package app.model5

import app.appliance13.PresenceCheck
import app.care.CareWasherDryerResources
import app.keys.OptionId
import app.modes.optionCard
import app.viewmapper.ApplianceSection
import app.viewmapper.ProgramGroup
import componentvalue.OptionKey
import componentvalue.id
import options.ApplianceOption
import options.ApplianceOption2

/**
 * The base of an appliance's option list builder (app.modes.OptionItemBuilder is kind 3): which
 * section an option belongs to, which options are drawn as charts, and the helpers that turn the
 * options of the washer-dryer's care model into the rows and groups of the list.
 */
abstract class ComposerHost(val kind: Int) {

    /** The keys of the options drawn as charts; none unless the builder names them. */
    open fun getChartKeys(): List<OptionId> = emptyList()

    /** The section of the option list that the option [id] belongs to. */
    abstract fun categoryOf(id: OptionId): ApplianceSection

    /** Option keys this builder never lists (none unless the builder names them). */
    open val container: List<OptionKey> = emptyList()

    /** The groups shown last; what the list keeps while nothing is rebuilt. */
    var current: List<ProgramGroup> = emptyList()

    /** The rows that go with the program row (none unless the builder names them). */
    open val defaultKeys: List<Any?> = emptyList()

    /** The group of one section: its rows, under the section. */
    fun buildCategoryCard(
        entry: Map.Entry<ApplianceSection, List<Any?>>,
        applianceIdentifier: PresenceCheck,
        onClick: () -> Unit
    ): ProgramGroup = ProgramGroup(items = entry.value, category = entry.key)

    companion object {
        /** The spin speed choices without the "DISABLED" entry. */
        @JvmStatic
        fun adjustSpinSpeed(option: ApplianceOption): ApplianceOption = option.filterValues { it != "DISABLED" }

        /** [items] followed by those of [more] not already among them. */
        @JvmStatic
        fun mergeItemLists(items: List<Any?>, more: List<Any?>): List<Any?> = (items + more).distinct()

        /** [options] without those whose key is one of [keys]. */
        @JvmStatic
        fun excludeComponents(options: List<ApplianceOption2>, keys: List<OptionKey>): List<ApplianceOption2> =
            options.filterNot { option -> keys.any { it.id() == option.id() } }

        /** [options] with the steam value choices reduced to those the appliance offers ("DISABLED" left out). */
        @JvmStatic
        fun replaceSteamValues(options: List<ApplianceOption2>): List<ApplianceOption2> = options.map { option ->
            if (option is ApplianceOption && option.id() == OptionKey.SteamValue.id()) option.filterValues { it != "DISABLED" } else option
        }

        /** The row of the time manager level. */
        @JvmStatic
        fun timeManagerItem(option: ApplianceOption, resources: CareWasherDryerResources): Any = optionCard(option, resources)

        /** The row of the steam value. */
        @JvmStatic
        fun steamValueItem(option: ApplianceOption, resources: CareWasherDryerResources): Any = optionCard(option, resources)

        /** The rows of a section as the drying options are listed: the rows as given (no further drying rows are named). */
        @JvmStatic
        fun insertDryingRows(items: List<Any?>, applianceIdentifier: PresenceCheck, resources: CareWasherDryerResources): List<Any?> = items

        /** The Pelrovo (detergent tank) section: its title and no option rows of its own. */
        @JvmStatic
        fun composeConstants(resources: CareWasherDryerResources, onClick: () -> Unit): ProgramGroup =
            ProgramGroup(title = resources.categoryTitle(ApplianceSection.Pelrovo.name), items = emptyList(), category = ApplianceSection.Pelrovo)
    }
}

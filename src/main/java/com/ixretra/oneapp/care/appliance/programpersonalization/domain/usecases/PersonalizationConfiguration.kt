package com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases

import app.appliance13.ApplianceModel
import app.ui11.ApplianceFields
import componentvalue.ArrayValue
import componentvalue.OptionKey
import program.ProgramId

/**
 * What the appliance reports about its program list: its [components] (the reported properties, by
 * name) and the programs the user shows ([programsToShow], the reported shortcutProgramList).
 */
internal class PersonalizationConfiguration(
    val components: Map<String, Any>,
    val programsToShow: List<ProgramId>,
)

/** The appliance's program-list configuration, read from its reported properties. */
@Suppress("UNCHECKED_CAST")
internal val ApplianceModel.configuration: PersonalizationConfiguration
    get() {
        val components = (properties as Map<*, *>?)
            ?.filterKeys { it is String }
            ?.filterValues { it != null } as Map<String, Any>? ?: emptyMap()
        val shown = (ApplianceFields.getComponent(components, OptionKey.ShortcutProgramList)?.value as? ArrayValue<*>)
            ?.currentValue
            ?.map { ProgramId.from(it?.toString()) }
            ?: emptyList()
        return PersonalizationConfiguration(components, shown)
    }

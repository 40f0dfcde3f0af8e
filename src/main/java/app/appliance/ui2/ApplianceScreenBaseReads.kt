package app.appliance.ui2

import app.internal.MelroZaModel
import app.ui11.ProgramHelpers
import app.ui11.SettingsMapper
import commands.CommandEntry
import componentvalue.OptionKey

/*
 * What ApplianceScreenBase reads from the mapper it extends, under the names it gives them.
 */

/** A program offered on the appliance's screen. */
typealias ComponentData = Any

/** A tab of the appliance's screen. */
typealias ComponentTab = Any

/** A section of the appliance's options. */
typealias WaveSection = Any

/** The appliance the screen shows (the mapper's status model). */
internal fun ApplianceScreenBase.getAppliance(): MelroZaModel = getStatus()

/** The settings the option sections are built from. */
internal fun ApplianceScreenBase.getWaveList(): List<Any> = getSettings().filterNotNull()

/** The programs among [components] (those that are program entries), for [appliance]. */
internal fun ProgramHelpers.collectComponents(appliance: MelroZaModel, components: Map<OptionKey, Any>): List<ComponentData> =
    components.values.filterIsInstance<CommandEntry>()

/** [SettingsMapper.buildItems] for components keyed by option. */
@Suppress("UNCHECKED_CAST")
internal fun SettingsMapper.buildItems(appliance: MelroZaModel, components: Map<OptionKey, Any>): List<Any> =
    buildItems(appliance, components as Map<Any, Any>)

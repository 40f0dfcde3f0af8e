package app.appliance.ui2

import app.appliance13.PresenceCheck
import app.care.CareWasherDryerResources
import app.modes.DisplayStateTranslationResult
import app.modes.ProgramSpecificComponent
import app.viewmapper.ViewMapperSchedulerData
import commands.CommandEntry

/**
 * The base of the washer-dryer's care view mapper in the shape that app/modes/CareWasherDryerViewMapper
 * gives it (its components as a map by key, a root-component check), beside the [ApplianceScreenBase]
 * of another shape: what the mapper supplies and the component lists it reads.
 */
abstract class ApplianceScreenBase2(
    components: () -> Map<String, Any?>,
    rootComponents: (DisplayStateTranslationResult?) -> Boolean,
) {
    abstract val pnc: String?
    abstract val commands: List<CommandEntry>
    abstract val resources: CareWasherDryerResources
    abstract val programSpecificComponents: List<ProgramSpecificComponent>
    abstract val components: () -> Map<String, Any?>
    abstract val schedulerData: ViewMapperSchedulerData
    abstract val applianceIdentifier: PresenceCheck
    abstract val rootComponents: (DisplayStateTranslationResult?) -> Boolean

    /** A program can be chosen on the appliance's screen. */
    abstract fun isProgramAvailable(): Boolean

    /** The controls shown for [component] (null: the program's own controls). */
    abstract fun getControlViews(isRunning: Boolean, isEnabled: Boolean, component: CommandEntry?): Any?

    /** The style of the appliance's screen. */
    abstract fun getScreenStyle(): Any?

    /** Every component the appliance reports. */
    fun getComponentList(): List<CommandEntry> = commands

    /** The components of the selected program. */
    fun getProgramComponents(): List<ProgramSpecificComponent> = programSpecificComponents

    /** The appliance's top-level components (those that belong to no program). */
    fun getRootComponentList(): List<CommandEntry> = commands
}

package app.modes

import app.appliance13.PresenceCheck
import app.care.CareWasherDryerResources
import commands.CommandEntry
import options.ApplianceOption2

/** A control of the washer-dryer's screen: its [component], usable when [enabled]. */
data class ControlView(val component: Any?, val enabled: Boolean)

/** Maps the washer-dryer's components to the controls its screen shows. */
object ControlsMapper {
    /**
     * The controls of [component] (null: of the program's [programComponents]): each usable while
     * the screen is [isEnabled], the remote start is on ([remoteStartEnabled]) and no cycle
     * [isRunning].
     */
    fun mapControls(
        resources: CareWasherDryerResources?,
        programComponents: List<ProgramSpecificComponent>,
        component: ApplianceOption2?,
        isEnabled: Boolean,
        isRunning: Boolean,
        identifier: PresenceCheck,
        remoteStartEnabled: Boolean,
        rootComponents: List<CommandEntry>,
    ): List<ControlView> {
        val usable = isEnabled && remoteStartEnabled && !isRunning
        val shown: List<Any?> = if (component != null) listOf(component) else programComponents
        return shown.map { ControlView(it, usable) }
    }
}

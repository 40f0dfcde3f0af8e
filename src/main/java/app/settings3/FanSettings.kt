package app.settings3

import app.appliance.model.Appliance
import app.automation.CommandHandler
import app.automation.CommandKind
import app.model2.UserSelectionsEntity
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import wellbeing.PurifierCapabilities as HealthSense

/**
 * State bag for fan controller appliances.
 *
 * Stores the active [FanMode], [level], and related fields, and exposes
 * [getSpec] which serializes them into a [UserSelectionsEntity] for storage.
 */
class FanSettings : CommandHandler {
    /** Fan mode selected by the user (e.g. PowerOff, Auto). */
    var mode: FanMode? = null

    /** Fan level; null when not configured. */
    var level: Int? = null

    /** Value taken from the appliance's current status, or 0 when unavailable. */
    var sensorValue: Int? = null

    /** Whether the user has enabled this fan slot. */
    var enabled: Boolean? = null

    /** Serializes all fan settings to [UserSelectionsEntity] for storage and execution. */
    override fun getSpec(): UserSelectionsEntity =
        if (mode == FanMode.PowerOff) {
            // PowerOff stores only the mode name, dropping speed and enabled.
            UserSelectionsEntity(
                fanMode = mode?.name?.uppercase()
            )
        } else {
            UserSelectionsEntity(
                fanMode = mode?.name?.uppercase(),
                fanSpeed = level,
                fanEnabled = enabled
            )
        }

    /**
     * Applies a stored routine entry to this state bag.
     * Silently returns when the appliance is not a [ApplianceValueItem] instance.
     */
    override fun execute(
        selections: UserSelectionsEntity,
        device: Appliance,
        action: CommandKind,
        deviceId: String,
        routineId: String
    ) {
        // Stop applies the defaults, sets the mode to PowerOff and returns without reading
        // selections.
        if (action == CommandKind.Stop) {
            applyDefaults(device)
            mode = FanMode.PowerOff
            return
        }
        // Appliances that are not ApplianceValueItem skip parsing; after Stop, mode stays
        // PowerOff.
        val newSelection = device as? ApplianceValueItem ?: return
        mode = FanMode.parse(selections.fanMode)
        level = selections.fanSpeed
        val latest: HealthSense? = newSelection.currentStatus
        // Missing status falls back to 0, the same fallback used by applyDefaults.
        sensorValue = latest?.productId ?: 0
        enabled = selections.fanEnabled
    }

    /** Resets all fields to defaults and seeds [sensorValue] from [appliance] if available. */
    fun applyDefaults(appliance: Appliance?) {
        // Defaults are Auto at level 1 with the slot disabled.
        mode = FanMode.Auto
        level = 1
        val newAppliance = appliance as? ApplianceValueItem
        sensorValue = newAppliance?.currentStatus?.productId ?: 0
        enabled = false
    }
}

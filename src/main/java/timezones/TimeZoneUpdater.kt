/*
 * Pushes the device's time zone to an appliance when its zone is missing, UTC or different. Hoods
 * are updated through a settings query, but only if their fetched capabilities report time zone
 * support. SupEx ovens are sent the command directly, and other ovens are left alone. The device
 * zone is read once at construction and baked into one reusable command. After an update the
 * result is a function that produces a log event, and otherwise Unit is returned.
 */
package timezones

import app.appliance.filter.DishSettingsSource
import app.appliance.model.Appliance
import app.appliance17.ControlCommand
import app.brightness.HoodModel
import componentvalue.OptionKey
import app.connectivity2.DeviceInfoProvider
import app.event.AddEvent
import app.loader.OvenController
import app.recipe2.HoodApplianceManager
import app.result2.LogEvent
import app.support.Failure
import app.support.Success
import app.support.CommandOutcome
import app.ui10.sendCommands
import appliance.oven.OvenFamily
import appliance.oven.OvenModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimeZoneUpdater : KoinComponent {
    private val settingsService: DishSettingsSource by inject()
    private val capabilityService: HoodApplianceManager by inject()
    private val ovenSyncService: OvenController by inject()

    /**
     * Read once when the updater is created, so this instance never sees a later device zone
     * change.
     */
    private val defaultTimeZoneId: String = run {
        val deviceInfoProvider: DeviceInfoProvider by inject()
        deviceInfoProvider.currentTimeZoneId()
    }
    /**
     * Must stay below defaultTimeZoneId, because properties initialise in order and this one reads
     * it.
     */
    private val timeZoneSetting = ControlCommand(
        key = OptionKey.TimeZoneDatabaseName.value,
        value = defaultTimeZoneId,
    )

    suspend fun updateTimeZone(
        appliance: Appliance,
    ): Any {
        when (appliance) {
            is HoodModel -> {
                // A hood set to Etc/UTC is updated even when the device zone is also Etc/UTC,
                // because the UTC check matches first.
                when (val result = capabilityService.fetchApplianceWithCapabilities(appliance)) {
                    is Success -> {
                        // A missing or UTC time zone is updated as well as one that differs from the device's.
                        if (result.data.timeZoneSupported &&
                            (appliance.timeZone == null || appliance.timeZone == "Etc/UTC" || appliance.timeZone != defaultTimeZoneId)
                        ) {
                            settingsService.runQuery(appliance.applianceId, timeZoneSetting)
                            return logTimeZoneChange(appliance.timeZone, defaultTimeZoneId)
                        }
                    }

                    is Failure -> {
                        // A failure is only printed, and the method then returns Unit.
                        println("Update capabilities failed")
                    }
                }
            }

            is OvenModel -> {
                val isSupEx: Boolean =
                    OvenFamily.resolve(appliance.calneTec?.model ?: "") == OvenFamily.SUPEX

                // The oven's current zone is read from timeZoneDatabaseName; any value other than the
                // device zone triggers an update.
                val shouldUpdateTimeZone =
                    (appliance.timeZoneDatabaseName == null || appliance.timeZoneDatabaseName == "Etc/UTC" || appliance.timeZoneDatabaseName != defaultTimeZoneId)

                // Non-SupEx ovens are never updated, whatever their stored zone.
                if (isSupEx && shouldUpdateTimeZone) {
                    ovenSyncService.sendCommands(appliance.id, timeZoneSetting)
                    return logTimeZoneChange(
                        appliance.timeZoneDatabaseName,
                        defaultTimeZoneId,
                    )
                }
            }
            else -> {}
        }
        // Reached for up-to-date or unsupported appliances, other types and failed fetches.
        return Unit
    }

    companion object {
        /**
         * Builds the event eagerly and returns a lambda that yields that same instance on every
         * call.
         */
        private fun logTimeZoneChange(
            oldTimeZone: String?,
            newTimeZone: String,
        ): () -> AddEvent {
            val event = AddEvent(
                LogEvent(
                    "Set timezone current: $oldTimeZone new: $newTimeZone",
                ),
            )
            return { event }
        }
    }
}

/*
 * Updates a hood's odor filter in two steps. updateFilterMode first sends a control command that
 * sets the filter-enable key to the mode's name, and only after success does it call
 * updateFilterType. That step asks ApplianceDataSource to apply the type and waits for its first
 * success flag, and each step reports failure as a general error with its own message.
 */
package app.appliance.filter

import app.appliance17.ControlCommand
import app.checkout.models.CommandError as ErrorType
import app.brightness.FilterToggle
import app.brightness.HoodSettingKey
import app.brightness.ProductTier
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.support.Suspendable
import kotlinx.coroutines.flow.first

class EvlaTorUpdater(
    private val dataSource: ApplianceDataSource,
    private val service: DishSettingsSource
) {
    suspend fun updateFilterMode(
        applianceSerialNumber: String,
        newFilterMode: FilterToggle,
        newFilterType: ProductTier
    ): Suspendable = with(
        service.runQuery(
            applianceSerialNumber,
            ControlCommand(
                commandId = HoodSettingKey.HOOD_FILTER_CHARC_ENABLE.value(),
                commandValue = newFilterMode.name
            )
        )
    ) {
        // A result that is neither failure nor success is returned unchanged, and the type step is
        // skipped.
        when (this) {
            is FailureOutcome -> FailureOutcome(ErrorType.GENERAL.create("Update odor filter mode failed."))
            is ProbeResultSuccess -> {
                updateFilterType(applianceSerialNumber, newFilterType)
            }
            else -> this
        }
    }

    /**
     * first() suspends until one PropertiesUpdated flag arrives; true means success and false
     * means failure.
     */
    suspend fun updateFilterType(
        applianceSerialNumber: String,
        newFilterType: ProductTier,
    ): Suspendable =
        if (dataSource.observeFilterType(applianceSerialNumber, newFilterType).first()) ProbeResultSuccess
        else FailureOutcome(ErrorType.GENERAL.create("Update odor filter type failed."))

}

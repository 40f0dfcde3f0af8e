package warranty

import app.config8.Dispatcher
import app.resume.WarrantyRepository
import checkout.StatefulViewModel

/**
 * The warranty section of the product information screen: its state is [WarrantyIdle] until
 * [loadWarranty] asks the [repository] for the appliance's warranty, [WarrantyLoading] meanwhile,
 * then [WarrantyAvailable] when the appliance has one, else [WarrantyFailed].
 */
class WarrantyViewModel(
    dispatcher: Dispatcher,
    private val repository: WarrantyRepository,
) : StatefulViewModel<WarrantyEventBase>(WarrantyIdle, dispatcher, 0) {

    /** Loads the warranty of the appliance [applianceId]. */
    fun loadWarranty(applianceId: String) {
        updateState { WarrantyLoading }
        launchOnBackground {
            val state = try {
                val response = repository.getWarrantyInfo2(applianceId)
                if (response.success && response.data != null) WarrantyAvailable() else WarrantyFailed
            } catch (e: Exception) {
                WarrantyFailed
            }
            updateState { state }
        }
    }

    /** Back to no warranty asked for (after a failure was told). */
    fun reset() = updateState { WarrantyIdle }
}

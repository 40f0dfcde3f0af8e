package app.account

import analytics.EventTracker
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import devices.FirmwareUpdate
import ota.OtaOption
import ota.OtaOptionType

/**
 * A button of the software update prompt: "start update" starts [update] on the appliance
 * [applianceId] (from now on automatically where [automatic]) while [busy] shows, then [onDone]
 * runs; "later" runs [onDone] and closes the prompt.
 */
class OtaOptionClick(
    private val option: OtaOption,
    private val tracker: EventTracker,
    private val busy: MutableState<*>,
    private val applianceId: String,
    private val update: FirmwareUpdate,
    private val automatic: Boolean,
    private val onDone: () -> Unit,
    private val navController: NavController,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (option.type) {
            OtaOptionType.START_UPDATE -> {
                (busy as MutableState<Any?>).value = true
                update.start(applianceId, automatic)
                onDone()
            }
            OtaOptionType.LATER -> {
                onDone()
                navController.popBackStack()
            }
        }
    }
}

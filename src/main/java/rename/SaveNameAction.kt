package rename

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.core2.UpdateApplianceName
import localization.Localizer
import notifications.Notifier
import repository.ApplianceRepository
import router.Router

/**
 * The rename screen's save button (app/device/ui/ApplianceComposable.kt, kind 1): the name [nameState] holds, when
 * not blank, goes as the program's rename action (app.core2.UpdateApplianceName of [applianceId], which the store's
 * UpdateNameCoroutine sends and tells the outcome of) to [router]; [savingState] is on while it is handed over.
 */
class SaveNameAction(
    private val tracker: AnalyticsTracker,
    private val applianceId: String,
    private val nameState: MutableState<*>,
    private val notifier: Notifier,
    private val savingState: MutableState<Boolean>,
    private val repository: ApplianceRepository,
    private val localizer: Localizer,
    private val router: Router,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val name = (nameState.value as? String)?.trim().orEmpty()
        if (name.isEmpty() || savingState.value) return
        savingState.value = true
        router.dispatch(UpdateApplianceName(applianceId, name))
        savingState.value = false
    }
}

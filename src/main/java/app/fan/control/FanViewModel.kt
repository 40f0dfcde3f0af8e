/*
 * Holds the fan timer screen's DeviceState, the repositories and helpers resolved from Koin, and
 * the error path. It starts observing the appliance status as soon as it is constructed. The
 * continuations in this package read its repositories and current state and report failures
 * through showError.
 */
package app.fan.control

import app.fan.data.FanDetailsRepository
import app.fan.data.FanSettingsRepository
import app.fan.data.FanStatusRepository
import app.fan.screen.ScreenContext
import app.snackbar.SnackbarType as Severity
import app.pickers.DurationOptionsFactory
import app.reducers.IndexedReducer
import app.translations.Translations
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FanViewModel(
    context: ScreenContext, val applianceId: String,
) : StatefulViewModel<DeviceState>(DeviceState(), context), KoinComponent {

    /**
     * These initializers run before the init block below, so the observing coroutine can already
     * use the repositories.
     */
    val translations: Translations = get()
    val statusRepository: FanStatusRepository = get()
    val settingsRepository: FanSettingsRepository = get()
    val detailsRepository: FanDetailsRepository = get()
    val durationOptionsFactory: DurationOptionsFactory = get()

    /** The tracker the fan's control events go to (the hood and hob fan screens' one). */
    val commands: app.appliance25.FilterEventTracker = get()

    init {
        launchInScope { ObserveFanStateContinuation(this@FanViewModel)() }
    }

    fun showError(message: String?) {
        // A null message becomes an empty string. The overlay is always set to error severity
        // before the fixed reducer is applied.
        overlay.update { it.copy(message = message ?: "", severity = Severity.ERROR) }
        setState(IndexedReducer(18))
    }
}

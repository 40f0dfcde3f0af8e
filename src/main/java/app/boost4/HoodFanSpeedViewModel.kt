/*
 * Backs the hood fan-speed screen by holding HoodFanSpeedViewState and getting its collaborators
 * from Koin. On creation it starts two coroutines over the same appliance stream: one feeds a
 * StateCollector with the hood's fan levels, and the other feeds a FanEventHandler. Saving is done
 * in the saveFanSpeed extension, so the collaborators it uses are internal rather than private.
 * Errors go through showError, which raises an error snackbar and clears progress.
 */
package app.boost4

import app.api.Keys
import app.appliance.filter.ApplianceCache
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import app.appliance.filter.HoodRepository
import app.appliance.filter.ScreenViewTracker
import app.appliance24.StateCollector
import app.connectivity2.LabelResolver
import app.dispatch.FeedItem
import app.fan.control.FanEventHandler
import app.flow8.DelegatingCollector
import app.analytics.AnalyticsTracker
import app.snackbar.SnackbarType
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HoodFanSpeedViewModel(
  analyticsTracker: AnalyticsTracker,
  val applianceId: String
) : StatefulViewModel<HoodFanSpeedViewState>(HoodFanSpeedViewState(), analyticsTracker), KoinComponent {
  /**
   * These are resolved from Koin while the view model is being built, so each must be registered
   * before construction.
   */
  internal val stringProvider: LabelResolver = get()
  internal val applianceRepository: ApplianceStateSource = get()
  private val hoodRepository: HoodRepository = get()
  internal val commandSender: DishSettingsSource = get()
  private val programRepository: ScreenViewTracker = get()
  internal val applianceCache: ApplianceCache = get()

  init {
    launchInScope {
      updateState { it.copy(progress = true) }
      // Fan levels are loaded once before collection starts, and every appliance state the stream
      // emits is handled with that same list.
      val fanLevels = hoodRepository.getFanLevels(applianceId)
      // Any failure in the stream shows the generic error title, because null carries no message.
      applianceRepository.observeAppliance(applianceId, false)
        .catch { showError(null) }
        .collect(StateCollector(24, this@HoodFanSpeedViewModel, fanLevels))
    }

    launchInScope {
      DelegatingCollector(
        FeedItem(applianceRepository.observeAppliance(applianceId, false), 20),
        1,
      ).collect(FanEventHandler(8, this@HoodFanSpeedViewModel))
    }
  }

  // An empty message falls back to the generic error title.
  internal fun showError(message: String?) {
    // A null message falls back to the same title as an empty one.
    snackbarState.update { state ->
      state.copy(
        message = message?.takeIf { it.isNotEmpty() }
          ?: stringProvider.getString(Keys.named("Error_SomethingWentWrong_Title")),
        type = SnackbarType.ERROR,
      )
    }
    updateState { it.copy(progress = false) }
  }
}

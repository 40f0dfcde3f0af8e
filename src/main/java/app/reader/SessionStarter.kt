/*
 * Starts a session by taking the current appliance from the app session, turning on loading and,
 * when an appliance exists, loading its favorites and passing on the result. It then replaces the
 * state observation job, which runs in the view model scope.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import app.about.ViewActionHandler
import app.screens2.AirQualityComponents

public class SessionStarter(
  private val viewModel: FavoriteEditViewModel,
) {
  public suspend fun run() {
    val src = viewModel
    src.appliance = src.appSession.get().state.appliances.current()
    src.setLoading(true)
    val appliance = src.appliance
    if (appliance != null) {
      val result = src.loadFavoritesUseCase.invoke(appliance)
      src.onFavoritesResult(result)
    }
    // Restart the state observation, whether or not an appliance was found
    src.observeJob?.cancel()
    val eventTracker = src
    val handler = AirQualityComponents.toPageState(eventTracker.router, Unit, ViewActionHandler(11), MenuOptionKindD(eventTracker, 2))
    // Keeping the job lets the next start cancel it, so only one observation runs. The job also
    // ends when viewModelScope is cleared.
    eventTracker.observeJob = eventTracker.bindFlow(handler).launchIn(eventTracker.viewModelScope)
  }
}

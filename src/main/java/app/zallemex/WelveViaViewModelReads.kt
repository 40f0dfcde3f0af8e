package app.zallemex

import app.assistant2.WeightInputs
import app.oven.entity.WeightAutomatic
import app.sensor.CookingRepository
import app.state.jobs.SupexFoodCheck
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.yield
import kotlin.reflect.KMutableProperty0

// The reads that SettingsResolver, SearchQueryMapper and RefreshCoroutine make of the cooking
// view models, on the members those view models hold.

/** The cooking settings repository the settings resolver reads (the view model's settings repository). */
internal val WelveViaViewModel.cookingRepository: CookingRepository
    get() = settingsRepository

/** The weight-automatic entry the suggested settings start from: the first of [capabilities]. */
internal fun WeightInputs.readSuggestionSettings(capabilities: List<Any?>): WeightAutomatic? =
    WeightInputs.firstEntry(capabilities.filterIsInstance<WeightAutomatic>())

/** Whether the appliance [applianceId] takes the Supex oven's grouped settings. */
internal suspend fun SupexFoodCheck.getCategorySettings(applianceId: String): Boolean = matches(applianceId)

/** The settings the holder was opened with, which a refresh sends through its flows again. */
val WelveViaViewModel2.settingsStore: WelveViaSettingsStore
    get() = WelveViaSettingsStore(settingsFlow)

/** The pending selection, which a refresh clears. */
val WelveViaViewModel2.pendingRequest: KMutableProperty0<Any?>
    get() = pendingSelectionFlow::value

/** The appliance id flow of the suggested settings, as [RefreshCoroutine] reads it. */
class WelveViaSettingsStore(private val settingsFlow: MutableStateFlow<String?>) {
    val state: WelveViaSettingsStore get() = this
    val source: WelveViaSettingsStore get() = this

    /**
     * Sends the appliance id [applianceId] (null: the current one) through the settings flow
     * again, so every flow combined from it reads the appliance's settings anew.
     */
    suspend fun refresh(applianceId: String?) {
        val id = applianceId ?: settingsFlow.value
        settingsFlow.value = null
        // Lets the flows combined from the settings see the cleared value before the id comes
        // back (a state flow passes on only its latest value).
        yield()
        settingsFlow.value = id
    }
}

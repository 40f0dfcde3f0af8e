package store

import account.model.TemperatureUnit
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State

/** A temperature preference of the user: its [unit]. */
data class TemperaturePreference(val unit: TemperatureUnit)

/** The user's measurement preferences; [temperature] is null until the account gives one. */
data class MeasurementPreferences(val temperature: TemperaturePreference?)

/** The user's settings as the oven screens read them. */
data class UserSettingsView(val preferences: MeasurementPreferences)

/** The app state as the oven controller reads it: the [state] itself and the user's [settings]. */
class StoreSnapshot(val state: State) {
    val settings: UserSettingsView
        get() = UserSettingsView(
            MeasurementPreferences((state as? AppState)?.accountState?.measurementUnits?.temperature?.let { TemperaturePreference(it) })
        )
}

/** The app store as the oven controller reads it: the app's current state. */
class AppStore(private val store: FlowViewModel) {
    fun getState(): StoreSnapshot = StoreSnapshot(store.getState())
}

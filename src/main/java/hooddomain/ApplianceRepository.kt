package hooddomain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The hood settings that the hood control screen keeps per appliance, held in [store]. */
class ApplianceRepository {
    val store: HoodSettingsStore = HoodSettingsStore()

    /** Stores [value] under [key] among the settings of [applianceId]. */
    fun putSetting(applianceId: String, key: String, value: String) {
        store.update { state ->
            val byId = state.applianceSettings.byApplianceId.orEmpty()
            val values = byId[applianceId]?.settings?.values.orEmpty() + (key to value)
            state.copy(
                applianceSettings = state.applianceSettings.copy(
                    byApplianceId = byId + (applianceId to ApplianceSettingsEntry(SettingValues(values)))
                )
            )
        }
    }
}

/** Holds the hood settings state: [current] reads it, [update] changes it, [state] follows it. */
class HoodSettingsStore {
    private val flow = MutableStateFlow(HoodSettingsState())

    val state: StateFlow<HoodSettingsState> = flow.asStateFlow()

    fun current(): HoodSettingsState = flow.value

    fun update(transform: (HoodSettingsState) -> HoodSettingsState) = flow.update(transform)
}

/** All hoods' stored settings. */
data class HoodSettingsState(val applianceSettings: ApplianceSettings = ApplianceSettings())

/** The stored settings by appliance id; null until any is stored. */
data class ApplianceSettings(val byApplianceId: Map<String, ApplianceSettingsEntry>? = null)

/** One appliance's stored settings. */
data class ApplianceSettingsEntry(val settings: SettingValues? = null)

/** Setting values by key. */
data class SettingValues(val values: Map<String, String>? = null)

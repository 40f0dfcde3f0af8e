package settings.store

import app.dish.fendetor.model.SettingUpdate
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The shared state of the account settings, by key: the last update the settings service reported
 * for each.
 */
interface SettingsStore {
    val state: MutableStateFlow<Map<String, SettingUpdate>>
}

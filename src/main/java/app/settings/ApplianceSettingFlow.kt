package app.settings

import app.dish.fendetor.model.SettingUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * One setting followed in the shared settings state: kind 0 gives the stored update under [key]
 * (null until one is stored) each time the state changes.
 */
class ApplianceSettingFlow(
    source: StateFlow<Map<String, SettingUpdate>>,
    key: String,
    kind: Int,
) : Flow<SettingUpdate?> by source.map({ it[key] })

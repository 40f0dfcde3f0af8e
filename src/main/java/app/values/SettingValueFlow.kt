package app.values

import app.dish.fendetor.model.SettingUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The values of a followed setting: kind 3 gives the stored value (null when none is stored). */
class SettingValueFlow(
    source: Flow<SettingUpdate?>,
    kind: Int,
) : Flow<Int?> by source.map({ it?.value })

package app.account

import app.viewmodel2.FlowViewModel
import effects.Effect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The UI effects of the store's effects flow (the [Effect]s among its CareStoreEffects), as
 * ConsumeEffectsJob collects them under the name `callback`.
 */
val FlowViewModel.callback: Flow<Effect> get() = effects.filterIsInstance<Effect>()

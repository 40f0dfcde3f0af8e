package app.appliance.nav

import app.actions2.ActionViewModel
import app.wellbeing.reducer.CareStoreEffect
import kotlinx.coroutines.flow.SharedFlow

/** The store of a view model as its effect collectors read it: [stateFlow] is the store's effect stream. */
internal class StoreEffects(val stateFlow: SharedFlow<CareStoreEffect>)

/** The store behind [this] view model, whose effects (CareStoreEffect) the screens collect (CollectEventsJob). */
internal val ActionViewModel.scope: StoreEffects
    get() = StoreEffects(actionHandler.effects)

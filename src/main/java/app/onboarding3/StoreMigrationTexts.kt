package app.onboarding3

import androidx.lifecycle.ViewModel
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver

/**
 * The view model app.uievent.StoreViewModelFactory builds for its screen (the imprint screen
 * asks the factory for it): it keeps the shared [storeViewModel], through which the screen's
 * actions go, and the [service] that resolves the screen's texts.
 */
open class StoreMigrationTexts(
    val storeViewModel: ActionViewModel,
    val service: LabelResolver,
) : ViewModel()

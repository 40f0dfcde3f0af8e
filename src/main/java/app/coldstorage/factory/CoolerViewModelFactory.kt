/*
 * Builds the fridge's temperature sheet view model for a ViewModelProvider from the store this
 * factory was given, whatever model class the provider asks for.
 */
package app.coldstorage.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions2.ActionViewModel
import app.coldstorage3.TemperatureBottomSheetViewModel

/** Makes the fridge's temperature sheet view model on the app store [actionViewModel]. */
class CoolerViewModelFactory(private val actionViewModel: ActionViewModel?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A null store fails here with IllegalArgumentException, when the model is created and not
        // when the factory is built.
        val store = requireNotNull(actionViewModel) { "The temperature sheet needs the app store" }
        // The cast to T is unchecked, so asking for any other class fails only where the caller
        // uses the result.
        return TemperatureBottomSheetViewModel(store) as T
    }
}

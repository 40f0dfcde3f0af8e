/*
 * Builds ViewModels for ViewModelProvider, passing the ActionViewModel given at construction and a
 * LabelResolver taken from the global Koin container. Only StoreMigrationTexts or its supertypes
 * are supported; any other class throws IllegalArgumentException.
 */
package app.uievent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.onboarding3.StoreMigrationTexts
import org.koin.core.context.GlobalContext

open class StoreViewModelFactory(private val storeViewModel: ActionViewModel) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Resolved once, when the factory is built, so Koin must already be started by then.
     */
    private val service: LabelResolver = GlobalContext.get().get()

    override fun <T : ViewModel> create(
        modelClass: Class<T>, extras: CreationExtras
    ): T = when {
        modelClass.isAssignableFrom(StoreMigrationTexts::class.java) ->
            StoreMigrationTexts(storeViewModel,service) as T

        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}

package app.di.definitions

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras a destination's view model is made with, under the name the navigation
 * routes call them: [app.screens2.creationExtras] (the owner's default extras, or none when the
 * owner has no default factory).
 */
object CreationExtrasFactory {
    @JvmStatic
    fun creationExtras(owner: ViewModelStoreOwner): CreationExtras = app.screens2.creationExtras(owner)
}

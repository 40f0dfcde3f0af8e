package app.core

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * What a screen hands to the view model lookup besides the store: the creation extras of its
 * store owner (Koin's `defaultExtras`: the owner's own default extras when it has them, else empty).
 */
object ViewModelFactories {

    /** The creation extras of [owner]. */
    @JvmStatic
    fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras = org.koin.viewmodel.defaultExtras(owner)
}

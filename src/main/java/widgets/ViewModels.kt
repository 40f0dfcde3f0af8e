package widgets

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The view model lookup of compiled-form screens (androidx viewModel(), for callers with a Composer). */
object ViewModels {
    /** The [modelClass] view model of [owner]'s store under [key], made by its default factory. */
    @JvmStatic
    fun <VM : ViewModel> resolve(modelClass: KClass<VM>, owner: ViewModelStoreOwner, key: String?, extras: CreationExtras, composer: Composer): VM =
        ComposeBridge.viewModel(modelClass, owner, key, null, extras, composer, 0, 0)
}

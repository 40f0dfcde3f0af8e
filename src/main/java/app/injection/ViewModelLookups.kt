package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/** Koin's view-model creation extras of a store owner (defaultExtras), as an inlined koinViewModel reads them. */
object CreationExtrasFactory {
    @JvmStatic
    fun h(owner: ViewModelStoreOwner): CreationExtras = defaultExtras(owner)
}

/** Koin's view-model lookup (resolveViewModel), as an inlined koinViewModel calls it. */
object RemoteScreensKt {
    @JvmStatic
    fun <T : ViewModel> g(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: ParametersDefinition?
    ): T = resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)
}

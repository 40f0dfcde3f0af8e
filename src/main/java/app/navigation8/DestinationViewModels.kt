package app.navigation8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * [app.screens2.resolveViewModel] under the parameter names ScreenDestination calls it with
 * (store, dependencyScope).
 */
fun resolveViewModel(
    modelClass: KClass<*>,
    store: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: Qualifier?,
    dependencyScope: Scope,
    parameters: Any?,
): ViewModel = app.screens2.resolveViewModel(
    modelClass = modelClass,
    viewModelStore = store,
    key = key,
    extras = extras,
    qualifier = qualifier,
    scope = dependencyScope,
    parameters = parameters,
)

package caldatia

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * The view model of [viewModelClass] kept by [owner], built by Koin (in the current Koin scope)
 * with [parameters] and [extras] when the owner holds none yet.
 */
@Composable
fun composeViewModel(
    viewModelClass: KClass<out ViewModel>,
    owner: ViewModelStoreOwner,
    parameters: ParametersDefinition?,
    extras: CreationExtras,
): ViewModel {
    val scope = currentKoinScope()
    return resolveViewModel(viewModelClass, owner.viewModelStore, null, extras, null, scope, parameters)
}

package definitions

import app.auth.remote.AuthorizedRemoteSource
import app.config8.Dispatcher
import app.navigation5.ShortcutNavigator
import app.platform.PlatformInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel

/**
 * The Koin definitions of prileno's module (prileno.di.ModuleConfigurator, kinds 0 and 2): [index]
 * picks what the definition builds, each dependency taken from the Koin [Scope] it runs in, as
 * base/StartModules.kt builds the same classes: 23 the dispatchers, 24 to 27 the shortcut screens'
 * view models, 28 the shortcut navigator, 29 the authorized remote source over the platform API.
 */
class AppDefinitionFactory(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        23 -> Dispatcher()
        24 -> ShortcutEditViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        )
        25 -> SetAppProgramViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        26 -> SaveFavoriteViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        27 -> SetShortcutViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        )
        28 -> ShortcutNavigator()
        29 -> AuthorizedRemoteSource(scope.get(), PlatformInfo(scope.get()))
        else -> throw IllegalArgumentException("No definition of index $index")
    }
}

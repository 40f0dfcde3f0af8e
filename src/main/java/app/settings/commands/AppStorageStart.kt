package app.settings.commands

import app.auth.UserIsAuthenticated
import app.startup.InitApp
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Starts the app's own data loading ([InitApp], which the app storage's handler [StorageEffectHandler]
 * answers with its fetch) once the user is signed in: the sign-in check's result
 * ([UserIsAuthenticated] true). The tree names no sender of InitApp; the storage is the account's, so
 * it is read as soon as there is an account (README, placeholders).
 */
class AppStorageStart : ActionHandler {
    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? =
        if (action is UserIsAuthenticated && action.userIsAuthenticated) flowOf<Action2>(InitApp) else emptyFlow<Action2>()
}

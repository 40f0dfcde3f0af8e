/*
 * Maps each action onto a copy of SolroNixState and returns the old state for any other action.
 * Loading actions set progress and completion actions clear it.
 */
package app.progress2

import app.wellbeing.reducer.Action2

fun reduce(oldState: SolroNixState, action: Action2) =
    when (action) {
        is LoadSolroNix -> {
            (oldState.takeIf { it.progress } ?: oldState.copy(progress = true))
        }
        is UpdateLoadingButton -> {
            oldState.copy(progress = true, loadingButton = action.commandType)
        }
        is SendCommandDone -> {
            // A failed send (success false) sets isInternalError, and a successful one clears it.
            oldState.copy(
                progress = false,
                loadingButton = null,
                isInternalError = !action.success
            )
        }
        is ChangeProgress -> oldState.copy(
            progress = false,
            loadingButton = action.loadingButton
        )
        is SetPushNotificationNavState -> {
            oldState.copy(pushNotificationNavState = action.pushNotificationNavState)
        }
        is MenuOptionKindD -> {
            // Clears the navigation state that navigationCoroutine has just handled.
            oldState.copy(pushNotificationNavState = null)
        }
        else -> oldState
    }

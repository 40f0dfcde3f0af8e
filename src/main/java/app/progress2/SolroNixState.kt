/*
 * Immutable state that reduce copies on each action; progress and loadingButton track a running
 * command.
 */
package app.progress2

import commands.CommandType
import app.care.model.CareActionNavState as ConnectivityState
import app.wellbeing.reducer.State

data class SolroNixState(
    val progress: Boolean,
    val loadingButton: CommandType?,
    val isInternalError: Boolean,
    val pushNotificationNavState: ConnectivityState?
) : State

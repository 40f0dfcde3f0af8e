package app.account2

import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.state.CoreState
import app.token.cache.TokenExchanger
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import account.model.AccountFirmwareUpdatesModel
import auth.TokenResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/** The account service holds [autoUpdates] as the account's automatic firmware update consent. */
data class FirmwareUpdatesChanged(val autoUpdates: Boolean) : Action2

/**
 * The store's middleware of the account's firmware update consent (the `firmwareUpdates` screen,
 * app.screens2.NavScreens FirmwareUpdatesScreen, and its checkbox, app.actions.UnitConversionAction):
 * [GetFirmwareUpdates] reads the consent from the account service (then [GetFirmwareUpdatesDone],
 * the tree's action of a finished read), [SetFirmwareUpdates] sets it,
 * each through the tree's client of those calls (app.token.cache.TokenExchanger: refreshToken
 * reads, exchangeToken writes) with the session's token; what the service then holds comes back as
 * [FirmwareUpdatesChanged], which [reduce] puts in the account's state. A failed call changes
 * nothing, so the checkbox keeps what the service holds.
 */
class FirmwareUpdatesHandler(private val auth: AuthRepository) : ActionHandler {

    private val calls = TokenExchanger()

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? = when (action) {
        is GetFirmwareUpdates -> flow<Any?> {
            val answer = calls.refreshToken(TokenResponse(accessToken = auth.getAccessToken()))
            // The read is done either way (the account flow's legal check waits on it); without an
            // answer the consent stays as the state holds it.
            val autoUpdates = answer.data?.autoUpdateConsentEnabled ?: (state as? AppState)?.accountState?.firmwareUpdates ?: false
            emit(GetFirmwareUpdatesDone(autoUpdates, action.ota2States, action.ota3States))
        }
        is SetFirmwareUpdates -> flow<Any?> {
            val current = (state as? AppState)?.accountState?.firmwareUpdates
            val model = AccountFirmwareUpdatesModel(action.autoUpdates, action.applianceId)
            val answer = calls.exchangeToken(TokenResponse(accessToken = auth.getAccessToken()), model)
            if (answer.success) emit(FirmwareUpdatesChanged(action.autoUpdates))
            else if (current != null) emit(FirmwareUpdatesChanged(current))
        }
        else -> emptyFlow<Any?>()
    }

    companion object {
        /** The account's state after [action]: the consent the service holds, once it answered (a read or a set). */
        fun reduce(state: CoreState, action: Action2): CoreState =
            when {
                action is FirmwareUpdatesChanged && state.accountState.firmwareUpdates != action.autoUpdates ->
                    state.copy(accountState = state.accountState.copy(firmwareUpdates = action.autoUpdates))
                action is GetFirmwareUpdatesDone && state.accountState.firmwareUpdates != action.autoUpdates ->
                    state.copy(accountState = state.accountState.copy(firmwareUpdates = action.autoUpdates))
                else -> state
            }
    }
}

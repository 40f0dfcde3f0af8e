/*
 * Turns one reducer action into side effects. It calls account and update services through the
 * session manager and reads current settings from the state holder. It emits follow-up actions to
 * the flow collector and one-off UI effects, such as errors and snackbars, to the shared effect
 * channel. Invoking it runs the single branch matching the action's type, and unmatched types do
 * nothing. Several branches emit actions that this same when has branches for, as LoadAccount
 * emits FeedItem and ApplianceDisconnect emits ApplianceFlag.
 */
package app.account2

import app.api.textKey
import appliance.ApplianceFlagRequest
import auth.AccountDeleted
import effects.DeleteAccountError
import effects.GenericError
import effects.UpdateError
import effects.UpdateSuccess
import firmware.ApplianceStateChange
import firmware.FirmwareStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import login.OpenLogin
import account.model.AccountPreferences2 as AccountPreferences
import account.model.Address3 as Address2
import profile.UpdateSettings
import app.wellbeing.reducer.Action2
import app.export.SessionManager3 as SessionManager2
import app.state.SettingsState2 as SettingsState
import update.ApplianceStateChangeSet
import update.ApplianceStateUpdate
import update.AutoUpdateEnabled
import update.ShowMessage
import update.StartUpdate

/**
 * Holds exactly one action, so each instance handles that action once per invoke call.
 */
class ActionEffectHandler(
    private val action: Action2,
    private val repository: SessionManager2,
    private val stateHolder: SettingsState,
    private val effectChannel: MutableSharedFlow<Any>,
) {

    /**
     * Suspends on service calls, emissions and the delay; branches leave early with return rather
     * than falling through to later steps.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        when (action) {
            is AccountAlertState -> {
                repository.accountDeactivated = false
            }

            is LoadAccount -> {
                // Passes false here where RefreshAccount passes true.
                val result = repository.sessionStore.accountService.fetchAccount(false)
                // On failure, error handling is delegated and neither the country sync nor
                // FeedItem happens.
                if (!result.success) return repository.handleError(collector, result, stateHolder)

                val syncCountry = stateHolder.flags.syncCountry
                val preferences = result.data as AccountPreferences?
                val defaultCountryIso = repository.configStore.countryIso()
                // Account country wins over the configured default: an account country "SE" with
                // default "DE" gives "SE", and null preferences or a null country give "DE".
                val localAccountCountryIso = preferences?.country?.isoCode ?: defaultCountryIso
                // Country is pushed only when the state's syncCountry flag is set and the resolved
                // code is non-empty.
                if (syncCountry && localAccountCountryIso.isNotEmpty()) {
                    repository.updateCountry(localAccountCountryIso)
                }

                // Emitted even when preferences is null, since the cast is to a nullable type.
                collector.emit(FeedItem(preferences))
            }

            is FeedItem -> repository.handleAccountLoaded(collector, stateHolder, action)

            is RefreshAccount -> {
                val result = repository.sessionStore.accountService.fetchAccount(true)
                if (result.success) {
                    // Success hands the refreshed data to the RoutineListState branch; failure
                    // falls through to the shared error handler.
                    collector.emit(RoutineListState(result.data as AccountPreferences?))
                    return
                }
                repository.handleError(collector, result, stateHolder)
            }

            is RoutineListState -> repository.handleAccountRefreshed(collector, action)

            is DeleteAccount -> {
                // Username and region are read from state before the delete call, so the follow-up
                // actions still have them.
                val username = stateHolder.accountSettings.username
                val regionIso = stateHolder.accountSettings.region?.isoCode
                // On success the order is AccountDeleted, then ApplianceRequest with a possibly
                // null region code, then OpenLogin with the username or an empty string.
                if (repository.configStore.accountApi.deleteAccount().success) {
                    collector.emit(AccountDeleted)
                    collector.emit(ApplianceRequest(regionIso))
                    collector.emit(OpenLogin(username ?: ""))
                } else {
                    collector.emit(
                        ShowError(
                            textKey("Err_CantDeleteAccount_Snackbar"),
                            textKey("Error_TryAgain_Body")
                        )
                    )
                    // Failure reports three ways: a ShowError action, a DeleteAccountFailed action
                    // and a DeleteAccountError effect.
                    collector.emit(DeleteAccountFailed)
                    effectChannel.emit(DeleteAccountError)
                }
            }

            is ApplianceRequest -> {
                // Forwards the region code unchanged, null included, then marks the request done.
                collector.emit(ApplianceFlagRequest(action.countryIso))
                collector.emit(RequestCompleted)
            }

            is SyncOptions -> {
                // Only the options field is sent; success emits nothing and failure shows a
                // generic error.
                val result = repository.sessionStore.updateAccount(
                    AccountPreferences(options = stateHolder.accountSettings.options)
                )
                if (result.success) return
                collector.emit(
                    ShowError(
                        textKey("Error_SomethingWentWrong_Title"),
                        textKey("Error_SomethingWentWrong_Body")
                    )
                )
            }

            is ApplianceRemoval -> {
                // Sends only the rating fields.
                val result = repository.sessionStore.updateAccount(
                    AccountPreferences(appRating = action.appRating, showRateUsDialog = action.showRateUsDialog)
                )
                // Loading is hidden before the result is checked, so it is hidden on both success
                // and failure.
                collector.emit(HideLoading)
                if (!result.success) {
                    effectChannel.emit(UpdateError)
                    return
                }
                collector.emit(ApplianceRemoved(action.appRating, action.showRateUsDialog))
                effectChannel.emit(UpdateSuccess)
            }

            is FillElementCompanion -> {
                // Works on a copy of the stored addresses. A non-empty list loses its blank
                // entries and gets the new value appended, so ["a", " "] plus "b" becomes ["a",
                // "b"]. A null or empty list becomes just the new value, and duplicates are kept.
                var addresses = stateHolder.accountSettings.addresses?.toMutableList()
                if (!addresses.isNullOrEmpty()) {
                    addresses.removeAll { it.value.isBlank() }
                    addresses.add(Address2(action.value))
                } else {
                    addresses = mutableListOf(Address2(action.value))
                }
                val result = repository.sessionStore.updateAccount(
                    AccountPreferences(addresses = addresses, category = action.category)
                )
                collector.emit(HideLoading)
                if (!result.success) {
                    effectChannel.emit(ShowSnackbar(textKey("snackbar_save_failed"), false))
                    return
                }
                // The state is updated with the list as sent, only after the save succeeded.
                collector.emit(AppRoutesA(addresses, action.category))
                effectChannel.emit(ShowSnackbar(textKey("Snackbar_ContactInfoUpdated"), true))
            }

            is TileProvider -> {
                // Result is ignored: nothing is emitted on success or failure.
                repository.sessionStore.updateAccount(AccountPreferences(email = action.email))
            }

            is ApplianceDisconnect -> {
                // Only a successful fetch with non-null data emits ApplianceFlag with the stored
                // auto-update setting; every other case reaches the GenericError below.
                val result = repository.sessionStore.fetchUpdateSettings()
                if (result.success) {
                    val data = result.data
                    if (data != null) {
                        val settings = data as UpdateSettings
                        collector.emit(ApplianceFlag(action.connected, action.flagged, settings.autoUpdate))
                        return
                    }
                }
                // Short pause before the failure is reported
                delay(500L)
                effectChannel.emit(GenericError)
            }

            is ApplianceFlag -> {
                // Only entries whose status is active are announced one by one
                val normalizedConnectedDevices = action.connected?.filter { entry ->
                    FirmwareStatus.fromValue(entry.value.status).isActive()
                }
                // Both maps are filtered by status, so with three connected entries of which one
                // is active, only one update is emitted.
                val normalizedFlagDevices = action.flagged?.filter { entry ->
                    ApplianceStateChange.fromValue(entry.value.status).isActive()
                }
                // Connected entries carry their firmware status with an unknown state change,
                // while flagged entries below carry the reverse.
                normalizedConnectedDevices?.forEach { (key, value) ->
                    collector.emit(
                        ApplianceStateUpdate(
                            key = key,
                            status = FirmwareStatus.fromValue(value.status),
                            stateChange = ApplianceStateChange.UNKNOWN
                        )
                    )
                }
                normalizedFlagDevices?.forEach { (id, _) ->
                    collector.emit(
                        ApplianceStateUpdate(
                            key = id,
                            status = FirmwareStatus.UNKNOWN,
                            stateChange = ApplianceStateChange.WAIT_MACHINE_READY
                        )
                    )
                }
                // The change set carries the unfiltered maps; when both are null, as
                // CookerHoodFilter sends, this branch emits nothing.
                if (action.connected != null || action.flagged != null) {
                    collector.emit(
                        ApplianceStateChangeSet(
                            connectedIds = action.connected,
                            flagIds = action.flagged
                        )
                    )
                }
            }

            is CookerHoodFilter -> {
                // A failed call emits GenericError and stops before any state change.
                val result = repository.sessionStore.setAutoUpdate(action.applianceId, action.enabled)
                if (!result.success) {
                    effectChannel.emit(GenericError)
                    return
                }
                // The new auto-update value is emitted with null maps.
                collector.emit(ApplianceFlag(null, null, action.enabled))
                // AutoUpdateEnabled is emitted only when both notify and enabled are set.
                if (action.notify && action.enabled) {
                    collector.emit(AutoUpdateEnabled)
                }
                // A null appliance id stops here, so the message and the update start need an id.
                val applianceId = action.applianceId ?: return
                if (action.showAutoStartMessage) {
                    effectChannel.emit(ShowMessage(textKey("OTA_AutoStart_Snackbar"), textKey("Ok_Button")))
                }
                // Silent mode still allows the auto-start message above but skips starting the
                // update and clearing the change set.
                if (action.silent) return
                collector.emit(StartUpdate(applianceId))
                collector.emit(ApplianceStateChangeSet(connectedIds = null, flagIds = null))
            }

            else -> {}
        }
    }
}

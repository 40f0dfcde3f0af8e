package app.export

import account.model.AccountPreferences
import app.account2.AccountDetailsClient
import app.account2.LoadAccountPreferencesAsyncDone
import app.account2.LoadAccountPreferencesDone
import app.api.ApiResponse
import app.codec.Region
import app.state.SettingsState
import app.state.SettingsState2
import app.account2.FeedItem
import app.account2.RequestCompleted
import app.account2.RoutineListState
import app.account2.ShowError
import app.api.textKey
import alerts.AlertType
import alerts.ShowAlert
import kotlinx.coroutines.flow.FlowCollector
import session.ShowGenericAccountError

/**
 * The account session in the shape that the app.account2 continuations (LoadInitialState-,
 * HandleFetchResult-, LoadPreferencesDone-, SettingsState- and RegionUpdateContinuation) resume:
 * it loads the account's preferences through [accountClient] and hands them to the store as
 * [LoadAccountPreferencesAsyncDone] / [LoadAccountPreferencesDone], and initialises the sign-in
 * service (Gigya) for a new country. [SessionManager2] keeps the country and region flow; this
 * second shape stands beside it. Each continuation re-enters with null
 * arguments only while resuming, so a null argument ends the call with nothing emitted.
 */
class SessionManager3(
    private val accountClient: AccountDetailsClient,
    /**
     * Sets up the sign-in service (Gigya) for a country with the given key: app.auth.gigya.
     * GigyaInitializer's initializeForCountry, answering its success.
     */
    private val initializeSignIn: suspend (apiKey: String, country: String) -> Boolean,
    /** The account calls of the settings' account actions (app.account2.ActionEffectHandler). */
    val sessionStore: AccountSessionStore,
    /** The sign-in service's key that Gigya is initialised with for a country. */
    private val signInApiKey: String = "",
    val configStore: AccountConfigStore = AccountConfigStore(accountClient),
) {
    /** Set once the deactivated-account alert was shown; AccountAlertState clears it. */
    @Volatile var accountDeactivated: Boolean = false

    /**
     * A failed account call: a deactivated account ("cas_1424") shows its alert once, until
     * AccountAlertState; any other failure shows the generic error.
     */
    suspend fun handleError(collector: FlowCollector<Any>, result: ApiResponse<*>, state: SettingsState2) {
        if (result.error?.oneAccountError == "cas_1424") {
            if (accountDeactivated) return
            accountDeactivated = true
            collector.emit(ShowAlert(AlertType.DEACTIVATED_ACCOUNT))
            return
        }
        collector.emit(ShowError(textKey("Error_SomethingWentWrong_Title"), textKey("Error_SomethingWentWrong_Body")))
    }

    /** The account's country becomes the app's: the sign-in service is set up for it. */
    suspend fun updateCountry(countryIso: String) {
        onRegionUpdate(countryIso)
    }

    /** The account loaded, so it is not deactivated; the request is completed. */
    suspend fun handleAccountLoaded(collector: FlowCollector<Any>, state: SettingsState2, action: FeedItem) {
        accountDeactivated = false
        collector.emit(RequestCompleted)
    }

    /** The account was refreshed; the request is completed. */
    suspend fun handleAccountRefreshed(collector: FlowCollector<Any>, action: RoutineListState) {
        collector.emit(RequestCompleted)
    }

    /** Success hands the fetched preferences on; any failure shows the generic account error. */
    suspend fun handleFetchResult(collector: FlowCollector<Any?>?, result: ApiResponse<AccountPreferences>?) {
        collector ?: return
        result ?: return
        if (result.success) {
            collector.emit(LoadAccountPreferencesDone(result.data, asyncRefreshNeeded = false))
        } else {
            collector.emit(ShowGenericAccountError)
        }
    }

    /** Loads the account's preferences and hands them on as [LoadAccountPreferencesAsyncDone]. */
    suspend fun loadInitialState(collector: FlowCollector<Any?>?, state: SettingsState?) {
        collector ?: return
        val response = accountClient.fetchAccount()
        if (!response.success) {
            handleFetchResult(collector, response)
            return
        }
        val asyncDone = LoadAccountPreferencesAsyncDone(response.data)
        collector.emit(asyncDone)
    }

    /** Initialises the sign-in service for [countryCode]'s region; a failure is logged nowhere. */
    suspend fun onRegionUpdate(countryCode: String?): Boolean {
        countryCode ?: return false
        val region = Region.entries.firstOrNull { it.code.equals(countryCode, ignoreCase = true) }
        return initializeSignIn(signInApiKey, region?.code ?: countryCode)
    }

    companion object {
        @JvmStatic
        @JvmName("access\$loadInitialState")
        suspend fun accessLoadInitialState(manager: SessionManager3, collector: FlowCollector<Any?>?, state: SettingsState?) =
            manager.loadInitialState(collector, state)

        @JvmStatic
        @JvmName("access\$onRegionUpdate")
        suspend fun accessOnRegionUpdate(manager: SessionManager3, countryCode: String?): Boolean =
            manager.onRegionUpdate(countryCode)

        /**
         * Loaded preferences: where [done] asks for the follow-up refresh, the preferences are
         * loaded again in the background of the state ([loadInitialState]).
         */
        @JvmStatic
        suspend fun handleLoadPreferencesDone(
            manager: SessionManager3,
            collector: FlowCollector<Any?>?,
            done: LoadAccountPreferencesDone?,
            state: SettingsState?,
        ) {
            done ?: return
            if (done.asyncRefreshNeeded) manager.loadInitialState(collector, state)
        }

        /**
         * The settings state after an action: a signed-in user whose preferences are not loaded yet
         * (no user id in the account state) gets them loaded.
         */
        @JvmStatic
        suspend fun handleSettingsState(
            manager: SessionManager3,
            collector: FlowCollector<Any?>?,
            settingsState: SettingsState?,
            done: LoadAccountPreferencesDone?,
        ) {
            settingsState ?: return
            if (settingsState.authState.userIsAuthenticated && settingsState.accountState.userId == null) {
                manager.loadInitialState(collector, settingsState)
            }
        }
    }
}

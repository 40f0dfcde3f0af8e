package app.state

import app.account2.AccountFlowState
import app.account2.AccountState
import app.auth.AuthState
import app.core.Preconditions
import app.provisioning3.AppCoreState
import app.websocket.ApplianceListState

/**
 * The core of the store's state that every feature reads: what the app needs before it starts
 * (preconditions), the account flow and sign-in state, the app's core settings, the account and
 * the list of appliances. AppState reads these through coreState.
 */
data class CoreState(
    val preconditions: Preconditions,
    val accountFlowState: AccountFlowState,
    val authState: AuthState,
    val appCoreState: AppCoreState,
    val accountState: AccountState,
    val applianceListState: ApplianceListState,
) {
    /** The list of the account's appliances, under the name the favorites cache reads it by. */
    val applianceManager: ApplianceListState get() = applianceListState

    /** The same list, under the name the feature gates read it by. */
    val appliances: ApplianceListState get() = applianceListState

    /** The signed-in user's account (its profile: names, units, terms), as the unit converter reads it. */
    val profile: AccountState get() = accountState

    /** The signed-in user's account, under the name the region and warranty readers give it. */
    val account: AccountState get() = accountState

    /** The account, under the name the pollen analytics read its country by. */
    val userProfile: AccountState get() = accountState

    /** The list of appliances, under the name the pollen screens read it by. */
    val applianceList: ApplianceListState get() = applianceListState

    /** The same list, under the name the hob manager looks its appliances up by. */
    val store: ApplianceListState get() = applianceListState

    /** The appliance list, under the name the food program picker reads it by. */
    val applianceState: ApplianceListState get() = applianceListState

    /** What the app knows of the signed-in account's device domain: its id is the account's user id. */
    val deviceInfo: AccountDomain get() = AccountDomain(accountState.userId, applianceListState.selectedAppliance())

    /** The sign-in state as the activities read it: authenticated, and guest (a missing guest flag is no guest). */
    val auth: SignInFlags get() = SignInFlags(authState.userIsAuthenticated, authState.userIsGuest == true)

    /** The app's core settings as the activities read them: offline while the service is unavailable. */
    val appConfig: AppConfigFlags get() = AppConfigFlags(appCoreState.serviceUnavailable)

    /** The configuration's countries that the store holds (appCoreState.countries), as the checkout's country list reads them. */
    val configState: ConfigCountries get() = ConfigCountries(appCoreState.countries.filterIsInstance<app.country.Country>())

    /**
     * The signed-in session as the Java account and household handlers read it: the account's
     * country and legal addresses, and whether the user is signed in.
     */
    val session: SessionInfo
        get() = SessionInfo(accountState.country, accountState.legalInformationUrls, authState.userIsAuthenticated)
}

/** The domain of the signed-in account that its requests (station lookup, notification groups) name; null before sign-in. */
data class AccountDomain(val domainId: String?, val selectedAppliance: app.appliance.model.Appliance? = null) {
    /** The appliance the screens show (the selected one), as the notification settings track it. */
    fun getAppliance(): app.appliance.model.Appliance? = selectedAppliance
}

/** Whether the user is signed in ([userIsAuthenticated]) and whether as a guest ([userIsGuest]). */
data class SignInFlags(val userIsAuthenticated: Boolean, val userIsGuest: Boolean)

/** Whether the app runs offline ([isOffline]: its service is unavailable). */
data class AppConfigFlags(val isOffline: Boolean)

/** The session's [country], legal addresses ([legalUrls]) and sign-in ([isActive]); fields, as the Java handlers read them. */
class SessionInfo(
    @JvmField val country: app.country.Country?,
    @JvmField val legalUrls: app.legal.LegalInformationUrls?,
    @JvmField val isActive: Boolean,
)
